/*
 * Room type converter pair that writes a List<PDF> column as Gson JSON text and reads it back.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.timeline.PDF
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PDFConverter {
   companion object {
       @TypeConverter
       @JvmStatic
       fun fromJson(value: String): List<PDF>? {
           // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
           // builds PDF objects rather than maps.
           val listType: Type = object : TypeToken<List<PDF?>?>() {}.type
           return Gson().fromJson<List<PDF>>(value, listType)
       }

       @TypeConverter
       @JvmStatic
       fun toJson(value: List<PDF>): String {
           val gson = Gson()
           val type: Type = object : TypeToken<List<PDF?>?>() {}.type
           return gson.toJson(value, type)
       }
   }

}
