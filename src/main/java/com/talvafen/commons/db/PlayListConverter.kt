/*
 * Room type converter pair for List<PlayList> columns, such as TimeLine.playlists: toJson writes
 * the list as Gson JSON text and fromJson rebuilds it on read.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.timeline.PlayList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PlayListConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromJson(value: String): List<PlayList>? {
            val listType: Type = object : TypeToken<List<PlayList?>?>() {}.type
            return Gson().fromJson<List<PlayList>>(value, listType)
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: List<PlayList>): String {
            // A new Gson is built on each call and holds no state between conversions.
            val gson = Gson()
            val type: Type = object : TypeToken<List<PlayList?>?>() {}.type
            return gson.toJson(value, type)
        }
    }

}
