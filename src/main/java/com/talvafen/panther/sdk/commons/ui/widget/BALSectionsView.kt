/*
 * A base vertical layout for timeline sections that sends taps on highlights to a player, an
 * article screen, an external link or livestream history, and loads remote news, livestream
 * history or the current livestream track as DisplayHighlight lists. The lateinit fields section,
 * activity and timeLine must be set before any click or load; setup assigns section. Every public
 * loader first passes through isBALSessionValid, which checks the stored token expiry and then
 * runs the load, refreshes the token first, or redirects to login. The companion loaders do the
 * network work and deliver success lists on Dispatchers.Main. The livestream history load is kept
 * in job, so each new load cancels the previous one.
 */
package com.talvafen.panther.sdk.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.rest.Success
import com.talvafen.commons.types.HighlightItemTypes
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.panther.sdk.analytics.entities.AnalyticsArticleModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.feature.livestream.LivestreamHistoryHelper
import com.talvafen.panther.sdk.feature.livestream.metadata.LivestreamMetadataSocketIOManager
import com.talvafen.panther.sdk.feature.livestream.model.LivestreamHistoryResponse
import com.talvafen.panther.sdk.feature.livetv.LiveTVPlayerActivity
import com.talvafen.panther.sdk.feature.login.entities.LoginRedirectType
import com.talvafen.panther.sdk.feature.login.entities.Navigate2LoginEvent
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.feature.player.livestream.entities.LiveStreamTrackResponse
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import com.talvafen.panther.sdk.feature.playlist.PlaylistRepository
import com.talvafen.panther.sdk.feature.sections.OnSectionItemClickListener
import com.talvafen.panther.sdk.helpers.HighlightClickHelper
import com.talvafen.panther.sdk.feature.news.entities.NewsResponseModel
import com.talvafen.panther.sdk.feature.news.rest.NewsRepository
import com.talvafen.panther.sdk.ui.fragment.allFragment.AllNavigator
import com.talvafen.panther.sdk.ui.fragment.homefragment.RemoteNewsHelper
import com.talvafen.panther.sdk.ui.fragment.newsfragment.ArticlesNavigator
import com.talvafen.commons.utils.BALLinkUtils.LinkType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BALSectionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), OnSectionItemClickListener {

    /**
     * Reading this before setup throws UninitializedPropertyAccessException; onItemClick guards
     * with isInitialized, but the companion loaders read it directly.
     */
    lateinit var section: Section
    var position: Int = 0
    /**
     * Used for navigation, for PlaylistRepository and, through lifecycleScope, as the owner of the
     * livestream history coroutine.
     */
    lateinit var activity: FragmentActivity
    /**
     * onItemClick looks up articles in its articles list by id before falling back to a network
     * load.
     */
    lateinit var timeLine: TimeLine

    var isDeviceConnected: Boolean = true
    /**
     * Holds only the coroutine started by loadLivestreamHistory; it is cancelled and replaced on
     * each new call.
     */
    var job: Job? = null

    /**
     * section.backgroundColor is passed to ContextCompat.getColor, so it must be a color resource
     * id, not an ARGB value.
     */
    open fun setup(section: Section) {
        this.section = section

        setBackgroundColor(ContextCompat.getColor(context, section.backgroundColor))
    }

    fun showTitle(): Boolean {
        return section.showTitle
    }

    /**
     * Default click path for highlights that match none of the special cases in onItemClick.
     */
    fun onHighlightItemClick(
        highlight: DisplayHighlight,
        position: Int = 0
    ) {
        HighlightClickHelper.onHighlightClick(
            highlight = highlight,
            activity = activity,
            timeline = timeLine
        )
    }

    /**
     * Children stack top to bottom; the view fills the parent's width and its height wraps its
     * content.
     */
    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }

    /**
     * The branches are checked in a fixed order: an articleId wins whatever the section type, then
     * remote sections, then livestream history sections, then the generic handler. If section was
     * never set, both isInitialized checks fail and the tap falls through to onHighlightItemClick.
     */
    override fun onItemClick(item: DisplayHighlight) {
        if(item.articleId != null) {
            // A null articles list or no id match yields null, which leads to the network load
            // below.
            val article = timeLine.articles?.find { it.id == item.articleId }
            if (article != null) {
                if (!article.videoUrl.isNullOrEmpty()) {
                    // The current playback is paused before the live TV player opens, so the two
                    // streams do not play together.
                    BALPlayerManager.getInstance().pantherPlayerService?.pause()
                    LiveTVPlayerActivity.startLiveTV(this.activity, article.videoUrl, article.id, article.title)
                } else {
                    // Launched on GlobalScope, so the navigation is not cancelled when this view
                    // or its activity goes away.
                    GlobalScope.launch(Dispatchers.Main) {
                        ArticlesNavigator.openArticle(
                            article = article,
                            context = context,
                            type = HighlightItemTypes.PERSON.type,
                        )
                    }
                }
            } else {
                // The article is missing from the local timeline, so it is fetched by id and then
                // opened.
                ArticlesNavigator.loadAndOpenArticle(
                    context = context,
                    displayArticleId = item.articleId,
                    type = HighlightItemTypes.PERSON.type
                )
            }
        } else if(this::section.isInitialized && section.isRemoteSection) {
            val externalUrl = item.externalUrl
            // A null or empty link leads to the news-item handler instead of an external link.
            if(externalUrl != null && externalUrl.length > 0) {
                // toString() on a null contentType yields the text "null", and that text is what
                // decideLinkType receives.
                val linkType = BALLinkUtils.decideLinkType(item.contentType.toString())
                if(linkType == LinkType.ARTICLE) {
                    // Only links that resolve to ARTICLE are tracked, and tracking happens before
                    // the link opens.
                    trackArticleLinkOpen(item.id, item.externalUrl.toString(), item.title.toString())
                }

                BALLinkUtils.openExternalLink(
                    activity = activity,
                    url = item.externalUrl,
                    linkType = linkType
                )
            } else {
                // Only the exact contentType "video" asks for the player; any other value,
                // including null, does not.
                val isVideo = item.contentType == "video"
                HighlightClickHelper.handleNewsItemFromHighlight(
                    highlight = item,
                    activity = activity,
                    showPlayer = isVideo
                )
            }
        } else if(this::section.isInitialized && section.isLivestreamHistorySection) {
            // A missing config or livestreamId becomes 0.
            AllNavigator.showLivestreamHistory(
                activity = activity,
                livestreamId = section.config?.livestreamId ?: 0
            )
        } else {
            onHighlightItemClick(item)
        }
    }

    /**
     * Nests the article fields in a generic model and sends them under the "article_link_open"
     * event key.
     */
    fun trackArticleLinkOpen(
        articleId: Int,
        deepLink: String,
        articleTitle: String
    ) {
        val articleModel = AnalyticsArticleModel(
            article_id = articleId,
            article_label = articleTitle,
            article_link = deepLink
        )

        val genericModel = AnalyticsGenericModel(
            article = articleModel
        )

        BALAnalytics.getInstance().track(
            eventKey = "article_link_open",
            genericMetadata = genericModel
        )
    }

    /**
     * The optional track response is used only as a fallback when the history results come back
     * empty.
     */
    fun getLivestreamHistory(response: LiveStreamTrackResponse? = null, onSuccess: (ArrayList<DisplayHighlight>)->Unit, onError: ()->Unit) {
        isBALSessionValid {
            loadLivestreamHistory(this, response, onError, onSuccess)
        }
    }

    fun getRemoteNews(onSuccess: (ArrayList<DisplayHighlight>)->Unit, onError: ()->Unit) {
        isBALSessionValid {
            loadRemoteNews(this, onSuccess, onError)
        }
    }

    /**
     * Ids of -1 or below count as invalid; the placeholder id 0 that buildHighlightsFromTrack uses
     * passes.
     */
    fun isValidHighlight(highlight: DisplayHighlight): Boolean {
        return highlight.id > -1
    }

    /**
     * The chain is session check, then the current-track request, then getLivestreamHistory, which
     * runs its own session check before loading history.
     */
    fun launchLiveStreamCurrentTrack(onSuccess: (ArrayList<DisplayHighlight>) -> Unit, onError: () -> Unit) {
        isBALSessionValid {
            fetchLiveStreamCurrentTrack(this, onSuccess, onError)
        }
    }

    /**
     * The single entry gets id 0, order -1 and contentType "livestream_history", the same type the
     * history entries use.
     */
    fun buildHighlightsFromTrack(response: LiveStreamTrackResponse): ArrayList<DisplayHighlight> {
        val highlights = ArrayList<DisplayHighlight>()
        // Only the first music entry of the first data item is used; a missing entry at any level
        // gives an empty list, as does an empty data or music list.
        val item = response.data?.firstOrNull()?.metadata?.music?.firstOrNull()
        if (item != null) {
            highlights.add(
                DisplayHighlight(
                    id = 0,
                    order = -1,
                    type = "",
                    title = item.title ?: "",
                    subtitle = LivestreamMetadataSocketIOManager.getArtistName(item),
                    imageUrl = item.coverImageUrl,
                    externalUrl = "",
                    contentType = "livestream_history",
                    publishedDate = ""
                )
            )
        }
        return highlights
    }

    /**
     * A null results list gives an empty list. Ids come from indexOf, which compares by equals, so
     * two equal entries both get the index of the first one.
     */
    fun buildHighlightsFromHistory(response: LivestreamHistoryResponse): ArrayList<DisplayHighlight> {
        val highlights = ArrayList<DisplayHighlight>()
        response.results?.forEach { task ->
            highlights.add(
                DisplayHighlight(
                    id = response.results.indexOf(task),
                    order = -1,
                    type = "",
                    title = task.currentTitle,
                    subtitle = task.currentArtistName,
                    imageUrl = task.coverImageUrl,
                    externalUrl = "",
                    contentType = "livestream_history",
                    publishedDate = task.streamedTime
                )
            )
        }

        return highlights
    }

    /**
     * A 3000 ms margin is added to the current time, so a token is refreshed shortly before it
     * expires. For example, if the expiry is T and now is T-2000, then now+3000 = T+1000 >= T, so
     * a refresh runs first. The expiry is read from the repository in memory, then from shared
     * preferences; if both are 0, the user is sent to login and function is never run.
     */
    fun isBALSessionValid(function: (()->Unit)? = null) {
        val accessTimestamp: Long = System.currentTimeMillis() + 3000

        // Get API expire token
        var loginExpiredTimestamp = LoginRepository.instance.accessTimestamp

        if(loginExpiredTimestamp == 0L) {
            loginExpiredTimestamp = BALSharedPreferencesManager.getInstance().sp.getLong(
                "login_expired_access",
                loginExpiredTimestamp
            )

            if(loginExpiredTimestamp == 0L) {
                navigate2Login()
                return
            }
        }

        // Refresh the token when it is about to expire and the device is connected
        val deviceConnected = BALPlayerManager.getInstance().isDeviceConnected
        // When the device is offline, function runs even if the token is near or past expiry; no
        // refresh is attempted.
        if(accessTimestamp >= loginExpiredTimestamp && deviceConnected) {
            launchRefreshToken(function)
        } else {
            function?.invoke()
        }
    }

    /**
     * type is null for a plain redirect; launchRefreshToken passes SESSION_EXPIRED.
     */
    fun navigate2Login(type: LoginRedirectType? = null) {
        // Stop playing content
        BALPlayerManager.getInstance().pantherPlayerService?.stop()

        // Remove mini player.
        BALMiniPlayerManager.getInstance().removeMiniPlayer()

        // Post event to redirect to login
        EventBus.getDefault().post(Navigate2LoginEvent(type))
    }

    /**
     * On success the deferred function runs. On error the user goes to login and function is
     * dropped.
     */
    fun launchRefreshToken(function: (() -> Unit)? = null) {
        LoginRepository.instance.refreshToken(
            object :
                LoginRepository.OnRefreshTokenResponse {
                override fun onRefreshSuccess() {
                    function?.invoke()
                }

                override fun onRefreshError() {
                    navigate2Login(type = LoginRedirectType.SESSION_EXPIRED)
                }
            }
        )
    }


    companion object {

        /**
         * The coroutine runs in the activity's lifecycleScope on IO, so destroying the activity
         * cancels it. A null remote_data_url is passed on as the text "null".
         */
        private fun loadLivestreamHistory(view: BALSectionsView, response: LiveStreamTrackResponse?, onError: () -> Unit, onSuccess: (ArrayList<DisplayHighlight>) -> Unit) {
            val playerRepository = PlaylistRepository(view.activity)
            val livestreamId: Int = view.section.config?.livestreamId ?: 0

            view.job?.cancel()
            view.job = view.activity.lifecycleScope.launch(Dispatchers.IO)  {
                when (val result = playerRepository.getLivestreamHistory(view.section.remote_data_url.toString())) {
                    is Success -> {
                        var livestreamHigh = result.data
                        // A one-entry list built from the track is used only when the history is
                        // empty and a track response was given; otherwise the history list is
                        // used, even when it is empty.
                        var highlights: ArrayList<DisplayHighlight> = if(livestreamHigh.results.isEmpty() && response != null) {
                            view.buildHighlightsFromTrack(response)
                        } else {
                            view.buildHighlightsFromHistory(livestreamHigh)
                        }
                        // The list is saved under the livestream id before onSuccess sees it.
                        LivestreamHistoryHelper.saveLivestreamHistory(livestreamId, highlights)

                        withContext(Dispatchers.Main) {
                            onSuccess(highlights)
                        }

                    }
                    else -> {
                        // onError is called on the IO dispatcher here, unlike onSuccess, which is
                        // switched to Main.
                        onError()
                    }
                }
            }
        }

        /**
         * The current track is requested asynchronously through Retrofit's enqueue; its outcome
         * drives the history load or a retry.
         */
        private fun fetchLiveStreamCurrentTrack(view: BALSectionsView, onSuccess: (ArrayList<DisplayHighlight>) -> Unit, onError: () -> Unit) {
            val livestreamId: Int = view.section.config?.livestreamId ?: 0
            val playlistRepository = PlaylistRepository(view.activity)
            playlistRepository.getLiveStreamCurrentTrack(livestreamId = livestreamId
            ).enqueue(object : Callback<LiveStreamTrackResponse> {
                override fun onResponse(call: Call<LiveStreamTrackResponse>, response: Response<LiveStreamTrackResponse>) {
                    if (response.isSuccessful && response.body() != null) {
                        response.body()?.let {
                            // The track body is passed on as the fallback for an empty history.
                            view.getLivestreamHistory(it, onSuccess, onError)
                        }
                    } else {
                        // Only a 401 triggers a token refresh followed by a full retry of the
                        // current-track request; any other failed status calls neither onSuccess
                        // nor onError.
                        if(response.code() == 401) {
                            view.launchRefreshToken(function = {
                                relaunchLiveStreamCurrentTrack(view, onSuccess, onError)
                            })
                        }
                    }
                }

                // Transport failures, such as no network or a timeout, go straight to onError
                // without any retry.
                override fun onFailure(call: Call<LiveStreamTrackResponse>, t: Throwable) {
                    onError()
                }

            })
        }

        /**
         * The retry runs the whole launchLiveStreamCurrentTrack chain again, including the session
         * check.
         */
        private fun relaunchLiveStreamCurrentTrack(view: BALSectionsView, onSuccess: (ArrayList<DisplayHighlight>) -> Unit, onError: () -> Unit) {
            view.launchLiveStreamCurrentTrack(onSuccess, onError)
        }

        /**
         * The IO coroutine only creates the repository and enqueues the call; the response arrives
         * through Retrofit's callback.
         */
        private fun loadRemoteNews(
            view: BALSectionsView,
            onSuccess: (ArrayList<DisplayHighlight>) -> Unit,
            onError: () -> Unit
        ) {
            GlobalScope.launch(Dispatchers.IO) {
                val newsRepository = NewsRepository()

                // remote_data_url must be non-null, or !! throws inside the coroutine.
                newsRepository.getNews(view.section.remote_data_url!!).enqueue(object : Callback<NewsResponseModel> {
                    override fun onResponse(
                        call: Call<NewsResponseModel>,
                        response: Response<NewsResponseModel>
                    ) {
                        // An unsuccessful status or an empty body calls neither onSuccess nor
                        // onError.
                        if(response.isSuccessful && response.body() != null) {
                            response.body()?.let { newsList ->
                                val highlights = ArrayList<DisplayHighlight>()
                                // Each item and its id must be non-null, or !! throws. Tags are
                                // joined with " • ", so tags A and B give "A • B"; a null tag list
                                // gives null.
                                newsList.newsList?.forEach { item ->
                                    highlights.add(
                                        DisplayHighlight(
                                            id = item?.id!!,
                                            order = 0,
                                            type = "article",
                                            title = item.title ?: "",
                                            subtitle = item.subtitle ?: "",
                                            imageUrl = item.imageUrl ?: "",
                                            externalUrl = item.externalLink,
                                            label = item.imageUrl,
                                            accessLevel = item.accessLevel,
                                            contentType = item.contentType,
                                            isSponsored = item.isSponsored,
                                            publishedDate = item.publishedDate,
                                            tags = item.tags?.joinToString(separator = " • ") { it.name.toString() },
                                        )
                                    )
                                }

                                // Store the remote news of this section
                                RemoteNewsHelper.addRemoteNewses(view.section.id, highlights)

                                // The highlights are stored for this section id before onSuccess
                                // receives them on the main thread.
                                GlobalScope.launch(Dispatchers.Main) {
                                    onSuccess(highlights)
                                }

                            }
                        }
                    }

                    // Network failures post onError to the main thread, matching how onSuccess is
                    // delivered.
                    override fun onFailure(call: Call<NewsResponseModel>, t: Throwable) {
                        GlobalScope.launch(Dispatchers.Main) {
                            onError()
                        }
                    }

                })
            }
        }
    }
}
