package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.ads.OwnAdsResponse
import com.talvafen.commons.api.pojo.response.timeline.Config
import com.google.gson.Gson

/**
 * Room converter pair built on Gson: fromJson parses a stored JSON string into an OwnAdsResponse,
 * while toJson serializes a Config into a JSON string.
 */
class OwnAdsConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromJson(value: String): OwnAdsResponse? = Gson().fromJson(value, OwnAdsResponse::class.java)

        @TypeConverter
        @JvmStatic
        fun toJson(value: Config): String {
            return Gson().toJson(value, Config::class.java)
        }
    }
}
