/*
 * Room type converter pair that stores a List<Person> column as Gson JSON text and parses it back
 * when rows are read.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.timeline.Person
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PersonConverter {
    companion object {
        @JvmStatic
        @TypeConverter
        fun fromJson(value: String): List<Person>? {
            // Reading and writing use different token declarations, but both describe a List of
            // Person at runtime, so a round trip yields the same element type.
            val listType: Type = object : TypeToken<List<Person>>() {}.type
            return Gson().fromJson<List<Person>>(value, listType)
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: List<Person>): String {
            val gson = Gson()
            val type: Type = object : TypeToken<List<Person?>?>() {}.type
            return gson.toJson(value, type)
        }
    }

}
