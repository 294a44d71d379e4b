/*
 * Room type converter pair that stores a List<Section>, such as TimeLine.sections, as Gson JSON
 * text and parses it back on read.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SectionConverter {
   companion object {
       @TypeConverter
       @JvmStatic
       fun fromJson(value: String): List<Section>? {
           // Without this captured type Gson would return untyped maps, and reading them as
           // Section would fail.
           val listType: Type = object : TypeToken<List<Section>>() {}.type
           return Gson().fromJson<List<Section>>(value, listType)
       }

       @TypeConverter
       @JvmStatic
       fun toJson(value: List<Section>): String {
           val gson = Gson()
           val type: Type = object : TypeToken<List<Section?>?>() {}.type
           return gson.toJson(value, type)
       }
   }

}
