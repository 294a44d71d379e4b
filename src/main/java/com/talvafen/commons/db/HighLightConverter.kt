/*
 * Room converter that stores a list of Highlight as one JSON text column, with Gson writing the
 * list out and parsing it back.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.timeline.Highlight
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class HighLightConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromJson(value: String): List<Highlight>? {
            // The TypeToken carries the full List<Highlight> type, so Gson builds Highlight
            // objects on read.
            val type = object : TypeToken<List<Highlight>>() {}.type
            return Gson().fromJson(value, type)
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: List<Highlight>): String {
            val type = object : TypeToken<List<Highlight>>() {}.type
            return Gson().toJson(value, type)
        }
    }
}
