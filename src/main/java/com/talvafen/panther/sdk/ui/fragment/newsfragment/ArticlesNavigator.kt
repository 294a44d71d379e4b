/*
 * Routes a user to an article in one of three ways. Articles with an external link open through
 * BALLinkUtils, and only ARTICLE-type links also send an analytics event. All other articles are
 * posted as a NewsNavigationEvent on the default EventBus for a subscriber to handle.
 * loadAndOpenArticle finds a cached article by id on an IO coroutine and hands it to openArticle
 * on the main dispatcher. showArticlesFragment instead packs the fields into a Bundle and
 * navigates to the articles destination, unless an external link is given.
 */
package com.talvafen.panther.sdk.ui.fragment.newsfragment

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController

import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.api.pojo.response.timeline.Article
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.analytics.entities.AnalyticsArticleModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.extensions.safeNavigate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

object ArticlesNavigator {

    /**
     * Wraps the id, label and link in the analytics models and tracks them under the
     * article_link_open event name; the label is passed to the model before the link.
     */
    fun launchLinkAnalyticsEvent(articleId: Int, articleLink: String, articleLabel: String) {
        val analyticsArticle =
            AnalyticsArticleModel(articleId, articleLabel, articleLink)
        val analyticsModel = AnalyticsGenericModel(article = analyticsArticle)
        BALAnalytics.getInstance().track("article_link_open", analyticsModel)
    }

    fun openArticle(article: Article, context: Context, type: String, isArticleContest: Boolean = false) {
        val externalLink = article.external_link
        // A null or empty external_link falls to the EventBus branch, so an empty link never
        // reaches openExternalLink.
        if (externalLink != null && externalLink.isNotEmpty()) {
            val linkType = BALLinkUtils.decideLinkType(article.contentType)
            when (linkType) {
                // Only ARTICLE link types are tracked; every other type opens without an analytics
                // event.
                BALLinkUtils.LinkType.ARTICLE -> launchLinkAnalyticsEvent(article.id, externalLink.toString(), article.title)
                else -> {}
            }
            BALLinkUtils.openExternalLink(context, (article.external_link), linkType)
        } else {
            // isArticleContest defaults to false when callers omit it, and the event carries it
            // along with type for the subscriber.
            EventBus.getDefault().post(NewsNavigationEvent(article, type, isArticleContest))
        }
    }

    /**
     * Returns at once; the lookup runs in GlobalScope, so it is not cancelled along with any
     * screen.
     */
    fun loadAndOpenArticle(context: Context, displayArticleId: Int?, type: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val db = PantherDb.getDatabase(context)
            val timelineData = db.timeLineDao.all

            // Reads only the first timeline row; an empty table ends the lookup without opening
            // anything.
            val timelineLocal = timelineData.firstOrNull() ?: return@launch
            val cachedArticles =
                timelineLocal.articles

            if (cachedArticles != null) {
                // A null or unknown displayArticleId matches no cached id, so find returns null
                // and nothing opens.
                val article = cachedArticles.find { it.id == displayArticleId }
                if (article != null) {
                    // openArticle runs on Dispatchers.Main, not on the IO thread that did the
                    // database read.
                    GlobalScope.launch(Dispatchers.Main) {
                        openArticle(article, context, type)
                    }
                }
            }
        }

    }

    /**
     * Defaults are id -1, empty strings and false flags; contentType and content have no defaults
     * and may be null.
     */
    fun showArticlesFragment(
        activity: FragmentActivity?,
        id: Int = -1,
        imageUrl: String = "",
        externalLink: String? = "",
        contentType: String?,
        content: String?,
        htmlContent: String = "",
        title: String = "",
        type: String = "",
        newsTag: String = "",
        isArticleContest: Boolean = false,
        playable: Boolean = false,
    ) {
        // A non-empty external link skips navigation entirely, and all other arguments are
        // ignored.
        if (externalLink != null && externalLink.isNotEmpty()) {
            BALLinkUtils.openExternalLink(activity, externalLink)
        } else {
            val bundle = Bundle()
            bundle.putInt("id", id)
            // imageUrl is stored under the cover key rather than under its parameter name.
            bundle.putString("cover", imageUrl)
            bundle.putString("contentType", contentType)
            bundle.putString("content", content)
            bundle.putString("htmlContent", htmlContent)
            bundle.putString("title", title)
            bundle.putString("type", type)
            bundle.putString("newsTag", newsTag)
            bundle.putBoolean("isArticleContest", isArticleContest)
            bundle.putBoolean("playable", playable)
            // A null activity skips navigation silently through the safe call.
            activity?.findNavController(R.id.balMainContainer)
                ?.safeNavigate(R.id.action_to_articlesFragment, bundle)
        }
    }
}
