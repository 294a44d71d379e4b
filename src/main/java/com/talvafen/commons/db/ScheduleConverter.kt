/*
 * Room type converter pair that turns a List<TrackScheduleItem> into Gson JSON text for storage
 * and back into a list on read; PantherDb registers it alongside the other list converters.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackScheduleItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class ScheduleConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromJson(value: String): List<TrackScheduleItem>? {
            // The TypeToken carries the element type so Gson fills TrackScheduleItem objects.
            val listType: Type = object : TypeToken<List<TrackScheduleItem>>() {}.type
            return Gson().fromJson<List<TrackScheduleItem>>(value, listType)
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: List<TrackScheduleItem>): String {
            val gson = Gson()
            val type: Type = object : TypeToken<List<TrackScheduleItem?>?>() {}.type
            return gson.toJson(value, type)
        }
    }
}
