/*
 * Shows a news or video list built from tag filters, paged articles and optional HTML ads, all
 * fetched through a NewsViewModel shared with the host activity. configureView runs setup in
 * order: it prepares the refresh layout, then the tags adapter, whose tag load also starts the
 * first news load, then checks connectivity and styles the toolbar. A load runs from launchNews to
 * an optional ad fetch, then to launchGetNews, onNewsLoaded and buildNewsList; scrolling to the
 * last item runs askForMoreNews and then onMoreNewsLoaded. Scroll positions of both lists are kept
 * in the ViewModel across pauses and restored when items are shown again. Subclasses choose tags,
 * tab style, video mode, title and header.
 */
package com.talvafen.panther.sdk.feature.news.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.api.pojo.response.timeline.Article
import com.talvafen.commons.events.LockElementEvent
import com.talvafen.commons.extensions.fadeIn
import com.talvafen.commons.extensions.fadeOut
import com.talvafen.commons.types.HighlightItemTypes
import com.talvafen.commons.utils.Payload
import com.talvafen.commons.utils.VerticalSpaceItemDecoration
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentNewsBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.toDp
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.news.HTMLAdsManager
import com.talvafen.panther.sdk.feature.news.entities.NewsItemResponse
import com.talvafen.panther.sdk.feature.news.entities.NewsResponseModel
import com.talvafen.panther.sdk.feature.offline.OfflineUtils
import com.talvafen.panther.sdk.feature.sections.entities.HtmlEmbeddingResponseModel
import com.talvafen.panther.sdk.ui.fragment.FragmentNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The fragment itself serves as the item-click, lock-click and pull-to-refresh listener, so the
 * adapters and the refresh layout call straight back into it.
 */
