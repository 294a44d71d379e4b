/*
 * Lets Room keep a WebConfig in one text column as Gson JSON and read it back.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.timeline.WebConfig
import com.google.gson.Gson

class WebConfigConverter {
    companion object {
        @JvmStatic
        @TypeConverter
        fun fromJson(value: String): WebConfig? {
            // A class literal is enough here, since WebConfig has no type parameters.
            return Gson().fromJson(value, WebConfig::class.java)
        }

        @JvmStatic
        @TypeConverter
        fun toJson(config: WebConfig?): String {
            return Gson().toJson(config, WebConfig::class.java)
        }
    }
}
