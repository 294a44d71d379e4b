/*
 * Fills one date label from a genre string and a publish time. It joins them through a format
 * string when both are present, falls back to whichever one exists, and hides the label when
 * neither gives any text.
 */
package com.talvafen.panther.sdk.feature.sections

import android.content.Context
import android.widget.TextView

import androidx.core.view.isVisible

import com.talvafen.commons.R
import com.talvafen.commons.utils.BALDateUtils

object DisplayHighlightUtils {
    fun showCategoryAndDate(
        genre: String?,
        publishedAt: String?,
        txtDate: TextView,
        context: Context,
        firstGenreOnly: Boolean = false
    ) {
        val genreDisplay = if (firstGenreOnly) {
            // With firstGenreOnly, "Pop • Rock" shows only "Pop", while a genre without the
            // separator stays whole.
            genre?.split(" \u2022 ")?.firstOrNull()
        } else {
            genre
        }
        val date = BALDateUtils.timeStrBetween(context, publishedAt)
        if (!genreDisplay.isNullOrEmpty() && date.isNotEmpty()) {
            txtDate.text = String.format(context.getString(R.string.genre_and_published_at_label), genreDisplay, date)
        } else {
            txtDate.text = date.ifEmpty { genreDisplay }
        }
        txtDate.isVisible = txtDate.text.isNotEmpty()
    }
}
