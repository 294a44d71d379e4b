/*
 * Config is stored as a Room entity in table Config, keyed by the id the server sends rather than
 * a generated one. Gson fills it from ConfigResponse's config key, and it holds the android and
 * web sections plus country, platform key and analytics flags.
 */
package com.talvafen.commons.api.pojo.response.timeline

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Entity(tableName = "Config")
class Config(
        @PrimaryKey(autoGenerate = false)
        @SerializedName("id") val id: Int,
        @SerializedName("android") val android: AndroidConfig?,
        @SerializedName("web") val web: WebConfig?,
        @SerializedName("default_address_country") val defaultAddressCountry: String?,
        @SerializedName("quantyoo_platform_key") val quantyooPlatformKey: String?,
        @SerializedName("google_analytics_enabled") val googleAnalyticsEnabled: Boolean? = false,
        @SerializedName("internal_analytics_enabled") val internalAnalyticsEnabled: Boolean? = false
) : Serializable
