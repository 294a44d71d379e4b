/*
 * Lets Room keep a TrackListItem.TrackType value in a text column as Gson JSON, reading it back
 * with the same type token.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TrackTypeConverter {

    companion object {
        @JvmStatic
        @TypeConverter
        fun fromJson(value: String): TrackListItem.TrackType? {
            val listType = object : TypeToken<TrackListItem.TrackType>() {}.type
            return Gson().fromJson<TrackListItem.TrackType>(value, listType)
        }

        @JvmStatic
        @TypeConverter
        fun toJson(type: TrackListItem.TrackType?): String {
            val listType = object : TypeToken<TrackListItem.TrackType>() {}.type
            return Gson().toJson(type, listType)
        }
    }
}
