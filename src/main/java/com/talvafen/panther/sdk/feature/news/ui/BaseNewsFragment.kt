/*
 * Base class for article screens. onCreate copies the article fields from the arguments, binding()
 * inflates the layout and wires the toolbar, and subclasses call buildArticle when the data is
 * ready to show the cover and either markdown text or a web page. The open event needs both the
 * screen event and the article data, and trackArticleOpenEventIfReady sends it once after both
 * exist. The contest path chains launchContest, handleContestQuestionClick, openContestQuestion
 * and participateInContest, each waiting on a LiveData from the activity-scoped NewsViewModel, and
 * ends with the boost sheet after a successful entry.
 */
package com.talvafen.panther.sdk.feature.news.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.api.pojo.response.question.QuestionResponse
import com.talvafen.commons.api.pojo.response.timeline.Article
import com.talvafen.commons.db.Album
import com.talvafen.commons.utils.BALDialogUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.analytics.entities.AnalyticsArticleModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.events.BALOpenEvents
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.commons.utils.BALNavigatorUtils
import com.talvafen.panther.sdk.commons.utils.DeeplinkShareUtils
import com.talvafen.panther.sdk.databinding.FragmentArticlesBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.news.VideoEmbedJsInterface
import com.talvafen.panther.sdk.feature.news.entities.ContestResponseModel
import com.talvafen.panther.sdk.feature.permissions.BoostMyLuckFragment
import com.talvafen.panther.sdk.feature.player.fullscreen.BALFullScreenPlayerManager
import com.talvafen.panther.sdk.feature.question.model.QuestionModel
import com.talvafen.panther.sdk.feature.question.utils.QuestionClickHelper
import com.talvafen.panther.sdk.feature.settings.ui.QuantyooProfileWebViewDialog
import com.talvafen.panther.sdk.helpers.MissingRequirementUtils
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration

/** Entries one boost token adds to a contest. */
private const val BOOST_ENTRIES = 1

/**
 * Article screen shared by [com.talvafen.panther.sdk.ui.fragment.newsfragment.ArticlesFragment]
 * (article data in the arguments written by ArticlesNavigator) and [NewsDetailFragment] (article
 * loaded by id). It shows the cover, the markdown text or the HTML page, tracks the article open
 * event, shares the article from the toolbar and, for contest articles, shows the contest button.
 */
abstract class BaseNewsFragment : BALBaseFragment() {

    lateinit var binding: FragmentArticlesBinding

    /** Activity-scoped, like the news lists, so the cached news details are shared with them. */
    @get:JvmName("newsViewModelValue")
    val newsViewModel: NewsViewModel by lazy {
        // requireActivity throws before the fragment is attached, so the first read must come
        // after that.
        ViewModelProvider(requireActivity())[NewsViewModel::class.java]
    }

    /**
     * The property's JVM getter is renamed so that it does not clash with this explicit getter of
     * the same signature.
     */
    fun getNewsViewModel(): NewsViewModel = newsViewModel

    /**
     * -1 means no id; configureView and buildArticle test for it.
     */
    var articleId: Int = -1
    var title: String = ""
    var imageUrl: String = ""
    var contentType: String = ""
    var content: String = ""
    var htmlContent: String = ""
    var type: String = ""
    var newsTag: String? = null
    var playable: Boolean = false
    var isVideo: Boolean = false
    var isArticleContest: Boolean = false

    /** Data of the article open event; see [trackArticleOpenEventIfReady]. */
    data class ArticleAnalyticsData(
        val contentId: Int,
        val contentTitle: String,
        val contentImageType: String,
        val contentType: String,
        val contentPlayable: Boolean
    )

    /**
     * Stays null until setCachedArticleAnalyticsData is called.
     */
    private var cachedArticleAnalyticsData: ArticleAnalyticsData? = null
    private var screenEventLaunched = false
    /**
     * Keeps the open event to one per fragment instance.
     */
    private var articleOpenTracked = false

    /** Contest of this article, set by [launchContest]; null when there is none. */
    private var contestData: ContestResponseModel? = null

