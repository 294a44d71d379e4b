package com.talvafen.commons.api.pojo.response.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Remote request to clear the app's caches: each new version number is applied once (see
 * BALCacheUtils.clearAllCachesIfNeeded).
 */
data class FlushCache(
    @SerializedName("version") val version: Int? = null
) : Serializable
