/*
 * Carries an article, its type and its contest flag from openArticle to EventBus subscribers.
 */
package com.talvafen.panther.sdk.ui.fragment.newsfragment

import com.talvafen.commons.api.pojo.response.timeline.Article

data class NewsNavigationEvent(
    val article: Article,
    val type: String = "",
    val isArticleContest: Boolean = false
)
