/*
 * Room type converters that turn an AndroidConfig into Gson JSON text and back. @JvmStatic exposes
 * them as static methods for Room to call, and each call builds a new Gson.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.timeline.AndroidConfig
import com.google.gson.Gson
import kotlin.jvm.JvmStatic

class AndroidConfigConverter {
    companion object {
        @JvmStatic
        @TypeConverter
        fun fromJson(value: String): AndroidConfig? {
            val gson = Gson()
            return gson.fromJson(value, AndroidConfig::class.java)
        }

        @JvmStatic
        @TypeConverter
        fun toJson(androidConfig: AndroidConfig?): String {
            val gson = Gson()
            return gson.toJson(androidConfig, AndroidConfig::class.java)
        }
    }

}
