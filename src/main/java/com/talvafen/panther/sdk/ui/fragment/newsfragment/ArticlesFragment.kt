/*
 * Shows an article screen: after the base setup it reveals the title header only for markdown
 * content, then builds the article body, and it reports the home tab as its tab bar option.
 */
package com.talvafen.panther.sdk.ui.fragment.newsfragment

import android.view.View

import com.talvafen.commons.api.pojo.response.timeline.Article
import com.talvafen.panther.sdk.commons.entities.TabBarOptions
import com.talvafen.panther.sdk.feature.news.ui.BaseNewsFragment

class ArticlesFragment : BaseNewsFragment() {

    override fun configureView() {
        super.configureView()

        // Both title and contentType must be non-empty; otherwise the header keeps its layout
        // visibility.
        if (title.isNotEmpty() && contentType.isNotEmpty()) {
            if (contentType == Article.ContentType.MARKDOWN.type) {
                binding.articleTitle.text = title
                binding.articleTitle.visibility = View.VISIBLE
            }
        }

        buildArticle()
    }

    override fun tabBarOption(): TabBarOptions {
        return TabBarOptions.HOME
    }
}
