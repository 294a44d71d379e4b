/*
 * Room type converters that store an Album as Gson JSON text and parse it back, using a fresh Gson
 * on each call.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import kotlin.jvm.JvmStatic

class AlbumConverter {
    companion object {
        @JvmStatic
        @TypeConverter
        fun fromJson(value: String): Album? {
            val gson = Gson()
            return gson.fromJson(value, Album::class.java)
        }

        @JvmStatic
        @TypeConverter
        fun toJson(album: Album?): String {
            val gson = Gson()
            return gson.toJson(album, Album::class.java)
        }
    }
}
