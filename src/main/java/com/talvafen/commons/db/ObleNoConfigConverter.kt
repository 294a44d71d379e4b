/*
 * Room converts ObleNoConfig to and from a JSON text column using Gson.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.timeline.ObleNoConfig
import com.google.gson.Gson

class ObleNoConfigConverter {

    companion object {
        @JvmStatic
        @TypeConverter
        fun fromJson(value: String): ObleNoConfig? {
            // Malformed text throws; the literal null returns null.
            return Gson().fromJson(value, ObleNoConfig::class.java)
        }

        @JvmStatic
        @TypeConverter
        fun toJson(config: ObleNoConfig?): String {
            // A null config is stored as the text null.
            return Gson().toJson(config, ObleNoConfig::class.java)
        }
    }
}
