/*
 * Helpers that fill shared parts of news item views: a tag label and an embedded HTML web view.
 */
package com.talvafen.panther.sdk.feature.news.ui

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.widget.TextView
import com.talvafen.commons.R
import com.talvafen.commons.extensions.invisible
import com.talvafen.commons.extensions.visible
import com.talvafen.panther.sdk.commons.utils.EmbeddingManager
import com.talvafen.panther.sdk.feature.news.entities.NewsItemResponse

object NewsUtils {
    @SuppressLint("SetTextI18n")
    fun setupTags(context: Context, txtTag: TextView, news: NewsItemResponse) {
        // Only the first tag is shown. A null or empty list makes the label invisible, which still
        // keeps its space in the layout.
        if (news.tags != null && news.tags.isNotEmpty()) {
            txtTag.visible()
            txtTag.text = context.getString(R.string.news_tag, news.tags[0].name) + " "
        } else {
            txtTag.invisible()
        }
    }

    fun setupWebView(context: Context, news: NewsItemResponse, webViewHtmlEmbeddingId: WebView, embeddingType: EmbeddingManager.EmbeddingType) {
        // The web view is sized from the ad item's width and height before its HTML embedding is
        // loaded by ad id against the primary background color.
        EmbeddingManager.setWebViewHeight(
            context,
            webViewHtmlEmbeddingId,
            news.adsItem?.width,
            news.adsItem?.height
        )

        EmbeddingManager.loadHTMLEmbedding(
            news.adsItem?.id.toString(),
            webViewHtmlEmbeddingId,
            context.getColor(R.color.balBgPrimary),
            embeddingType
        )
    }
}
