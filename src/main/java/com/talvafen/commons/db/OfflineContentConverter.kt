package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.google.gson.Gson

/**
 * Turns a whole OfflineContent into a JSON string with Gson and back, so it can sit in one Room
 * column; a null value is written as the text null.
 */
class OfflineContentConverter {
    companion object {
        @JvmStatic
        @TypeConverter
        fun fromJson(value: String): OfflineContent? {
            return Gson().fromJson(value, OfflineContent::class.java)
        }

        @JvmStatic
        @TypeConverter
        fun toJson(content: OfflineContent?): String {
            return Gson().toJson(content, OfflineContent::class.java)
        }
    }

}