    /** The Quantyoo profile is offered once per contest button tap, not on the replayed click. */
    private var quantyooProfileOffered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys keep the defaults: empty strings, -1 for the id and false for the flags;
        // only newsTag can stay null.
        arguments?.let {
            articleId = it.getInt("id", -1)
            imageUrl = it.getString("cover").orEmpty()
            contentType = it.getString("contentType").orEmpty()
            content = it.getString("content").orEmpty()
            htmlContent = it.getString("htmlContent").orEmpty()
            title = it.getString("title").orEmpty()
            type = it.getString("type").orEmpty()
            newsTag = it.getString("newsTag")
            playable = it.getBoolean("playable", false)
            isVideo = it.getBoolean("isVideo", false)
            isArticleContest = it.getBoolean("isArticleContest", false)
        }
    }

    override fun binding(): ViewBinding {
        binding = FragmentArticlesBinding.inflate(layoutInflater, containerGroup, false)
        binding.toolbar.setBackButtonVisibility(backBtnEnabled())
        binding.toolbar.setOnBackBtnClickListener { activity?.onBackPressed() }
        // Reads the fields at tap time, so values filled in after loading are what gets shared.
        binding.toolbar.setRightSafeClickListener {
            DeeplinkShareUtils.shareArticle(requireContext(), articleId, title, type, isVideo)
        }
        // Hidden until launchContest finds a contest.
        binding.contestBtn.gone()
        return binding
    }

    override fun backBtnEnabled(): Boolean = true

    override fun configureView() {
        super.configureView()
        binding.contestBtn.setOnClickListener {
            // Reset only on a real tap. A replay that calls handleContestQuestionClick directly
            // keeps the flag true, so the profile is not offered twice.
            quantyooProfileOffered = false
            handleContestQuestionClick()
        }
        // Article data that came in the arguments can be tracked at once; a detail still loading
        // sets it later.
        if (articleId != -1 && title.isNotEmpty()) {
            // The article's contentType fills contentImageType and its type fills contentType, the
            // field the event reports. The data is only stored here; sending is left to
            // trackArticleOpenEventIfReady.
            setCachedArticleAnalyticsData(
                ArticleAnalyticsData(articleId, title, contentType, type, playable)
            )
        }
    }

    /**
     * Shows the cover and the article body, and loads the contest of a contest article. Markdown
     * content goes into the text view, with links resolved by [MarkdownLinkResolver]; anything else
     * is HTML shown in the web view: [url] when given, else the HTML content from the arguments,
     * else the content URL built from articleId.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun buildArticle(url: String? = null) {
        // Does nothing without a view, so a load that finishes after the view is destroyed can
        // still call it.
        if (view == null) return
        // The contest loads alongside the drawing of the article; each call starts another
        // request.
        if (isArticleContest) launchContest()
        if (imageUrl.isNotEmpty()) {
            binding.imgNewsCover.visible()
            Glide.with(this).load(imageUrl).into(binding.imgNewsCover)
        } else {
            binding.imgNewsCover.gone()
        }

        // A url always forces the web view, even for a markdown article.
        if (contentType == Article.ContentType.MARKDOWN.type && url == null) {
            binding.webView.gone()
            binding.txtContent.visible()
            val linkResolver = MarkdownLinkResolver(this)
            // A new Markwon instance is built on each call, with the link resolver set in its
            // configuration.
            Markwon.builder(requireContext())
                .usePlugin(object : AbstractMarkwonPlugin() {
                    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                        builder.linkResolver(linkResolver)
                    }
                })
                .build()
                .setMarkdown(binding.txtContent, content)
            // Returning here keeps the web view unconfigured for markdown.
            return
        }

        binding.txtContent.gone()
        binding.webView.visible()
        with(binding.webView) {
            // The JavaScript interface added below can only be reached from the page when
            // JavaScript is on.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain WebViewClient makes links load inside this web view instead of opening
            // another app.
            webViewClient = WebViewClient()
            // Video embeds in the page report play and pause through this interface.
            addJavascriptInterface(VideoEmbedJsInterface(), VideoEmbedJsInterface.INTERFACE_NAME)
            // The first match wins: url, then the HTML from the arguments, then the content URL
            // for articleId, then the raw content as HTML. E.g. a non-markdown article with no
            // url, empty htmlContent and id 42 loads getNewsContentUrl(42).
            when {
                url != null -> loadUrl(url)
                htmlContent.isNotEmpty() ->
                    loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
                articleId != -1 -> loadUrl(newsViewModel.getNewsContentUrl(articleId))
                else -> loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
            }
        }
    }

    fun launchFullScreenPlayer(album: Album?) {
        BALFullScreenPlayerManager.instance.launchFullScreenPlayer(album, true)
    }

    // region ANALYTICS

    fun setCachedArticleAnalyticsData(data: ArticleAnalyticsData) {
        // Storing alone sends nothing; if the screen event has already run, call
        // trackArticleOpenEventIfReady afterwards.
        cachedArticleAnalyticsData = data
    }

    /**
     * Sends the article open event once, when both the screen event has run and the article data
     * is known, whichever comes last.
     */
    @Synchronized
    fun trackArticleOpenEventIfReady() {
        // Without data nothing changes, so a later call can still send the event.
        val data = cachedArticleAnalyticsData ?: return
        if (!screenEventLaunched || articleOpenTracked) return
        // Set before sending; @Synchronized makes the check and this set one step, so two callers
        // cannot both pass.
        articleOpenTracked = true
        // Only the id, title and contentType reach the event; contentImageType and contentPlayable
        // are not sent.
        val article = AnalyticsArticleModel(
            article_id = data.contentId,
            article_label = data.contentTitle,
            contentType = data.contentType
        )
        BALAnalytics.getInstance().track(BALOpenEvents.ARTICLE, AnalyticsGenericModel(article = article))
    }

    override fun launchScreenEvent() {
        super.launchScreenEvent()
        // Uses the same lock as trackArticleOpenEventIfReady, which is @Synchronized on this
        // instance, so setting the flag and checking it never interleave.
        synchronized(this) { screenEventLaunched = true }
        trackArticleOpenEventIfReady()
    }

    // endregion

    // region CONTEST

    /**
     * Loads the contest of this article; the contest button shows only when there is one.
     * [completion] runs after the answer, whatever it is.
     */
    fun launchContest(completion: (() -> Unit)? = null) {
        // Observed with the fragment as owner, not viewLifecycleOwner, so the callback can arrive
        // without a view; the view check below covers that case.
        newsViewModel.launchGetContest(articleId).observe(this) { contest ->
            contestData = contest
            if (view != null) {
                if (contest != null) binding.contestBtn.visible() else binding.contestBtn.gone()
            }
            // Runs for a missing contest and a missing view too.
            completion?.invoke()
        }
    }

    /**
     * Contest button flow: without required questions the user takes part at once; otherwise
     * the first required question opens through [QuestionClickHelper] (access and missing data
     * checks included) and answering it enters the contest. With a Quantyoo platform the missing
     * data is filled in the Quantyoo profile instead, after which the contest is reloaded and
     * this click replayed ([SetupQuantyooRequirementListener]).
     */
    fun handleContestQuestionClick() {
        // Before the contest has loaded, or when there is none, a tap does nothing.
        val contest = contestData ?: return
        if (contest.requiredQuestions.isEmpty()) {
            participateInContest()
            return
        }
        showLoader(true)
        // The loader is hidden first in the callback, whatever the answer.
        newsViewModel.launchGetQuestions(contest).observe(this) { response ->
            hideLoader(true)
            if (response == null) {
                // A null response shows the default error dialog, but only while the fragment has
                // a context.
                context?.let { BALDialogUtils.showDefaultErrorDialog(it) }
            } else {
                openContestQuestion(response)
            }
        }
    }

    private fun openContestQuestion(response: QuestionResponse) {
        val activity = activity ?: return
        // Any failure to parse response.color, such as a malformed value, falls back to the
        // secondary background color.
        val color = runCatching { Color.parseColor(response.color) }
            .getOrDefault(ContextCompat.getColor(activity, com.talvafen.commons.R.color.balBgSecondary))
        val questionModel = QuestionModel.mapToQuestionUI(response, color)
        val answerType = questionModel.answerOptions.firstOrNull()
        // Without questions or an answer option nothing can be asked, so the user takes part
        // directly.
        if (questionModel.questions.isEmpty() || answerType == null) {
            participateInContest()
            return
        }

        val completed = MissingRequirementUtils.getCompletedDataTypes()
        // Missing means a required data type that is not yet completed; e.g. requirements [A, B]
        // with only A completed count as missing.
        val hasMissingData = questionModel.missingRequirements.any { it !in completed }
        // The profile is offered at most once per tap, and only when there is a Quantyoo platform
        // key. On the replay the flag is already set, so the question flow below runs instead.
        if (hasMissingData && BALPlayer.quantyooPlatformKey != null && !quantyooProfileOffered) {
            quantyooProfileOffered = true
            QuantyooProfileWebViewDialog.showDialog(activity, SetupQuantyooRequirementListener(this))
            return
        }

        // Question 0 opens first. The sheet callback re-runs the whole contest click, and an
        // answer goes straight to participating.
        QuestionClickHelper.handleClick(
            activity = activity,
            questionModel = questionModel,
            answerType = answerType,
            questionIndex = 0,
            questionSheetDialogCallback = { handleContestQuestionClick() },
            onAnswerCallback = { participateInContest() },
            questionClickSource = QuestionClickHelper.QuestionClickSource.CONTEST
        )
    }

    private fun participateInContest() {
        showLoader(true)
        newsViewModel.launchParticipateContest(articleId, false).observe(this) { success ->
            hideLoader(true)
            // A null result counts as failure, like false.
            if (success == true) {
                // The button hides after a successful entry, so this screen offers no second
                // entry.
                if (view != null) binding.contestBtn.gone()
                // "Boost my luck": the sheet offers one more entry, which a boost token brings.
                BALNavigatorUtils.addSlidingBottomFragment(
                    activity,
                    BoostMyLuckFragment.newInstance(BOOST_ENTRIES, { launchBoostTokenFlow(BOOST_ENTRIES) })
                )
            } else {
                context?.let { BALDialogUtils.showDefaultErrorDialog(it) }
            }
        }
    }

    // endregion
}