abstract class BaseNewsVideoFragment : BALBaseFragment(), NewsAdapter.OnNewsItemClickListener,
    NewsAdapter.OnLockItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in binding(); stopRefreshing checks isInitialized because it can be reached from a
     * failed retry before any view exists.
     */
    private lateinit var fragmentNewsbinding: FragmentNewsBinding

    /**
     * Stays null until the first non-empty list is built. When both this and the RecyclerView's
     * adapter are set, buildNewsList updates the list in place instead of creating a new adapter.
     */
    private var newsAdapter: NewsAdapter? = null

    /**
     * When false, configureView gives the list its own top and bottom padding. The value is also
     * passed to NewsAdapter.
     */
    open val isNewsHeaderEnabled: Boolean = true

    open val isPdfContent: Boolean
        get() = pdfContent

    /**
     * Blocks the scroll listener from requesting another page while one is pending. askForMoreNews
     * sets it, and both load callbacks clear it 150 ms after a response.
     */
    private var loadingMore = false

    /**
     * The property getter is renamed on the JVM so that it does not clash with the explicit
     * getNewsViewModel() below.
     */
    @get:JvmName("newsViewModelValue")
    lateinit var newsViewModel: NewsViewModel

    fun getNewsViewModel(): NewsViewModel = newsViewModel

    /**
     * False until the first onResume. On later resumes currentNewsDisplaying is cleared, so
     * navigateToNewsDetail in a new onCreate does not reopen that article.
     */
    open var reloadData = false
    abstract val showTag: Boolean
    abstract val isPrimaryTabBar: Boolean
    abstract val isVideoFragment: Boolean
    private lateinit var newsTagCategoriesAdapter: NewsTagCategoriesAdapter
    /**
     * Once an HTML ad response has arrived, launchNews finds this set and goes straight to the
     * news request without fetching the ad again.
     */
    var htmlCache: HtmlEmbeddingResponseModel? = null

    /**
     * Builds the horizontal tags adapter and wires tag taps into the ViewModel selection and a
     * fresh news load. Any exception is swallowed, which leaves the bar without an adapter.
     */
    open fun setupTagsFilters(model: List<NewsTagViewData>) {
        try {
            newsTagCategoriesAdapter = NewsTagCategoriesAdapter(
                requireContext(),
                model,
                object : NewsTagCategoriesAdapter.TagsChangeListener {
                    override fun onNewsTagChanged(selectedTag: NewsTagViewData) {
                        with(newsViewModel) {

                            // Example: tag 5 is selected and deselection is allowed; tapping tag 5
                            // again falls back to the "all" tag, while tapping tag 7 selects tag
                            // 7.
                            if (deselectionAllowed && getSelectedItem().id == selectedTag.id)
                                selectAllTag()
                            else selectTag(selectedTag)

                        }
                    }
                })
            fragmentNewsbinding.newsTagRecyclerViewId.adapter = newsTagCategoriesAdapter

            // The saved scroll offset is restored only after the adapter is set, so the layout
            // manager has items to position against.
            newsViewModel.newsTagsState?.let { savedTagsListState ->
                val tagsLayoutManager = fragmentNewsbinding.newsTagRecyclerViewId.layoutManager
                tagsLayoutManager?.onRestoreInstanceState(savedTagsListState)
            }

        } catch (_: Exception) {
        }
    }

    /**
     * The loader is shown first and pull-to-refresh stays disabled until buildNewsList turns it
     * on. When tags are shown, initTagsNewsAdapter starts both the tag load and the news load.
     */
    override fun configureView() {
        super.configureView()
        // Leaves early when there is no view, since every later step touches the binding's views.
        if (view == null) return
        showLoader()
        setupRefreshLayout()
        initTagsNewsAdapter()

        callNetworkConnection()

        showHideTagsBar()
        updateToolbar()

        // Runs after updateToolbar, so the tab-bar style wins over the color updateToolbar chose
        // from isVideoFragment.
        if (isPrimaryTabBar) fragmentNewsbinding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                com.talvafen.commons.R.color.balBgPrimary
            )
        ) else fragmentNewsbinding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                com.talvafen.commons.R.color.balBgSecondary
            )
        )
        // With tags hidden there is no tag load for the news load to follow, so news loads here
        // with an empty end URL.
        if (!showTag) {
            setupNewsContent()
            newsViewModel.emptyTagData()
        }

        fragmentNewsbinding.refreshLayout.setColorSchemeResources(R.color.balAccent)

        // Only non-video lists get the 16 dp vertical spacing between items.
        if (!isVideoFragment) {
            VerticalSpaceItemDecoration(
                16.toDp()
            ).applyDecorationOnce(fragmentNewsbinding.newsRecyclerView)
        }

        // Without a header the list gets 16 dp of top padding and the screen's bottom margin as
        // bottom padding.
        if (!isNewsHeaderEnabled) {
            fragmentNewsbinding.newsRecyclerView.setPadding(
                0,
                16.toDp(),
                0,
                requireContext().resources.getDimension(com.talvafen.commons.R.dimen.balMarginBottomScreen).toInt()
            )
        }
    }

    /**
     * When the shared ViewModel still holds an article, the detail screen opens again from its
     * cached fields. For that reason needsDetailFromServer is false, and a missing id is sent as
     * -1.
     */
    fun navigateToNewsDetail() {
        newsViewModel.currentNewsDisplaying?.let {
            val bundle = Bundle()
            bundle.putInt(
                "id", it.id ?: -1
            )
            bundle.putString("cover", it.imageUrl)
            bundle.putString(
                "contentType", Article.ContentType.HTML.getType()
            )
            bundle.putString("content", it.content)
            bundle.putString(
                "title", it.title
            )
            bundle.putString(
                "type", HighlightItemTypes.ARTICLE.getType()
            )
            bundle.putBoolean("needsDetailFromServer", false)
            bundle.putBoolean("isVideo", isVideoFragment)
            bundle.putBoolean("playable", it.playable ?: false)

            findNavController().safeNavigate(R.id.action_to_newsDetailFragment, bundle)
        }
    }

    private var pdfContent = false

    /**
     * Turns pull-to-refresh back on and stops its spinner. Called after every news response and on
     * retry failure.
     */
    fun stopRefreshing() {
        if (this::fragmentNewsbinding.isInitialized) {
            fragmentNewsbinding.refreshLayout.isEnabled = true
            fragmentNewsbinding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * Does nothing when the ViewModel reports no further pages. Otherwise it shows the bottom
     * loader and passes the next page to onMoreNewsLoaded. Exceptions are swallowed, so
     * loadingMore can stay true if a step after setting it fails.
     */
    fun askForMoreNews() {
        try {
            if (newsViewModel.hasMoreNews()) {
                loadingMore = true
                fragmentNewsbinding.loaderList.show()
                newsViewModel.launchMoreNews()
                    .observe(viewLifecycleOwner, ::onMoreNewsLoaded)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Inflates without attaching to containerGroup; the base class receives the root through the
     * returned binding.
     */
    override fun binding(): ViewBinding {
        fragmentNewsbinding = FragmentNewsBinding.inflate(layoutInflater, containerGroup, false)
        fragmentNewsbinding.toolbar.setBackButtonVisibility((backBtnEnabled()))
        return fragmentNewsbinding
    }

    /**
     * The default title is empty; subclasses override it to name their tab.
     */
    open fun setBalTitle() = ""

    /**
     * Pull-to-refresh starts disabled so it cannot fire before a list exists. The progress offsets
     * of 100 and 600 are given in raw pixels.
     */
    fun setupRefreshLayout() {
        fragmentNewsbinding.refreshLayout.isEnabled = false
        fragmentNewsbinding.refreshLayout.setOnRefreshListener(this)
        fragmentNewsbinding.refreshLayout.setProgressViewOffset(false, 100, 600)
    }

    /**
     * Saves nothing until the news list has an adapter, so an empty list cannot overwrite a
     * position saved earlier. Both the vertical and the tags list positions are stored in the
     * shared ViewModel.
     */
    fun saveListState() {
        if (fragmentNewsbinding.newsRecyclerView.adapter != null) {
            newsViewModel.listState = fragmentNewsbinding.newsRecyclerView.layoutManager?.onSaveInstanceState()
            newsViewModel.newsTagsState = fragmentNewsbinding.newsTagRecyclerViewId.layoutManager?.onSaveInstanceState()
        }
    }

    fun updateToolbar() {
        fragmentNewsbinding.toolbar.setTitle(setBalTitle())
        if (isVideoFragment) fragmentNewsbinding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                com.talvafen.commons.R.color.balBgPrimary
            )
        ) else fragmentNewsbinding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                com.talvafen.commons.R.color.balBgSecondary
            )
        )
    }

    /**
     * Resets the adapter highlight and the ViewModel selection to the default "all" tag. It then
     * reloads with the refresh flag on, so the list is rebuilt only if the response asks for it.
     */
    fun selectAllTag() {
        try {
            newsTagCategoriesAdapter.setSelectedItem(newsViewModel.getAllItemDefaultTag())
            newsViewModel.setSelectedItem(newsViewModel.getAllItemDefaultTag())
            launchNews(true, newsViewModel.getEndUrlNewsTag(newsViewModel.getAllItemDefaultTag().id.toString()))
        } catch (_: Exception) {
        }
    }

    /**
     * The path taken once connectivity is confirmed. It hides the empty view, repeats the setup of
     * configureView, and shows or hides the tags holder according to showTag.
     */
    fun showNewsContent() {
        fragmentNewsbinding.newsEmptyView.fadeOut(true)
        fragmentNewsbinding.newsRecyclerView.fadeIn()
        fragmentNewsbinding.newsEmptyView.hideEmptyButton()
        setupRefreshLayout()

        initTagsNewsAdapter()
        showHideTagsBar()
        updateToolbar()

        if (isPrimaryTabBar) fragmentNewsbinding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                com.talvafen.commons.R.color.balBgPrimary
            )
        ) else fragmentNewsbinding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                com.talvafen.commons.R.color.balBgSecondary
            )
        )
        if (showTag) {
            fragmentNewsbinding.newsTagRecyclerViewIdHolder.visible()
        } else {
            fragmentNewsbinding.newsTagRecyclerViewIdHolder.gone()
        }

    }

    /**
     * Uses tags the ViewModel has cached when there are any, otherwise fetches them. Either way
     * the news load for the "all" tag follows, or an empty URL when there are no tags. If
     * launchGetTags returns null, nothing is observed and no news load starts here.
     */
    open fun initTagsNewsAdapter() {
        if (!showTag)
            return
        try {
            val tagsLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            fragmentNewsbinding.newsTagRecyclerViewId.layoutManager = tagsLayoutManager
            fragmentNewsbinding.newsTagRecyclerViewId.setHasFixedSize(true)

            newsViewModel.getTagsListCache?.let { tagsList ->
                setupTagsFilters(tagsList)
                setupNewsContent(buildNewsTagUrl(tagsList))
            } ?: run {
                newsViewModel.launchGetTags()?.observe(viewLifecycleOwner) { tagsList ->
                    // The posted lists never hold nulls; a null list counts as no tags.
                    val tags = tagsList.orEmpty().filterNotNull()
                    setupTagsFilters(tags)
                    setupNewsContent(buildNewsTagUrl(tags))
                }
            }

        } catch (_: Exception) {
        }
    }

    /**
     * Records that the device is online, then builds the online screen through showNewsContent.
     */
    override fun internetAvailable() {
        setDeviceConnected(true)
        showNewsContent()
    }

    /**
     * The offline path also hides the tags bar and disables pull-to-refresh, so a swipe cannot
     * start a request.
     */
    override fun internetUnavailable() {
        setDeviceConnected(false)
        showOfflineState()
        fragmentNewsbinding.newsTagRecyclerViewId.gone()
        fragmentNewsbinding.refreshLayout.isEnabled = false
    }

    /**
     * Reuses news the ViewModel already holds, for example after returning to the screen, and
     * fetches only when its list is empty. While offline it shows the offline state instead.
     */
    fun setupNewsContent(url: String = "") {
        if (isDeviceConnected()) {
            if (newsViewModel.news.isEmpty()) {
                launchNews(endUrl = url)
            } else {
                hideLoader()
                buildNewsList(newsViewModel.news)
            }
        } else {
            showOfflineState()
        }
    }


    /**
     * Decides whether an HTML ad must be fetched before the news. Without ads for this tab type,
     * or with the other tab's embedded content present, or with an ad already in htmlCache, news
     * loads directly. Otherwise the first configured ad id is requested, and news loads only after
     * that response arrives.
     */
    fun launchNews(launchNewsWithInternetAvailability: Boolean = false, endUrl: String = "") {
        try {
            val doWeHaveAdsVideoOrNews =
                if (isVideoFragment) HTMLAdsManager.doWeHaveVideoAds() else HTMLAdsManager.doWeHaveNewsAds()

            // A video fragment checks the news tab's embedded content list and a news fragment
            // checks the video tab's; both checks depend on news ads existing.
            val doWeHaveAdVideoOrNewsTab = if (isVideoFragment)
                if (HTMLAdsManager.doWeHaveNewsAds()) {
                    HTMLAdsManager.newsTabEmbeddingAndroidHtmlContentList?.isNotEmpty() == true
                } else {
                    false
                }
            else {
                if (HTMLAdsManager.doWeHaveNewsAds()) {
                    HTMLAdsManager.videoTabEmbeddingAndroidHtmlContentList?.isNotEmpty() == true
                } else false
            }

            when {
                !doWeHaveAdsVideoOrNews -> {
                    launchGetNews(endUrl, launchNewsWithInternetAvailability)
                }

                else -> {
                    doWeHaveAdVideoOrNewsTab.let {
                        when {
                            it == true -> {
                                launchGetNews(endUrl, launchNewsWithInternetAvailability)
                            }

                            else -> {
                                htmlCache?.let {
                                    launchGetNews(endUrl, launchNewsWithInternetAvailability)
                                } ?: run {
                                    // Takes the first entry of this tab type's embedding id list
                                    // as the ad to request.
                                    val adId = if (isVideoFragment) {
                                        HTMLAdsManager.videoTabEmbeddingAndroid!![0]
                                    } else {
                                        HTMLAdsManager.newsTabEmbeddingAndroid!![0]
                                    }
                                    // The news request waits for the ad response, which is then
                                    // cached in both the fragment and the ViewModel so later loads
                                    // skip this branch.
                                    newsViewModel.getAds(adId)
                                        .observe(viewLifecycleOwner) { htmlAdResponse ->
                                            launchGetNews(
                                                endUrl, launchNewsWithInternetAvailability
                                            )
                                            //Cache for memory
                                            newsViewModel.cachedAd = htmlAdResponse
                                            htmlCache = htmlAdResponse
                                        }

                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Just in case
        }
    }

    /**
     * Always asks for page 1 with the given end URL; later pages go through askForMoreNews.
     */
    fun launchGetNews(endUrl: String, launchNewsWithInternetAvailability: Boolean) {
        newsViewModel.launchGetNews(1, endUrl)
            .observe(viewLifecycleOwner) { onNewsLoaded(launchNewsWithInternetAvailability, it) }
    }

    /**
     * Clears all loaders first. For a refresh or tag change, the list is rebuilt only when the
     * response sets needsToRefresh, otherwise the list shown stays as it is. A null response shows
     * the empty state only when no list is on screen yet.
     */
    private fun onNewsLoaded(
        launchNewsWithInternetAvailability: Boolean, newsResponse: NewsResponseModel?
    ) {
        hideLoader()
        stopRefreshing()
        fragmentNewsbinding.loaderList.hide()
        newsResponse?.let {
            when {
                launchNewsWithInternetAvailability -> {
                    if (it.needsToRefresh) {
                        // Clearing both adapters sends buildNewsList into its create branch
                        // instead of updating the old adapter.
                        newsAdapter = null
                        fragmentNewsbinding.newsRecyclerView.adapter = null
                        buildNewsList(newsResponse.newsList)
                    }
                }

                else -> buildNewsList(newsResponse.newsList)
            }
        } ?: run {
            if (fragmentNewsbinding.newsRecyclerView.adapter == null) showEmptyState()
        }

        // loadingMore stays set for 150 ms after the response before paging is allowed again.
        GlobalScope.launch(Dispatchers.Main) {
            delay(150)
            loadingMore = false
        }
    }

    /**
     * Same handling as onNewsLoaded but without the refresh check; the returned list goes to
     * buildNewsList, which updates the existing adapter.
     */
    private fun onMoreNewsLoaded(
        newsResponse: NewsResponseModel?
    ) {
        hideLoader()
        stopRefreshing()
        fragmentNewsbinding.loaderList.hide()
        newsResponse?.let {
            buildNewsList(it.newsList)
        } ?: run {
            if (fragmentNewsbinding.newsRecyclerView.adapter == null) showEmptyState()
        }

        GlobalScope.launch(Dispatchers.Main) {
            delay(150)
            loadingMore = false
        }
    }

    /**
     * The tags holder is hidden as well, since tags are of no use without a list.
     */
    private fun showEmptyState() {
        fragmentNewsbinding.newsRecyclerView.fadeOut()
        fragmentNewsbinding.newsEmptyView.fadeIn()
        fragmentNewsbinding.newsTagRecyclerViewIdHolder.gone()
    }

    /**
     * Replaces the empty view with the offline image and text and adds the offline-content button.
     * It clears the ViewModel's data and sets the primary toolbar color.
     */
    fun showOfflineState() {
        hideLoader()
        showEmptyState()
        setupOfflineButton()
        fragmentNewsbinding.newsEmptyView.setImage(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_no_internet_connection
            )
        )
        fragmentNewsbinding.newsEmptyView.setEmptyText(getString(com.talvafen.commons.R.string.offline_info))
        newsViewModel.clearData()
        fragmentNewsbinding.toolbar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), com.talvafen.commons.R.color.balBgPrimary
            )
        )
    }

    /**
     * The button is tied to lifecycleScope, so its work is bound to the fragment's lifecycle.
     */
    private fun setupOfflineButton() {
        val activity = requireActivity()
        OfflineUtils.setupOfflineContentButton(
            lifecycleScope, activity, fragmentNewsbinding.newsEmptyView
        )
    }

    /**
     * Highlights the tag, stores it as the selection and reloads news for that tag's end URL with
     * the refresh flag on.
     */
    fun selectTag(selectedTag: NewsTagViewData) {
        newsTagCategoriesAdapter.setSelectedItem(selectedTag)
        newsViewModel.setSelectedItem(selectedTag)
        launchNews(true, newsViewModel.getEndUrlNewsTag(selectedTag.id.toString()))
    }

    /**
     * The reload for the selected tag runs only through checkInternetConnection.
     */
    override fun onRefresh() {
        checkInternetConnection { retryCurrentTag() }
    }

    /**
     * Rebuilds the end URL from the current selection. On failure it stops the spinner so
     * pull-to-refresh does not stay stuck.
     */
    private fun retryCurrentTag() {
        try {
            launchNews(
                true,
                newsViewModel.getEndUrlNewsTag(newsViewModel.getSelectedItem().id.toString())
            )
        } catch (e: Exception) {
            stopRefreshing()
        }
    }

    /**
     * Enables pull-to-refresh and shows the empty state for a null or empty list. An existing
     * adapter gets the new items and the saved position back. Otherwise the adapter is built
     * inside a tagsDataNotEmpty observer, because NewsAdapter needs to know whether the tags bar
     * is showing.
     */
    fun buildNewsList(articles: ArrayList<NewsItemResponse>?) {
        try {
            fragmentNewsbinding.refreshLayout.isEnabled = true
            if (articles.isNullOrEmpty()) {
                showEmptyState()
            } else {
                fragmentNewsbinding.newsRecyclerView?.apply {
                    if (newsAdapter != null && fragmentNewsbinding.newsRecyclerView.adapter != null) {
                        newsAdapter?.updateList(articles)
                        newsViewModel.listState?.let { savedListState ->
                            val layoutManager = fragmentNewsbinding.newsRecyclerView.layoutManager
                            layoutManager?.onRestoreInstanceState(savedListState)
                        }
                    } else newsViewModel.tagsDataNotEmpty.observe(viewLifecycleOwner) { tagsBarShowing ->

                        newsAdapter = NewsAdapter(
                            articles,
                            this@BaseNewsVideoFragment,
                            this@BaseNewsVideoFragment,
                            tagsBarShowing,
                            isVideoFragment,
                            isNewsHeaderEnabled)
                        layoutManager = LinearLayoutManager(
                            this@BaseNewsVideoFragment.context, RecyclerView.VERTICAL, false
                        )
                        adapter = newsAdapter
                        newsViewModel.listState?.let { savedListState ->
                            val layoutManager = fragmentNewsbinding.newsRecyclerView.layoutManager
                            layoutManager?.onRestoreInstanceState(savedListState)
                        }

                        // Paging trigger: when scrolling settles with the last item fully visible,
                        // the list state is saved and the next page is requested.
                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(
                                recyclerView: RecyclerView, newState: Int
                            ) {
                                super.onScrollStateChanged(recyclerView, newState)
                                val layoutManager = recyclerView.layoutManager
                                layoutManager?.let {
                                    val totalItemCount = it.itemCount
                                    val lastVisibleItem =
                                        (it as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                                    // Example: with 20 items and item 19 fully visible, 19 + 1 >=
                                    // 20, so this is the last item.
                                    val isLastItem = lastVisibleItem + 1 >= totalItemCount
                                    // The item-count check keeps an empty list from counting as
                                    // scrolled to the end; the loadingMore check stops duplicate
                                    // page requests.
                                    if (totalItemCount > 0 && isLastItem && !loadingMore) {
                                        // Saving first lets buildNewsList restore the same
                                        // position after updateList.
                                        saveListState()
                                        askForMoreNews()
                                    }
                                }
                            }

                            // Each scroll delta is passed on so the tags bar can react to the
                            // scroll direction.
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                super.onScrolled(recyclerView, dx, dy)
                                GlobalScope.launch(Dispatchers.IO) {
                                    notifyScrollUpAndDown(dy)
                                    delay(800)
                                }
                            }
                        })
                    }
                    fragmentNewsbinding.newsRecyclerView.fadeIn()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Ignored while offline. A delta above 2 px calls showTagsBar and one below -2 px calls
     * hideTagsBar, while small jitter in between changes nothing.
     */
    fun notifyScrollUpAndDown(dy: Int) {
        if (!isDeviceConnected()) return
        GlobalScope.launch(Dispatchers.IO) {
            if (dy > 2) {
                newsViewModel.showTagsBar()
                delay(500)
            } else if (dy < -2) {
                newsViewModel.hideTagsBar()
                delay(500)
            }
            delay(500)
        }
    }

    /**
     * The bar is shown, and listens for scroll-driven hiding, only after tagsDataNotEmpty posts
     * true; a false value leaves its visibility as it is.
     */
    open fun showHideTagsBar() {
        try {
            fragmentNewsbinding.newsTagRecyclerViewId.let { }
            newsViewModel.tagsDataNotEmpty.observe(viewLifecycleOwner) { shouldShowTagsBar ->
                if (shouldShowTagsBar) {
                    fragmentNewsbinding.newsTagRecyclerViewId.visibility =
                        View.VISIBLE
                    // A true value slides the tags bar out of sight
                    newsViewModel.shouldShowHideTagsBarAfterScroll.observe(viewLifecycleOwner) { hideTags ->
                        fragmentNewsbinding.newsTagRecyclerViewId.apply {
                            if (hideTags == true) {
                                // Slides the bar up by its own height before marking it invisible;
                                // the other branch slides it back to 0.
                                animate().translationY(-height.toFloat())
                                visibility = View.INVISIBLE
                            } else {
                                visibility = View.VISIBLE
                                animate().translationY(0f)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Finds the article by id among the ViewModel's detail entries and compares their updated
     * values. Example: stored "A" against incoming "B" gives true, equal values give false, and an
     * article that is not found counts as updated.
     */
    fun isNewsUpdated(article: NewsItemResponse): Boolean {
        for (newsItem in newsViewModel.newsDetail) {
            if (newsItem?.id == article.id) {
                return newsItem?.updated != article.updated
            }
        }
        return true
    }

    /**
     * With no tags the end URL stays empty; otherwise news loads for the default "all" tag.
     */
    fun buildNewsTagUrl(tagsList: List<NewsTagViewData>): String = if (tagsList.isNotEmpty()) {
        newsViewModel.getEndUrlNewsTag(newsViewModel.getAllItemDefaultTag().id.toString())
    } else ""

    /**
     * A locked item is not opened here. Its payload, updated flag and video mode are posted on the
     * default EventBus as a LockElementEvent.
     */
    override fun onLockItemClick(
        news: NewsItemResponse
    ) {
        EventBus.getDefault().post(
            LockElementEvent(
                payloadData = Payload.VideoPayload(
                    news.mapNewsItemToPayload(), isNewsUpdated(news), isVideoFragment
                )
            )
        )
    }

    /**
     * Opens the detail screen for the tapped item through FragmentNavigator, passing whether it
     * changed since it was last stored.
     */
    override fun onNewsItemClick(
        news: NewsItemResponse
    ) {
        FragmentNavigator.openNewsDetail(
            requireActivity(), news.mapNewsItemToPayload(), isNewsUpdated(news), isVideoFragment)
    }

    /**
     * Saves scroll positions only when the ViewModel exists, since onPause may run without it.
     */
    override fun onPause() {
        super.onPause()

        if (this::newsViewModel.isInitialized) {
            saveListState()
        }
    }

    /**
     * Marks that the first resume has happened; see reloadData.
     */
    override fun onResume() {
        super.onResume()
        if (reloadData && this::newsViewModel.isInitialized) {
            newsViewModel.currentNewsDisplaying = null
        }
        reloadData = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so the news, tags, ad cache and scroll states outlive this
        // fragment's view. A new fragment instance starts from that stored data.
        newsViewModel = ViewModelProvider(requireActivity())[NewsViewModel::class.java]
        // Runs right after the ViewModel is obtained, so an article still stored as displaying
        // reopens as soon as the fragment is created.
        navigateToNewsDetail()
    }

}
