package com.talvafen.commons.db

import androidx.room.TypeConverter
import com.talvafen.commons.api.pojo.response.timeline.Article
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room type converters that store a list of Article as one JSON text column.
 */
class ArticleConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromJson(value: String): List<Article>? {
            // The TypeToken keeps the generic element type, so Gson builds Article objects rather
            // than untyped maps.
            val type = object : TypeToken<List<Article>>() {}.type
            return Gson().fromJson(value, type)
        }

        @TypeConverter
        @JvmStatic
        fun toJson(value: List<Article>): String {
            // Copies with content and htmlContent cleared are stored, so only the rest of each
            // article is kept and the caller's own Article objects stay whole.
            val stored = value.map {
                it.copy(content = "", htmlContent = "")
            }
            val type = object : TypeToken<List<Article>>() {}.type
            return Gson().toJson(stored, type)
        }
    }
}
