/*
 * Lets Room keep a single, possibly absent TrackListItem in one text column as a Gson JSON object.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TrackItemConverter {

    companion object {
        @JvmStatic
        @TypeConverter
        fun fromJson(value: String): TrackListItem? {
            val listType = object : TypeToken<TrackListItem>() {}.type
            return Gson().fromJson<TrackListItem>(value, listType)
        }

        @JvmStatic
        @TypeConverter
        fun toJson(item: TrackListItem?): String {
            val listType = object : TypeToken<TrackListItem>() {}.type
            return Gson().toJson(item, listType)
        }
    }
}
