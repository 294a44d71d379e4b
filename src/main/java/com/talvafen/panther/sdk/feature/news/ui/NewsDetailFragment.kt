/*
 * Shows one news article, taken either from the details cached in the news view model or fetched
 * by articleId. The fetched result decides the outcome. No result goes back, an item with only an
 * external link opens through BALLinkUtils, a video opens the live TV player, and anything else
 * fills the inherited article fields and builds the article view. The external-link and video
 * paths close this screen with onBackPressed once they have launched elsewhere.
 */
package com.talvafen.panther.sdk.feature.news.ui

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import com.talvafen.commons.types.HighlightItemTypes
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.panther.sdk.feature.livetv.LiveTVPlayerActivity
import com.talvafen.panther.sdk.feature.news.entities.NewsDetailResponseModel
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import timber.log.Timber

class NewsDetailFragment : BaseNewsFragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun configureView() {
        super.configureView()
        // Defaults to true when there are no arguments or the key is absent.
        val needsDetailFromServer = arguments?.getBoolean("needsDetailFromServer", true) ?: true
        if (needsDetailFromServer) {
            showLoader()
            loadNewsDetail()
        } else {
            // An empty cache falls back to a fetch; on this path showLoader is not called first.
            val list: ArrayList<NewsDetailResponseModel?> = getNewsViewModel().newsDetail
            if (list.isEmpty()) {
                loadNewsDetail()
            } else {
                // Every cached entry whose id equals articleId is populated, so if there are
                // duplicates the last match wins.
                list.forEach { item ->
                    if (item?.id == articleId) populateArticle(item)
                }
            }
        }
    }

    private fun loadNewsDetail() {
        val newsDetailLiveData: LiveData<NewsDetailResponseModel?> = getNewsViewModel().launchGetNewsDetail(articleId)
        // Branch order matters: an item with no content but with an external link opens externally
        // even when isVideo is true and a video URL exists.
        newsDetailLiveData.observe(this, {
            hideLoader()
            if (null == it) {
                activity?.onBackPressed()
            } else if (null == it.content && null != it.externalLink) {
                openExternalLink(it.externalLink!!)
            } else if (isVideo && null != it.videoUrl) {
                openVideo(it)
            } else {
                populateArticle(it)
            }
        })
    }

    private fun populateArticle(data: NewsDetailResponseModel?) {
        if (null != data) {
            articleId = data.id ?: -1
            title = data.title ?: ""
            imageUrl = data.imageUrl ?: ""
            contentType = data.contentType ?: ""
            content = data.content ?: ""
            type = HighlightItemTypes.ARTICLE.type
            newsTag = data.newsMainTag
            playable = data.playable ?: false
            isArticleContest = data.isContest
            // The analytics data is cached before trackArticleOpenEventIfReady runs, so that call
            // can use the values just assigned above.
            setCachedArticleAnalyticsData(
                ArticleAnalyticsData(
                    contentId = articleId,
                    contentTitle = title,
                    contentImageType = contentType,
                    contentType = type,
                    contentPlayable = playable
                )
            )
            trackArticleOpenEventIfReady()
            // A server-provided HTML URL is used first; otherwise the view model builds one from
            // articleId, which is -1 if the item had no id.
            val articleUrl = data.contentHtmlUrl ?: getNewsViewModel().getNewsContentUrl(articleId)
            Timber.e("mantaps ${articleUrl}")
            buildArticle(articleUrl)
        }
    }

    private fun openExternalLink(link: String) {
        BALLinkUtils.openExternalLink(
            activity = requireActivity(),
            url = link
        )
        requireActivity().onBackPressed()
    }

    override fun launchScreenEvent() {
        super.launchScreenEvent()
    }

    override fun onDetach() {
        // Clearing is on by default. It empties the activity's whole ViewModelStore, so every
        // activity-scoped view model is cleared, not just the news one.
        val clearOnDetach = arguments?.getBoolean("clearViewModels", true) ?: true
        if (clearOnDetach) {
            requireActivity().viewModelStore.clear()
        }
        super.onDetach()
    }

    private fun openVideo(data: NewsDetailResponseModel?) {
        val playerManager: BALPlayerManager = BALPlayerManager.instance
        // The player is paused, if its service exists, before the live TV activity starts. A
        // missing id is sent as 0 and a missing title as the text "null".
        playerManager.pantherPlayerService?.pause()
        activity?.let {
            LiveTVPlayerActivity.startLiveTV(
                it,
                data?.videoUrl,
                data?.id ?: 0,
                data?.title.toString()
                )
        }
        requireActivity().onBackPressed()
    }
}
