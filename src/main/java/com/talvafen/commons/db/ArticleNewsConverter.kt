/*
 * Room converter that keeps a list of ArticleListItem in one text column as JSON, built and parsed
 * by Gson; a null list is written as the text null and read back as null.
 */
package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.playlistdetail.ArticleListItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ArticleNewsConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromJson(value: String): List<ArticleListItem>? {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ArticleListItem objects.
            val type = object : TypeToken<List<ArticleListItem>>() {}.type
            return Gson().fromJson(value, type)
        }

        @TypeConverter
        @JvmStatic
        fun toJson(list: List<ArticleListItem>?): String? {
            val type = object : TypeToken<List<ArticleListItem>>() {}.type
            return Gson().toJson(list, type)
        }
    }
}
