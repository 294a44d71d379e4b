/*
 * Lets Room keep a list of TrackListItem in one text column, written as a JSON array with Gson and
 * read back the same way.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TrackConverter {
    companion object {
        @JvmStatic
        @TypeConverter
        fun fromJson(value: String): List<TrackListItem>? {
            // The TypeToken subclass keeps the element type at runtime, so Gson builds
            // TrackListItem objects.
            val listType = object : TypeToken<List<TrackListItem>>() {}.type
            return Gson().fromJson<List<TrackListItem>>(value, listType)
        }

        @JvmStatic
        @TypeConverter
        fun toJson(value: List<TrackListItem>): String {
            val listType = object : TypeToken<List<TrackListItem>>() {}.type
            return Gson().toJson(value, listType)
        }
    }
}
