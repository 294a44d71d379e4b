/*
 * Room converter that keeps a list of LiveStream in one text column as JSON, with Gson doing both
 * the writing and the parsing.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.timeline.LiveStream
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LiveStreamConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromJson(value: String): List<LiveStream>? {
            // The TypeToken carries the full List<LiveStream> type, so Gson builds LiveStream
            // objects on read.
            val type = object : TypeToken<List<LiveStream>>() {}.type
            return Gson().fromJson(value, type)
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: List<LiveStream>): String {
            val type = object : TypeToken<List<LiveStream>>() {}.type
            return Gson().toJson(value, type)
        }
    }
}
