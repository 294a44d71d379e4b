/*
 * Hosts every screen of the player in one NavHost whose graph is swapped: the root graph for
 * onboarding and login, or the graph of the tab chosen on the tab bar. onCreate picks the start
 * screen, and loadTabs fetches the navigation items and selects the first. The bar's listener then
 * calls showTab, which sets the graph with its arguments. Pending deep links live in BALPlayer's
 * static fields; resolveDeeplink and the methods it calls read each field and reset it, so a link
 * opens once. Fragments steer the activity through EventBus events, received only between onStart
 * and onStop.
 */
package com.talvafen.panther.sdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.car.app.connection.CarConnection
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.talvafen.analytics.sdk.InAppReviewManager
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.events.ItemTypeSelected
import com.talvafen.commons.events.LockElementEvent
import com.talvafen.commons.managers.BALPayloadManager
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.rest.BALRestErrorManager
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.BALPlayerApplication
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.data.timeline.TimelineDataStore
import com.talvafen.panther.sdk.databinding.ActivityBalPlayerBinding
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.feature.auto.AutoConnectionDetector
import com.talvafen.panther.sdk.feature.deeplink.DeeplinkManager
import com.talvafen.panther.sdk.feature.login.entities.LoginRedirectType
import com.talvafen.panther.sdk.feature.login.entities.Navigate2LoginEvent
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.feature.navigation.model.NavigationItem
import com.talvafen.panther.sdk.feature.navigation.repo.NavigationRepository
import com.talvafen.panther.sdk.feature.navigation.repo.NavigationResult
import com.talvafen.panther.sdk.feature.news.ui.NewsFragment
import com.talvafen.panther.sdk.feature.news.ui.VideoFragment
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.feature.playlist.PlaylistRepository
import com.talvafen.panther.sdk.feature.settings.ui.RecentlyPlayedFragment
import com.talvafen.panther.sdk.feature.voucher.ui.WalletFragment
import com.talvafen.panther.sdk.managers.BALPlayerSkipManager
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.talvafen.panther.sdk.ui.fragment.FragmentNavigator
import com.talvafen.panther.sdk.ui.fragment.homefragment.Navigate2HomeEvent
import com.talvafen.panther.sdk.ui.fragment.homefragment.PlayListVM
import com.talvafen.panther.sdk.ui.fragment.newsfragment.ArticlesNavigator
import com.talvafen.panther.sdk.ui.fragment.newsfragment.NewsNavigationEvent
import com.talvafen.panther.sdk.ui.fragment.standardcontent.StandardContentFragment
import com.talvafen.panther.sdk.ui.playerView.PlayerSkipEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The single activity of the player: a NavHost over the root graph (onboarding, login) or the
 * graph of the selected tab, and the tab bar built from the app's navigations.
 */
class BALPlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBalPlayerBinding
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * Holds only items whose screen type has a navigation graph. While empty, the tab bar stays
     * hidden and onNewIntent leaves deep links pending.
     */
    private var navigationItems: List<NavigationItem> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBalPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The mini and full-screen players, the Google client and the skip banners work in this activity.
        BALPlayerApplication.balPlayerActivity = this
        BALPlayerSkipManager.instance(applicationContext).setActivity(this)
        BALPlayerManager.getInstance().startPlayerService(this)
        // The error dialogs of the REST calls need a screen's context.
        BALRestErrorManager.instance.init(this)

        // The cast throws if the container isn't a NavHostFragment, so the layout must hold one
        // under balMainContainer.
        val navHost = supportFragmentManager.findFragmentById(R.id.balMainContainer) as NavHostFragment
        navController = navHost.navController
        BALPlayerManager.getInstance().updateNavController(navController)
        // Runs on every destination change, including the first destination of each graph set
        // later, keeping the tab bar in step.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            updateTabBarVisibility(destination)
        }

        // showTab runs only from this listener; elsewhere tabs are chosen with selectItem.
        binding.dynamicTabBarView.setOnTabSelectedListener { showTab(it) }
        // LiveData delivers only while the activity is at least started.
        CarConnection(this).type.observe(this) { onConnectionStateUpdated(it) }
        // The collector runs until lifecycleScope is cancelled when the activity is destroyed.
        lifecycleScope.launch { TimelineDataStore.timelineFlow.collect(TimeLineCollector(this@BALPlayerActivity)) }

        // A re-created activity keeps the graph its NavHost restored.
        // Its tab items are loaded again, without opening a tab over that graph.
        if (savedInstanceState == null) showStartScreen() else lifecycleScope.launch {
            // A non-numeric apiKey becomes app id 0; a failed result leaves no tabs.
            val result = NavigationRepository.getNavigations(BALPlayer.apiKey.toIntOrNull() ?: 0)
            navigationItems = (result as? NavigationResult.Success)?.data
                ?.filter { it.getScreenType().navigationGraphId != null }
                .orEmpty()
            binding.dynamicTabBarView.setItems(navigationItems)
            // The listener may already have run for the restored destination while the list was
            // empty, hiding the bar, so visibility is recomputed once the items exist.
            navController.currentDestination?.let { updateTabBarVisibility(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        InAppReviewManager.requestReviewIfEligible(this)
    }

    override fun onStop() {
        // Events posted while stopped are not received here.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        // Identity check: if a newer activity has already registered itself, destroying this older
        // one must not null out its reference.
        if (BALPlayerApplication.balPlayerActivity === this) BALPlayerApplication.balPlayerActivity = null
        super.onDestroy()
    }

    /** A link opened while the app runs brings this screen forward (BALPlayer.startBALSDK). */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // With no items yet, the link stays in BALPlayer's fields; loadTabs resolves it after its
        // first tab is selected.
        if (navigationItems.isNotEmpty()) resolveDeeplink()
    }

    /**
     * Onboarding until it was shown once (when the app gives onboarding items), then the tabs with
     * a valid session or login without.
     */
    private fun showStartScreen() {
        // Example: onboarding not yet shown and items given leads to onboarding even with a valid
        // session; already shown with a session leads to tabs; otherwise login.
        val onboardingShowed = BALSharedPreferencesManager.getInstance().getBoolean("ONBOARDING_SHOWED", false)
        when {
            !onboardingShowed && BALPlayer.onboardingItems.isNotEmpty() -> navController.setGraph(R.navigation.bal_nav_graph)
            LoginRepository.instance.hasValidSession() -> loadTabs()
            else -> showLoginGraph()
        }
    }

    private fun showLoginGraph() {
        // The start destination is changed before the graph is assigned, so the graph opens
        // straight at login instead of its default start.
        navController.graph = navController.navInflater.inflate(R.navigation.bal_nav_graph).also {
            it.setStartDestination(R.id.login_navigation)
        }
    }

    /**
     * Loads the navigations (cached for a day) and opens the first tab, or the tab a deep link
     * names.
     */
    private fun loadTabs() {
        // The news and video feeds' HTML ads of this start's config, fetched with the first tabs.
        if (navigationItems.isEmpty()) ViewModelProvider(this)[PlayListVM::class.java].getConAds()
        // onNavigate2Home calls this on every return home, so the items are fetched again and the
        // first tab reselected each time.
        lifecycleScope.launch {
            val appId = BALPlayer.apiKey.toIntOrNull() ?: 0
            val result = NavigationRepository.getNavigations(appId)
            navigationItems = (result as? NavigationResult.Success)?.data
                ?.filter { it.getScreenType().navigationGraphId != null }
                .orEmpty()
            binding.dynamicTabBarView.setItems(navigationItems)
            // With no items, nothing is selected and pending deep links stay unresolved.
            val first = navigationItems.firstOrNull() ?: return@launch
            binding.dynamicTabBarView.selectItem(first)
            // Runs after the first tab is selected, so a tab named by the link replaces it.
            resolveDeeplink()
        }
    }

    /**
     * Opens the tab's graph; every tab screen reads its own keys from the start arguments.
     */
    private fun showTab(item: NavigationItem) {
        val graphId = item.getScreenType().navigationGraphId ?: return
        // Children travel as a JSON string, null when the item has none.
        val children = item.children?.let { Gson().toJson(it) }
        val args = Bundle().apply {
            putInt(StandardContentFragment.ARG_NAVIGATION_ITEM_ID, item.id)
            putString(StandardContentFragment.ARG_NAVIGATION_ITEM_NAME, item.name.orEmpty())
            putString(StandardContentFragment.ARG_NAVIGATION_ITEM_SLUG, item.slug.orEmpty())
            putString(StandardContentFragment.ARG_NAVIGATION_CHILDREN, children)
            // True only for the item equal to the first of the loaded list.
            putBoolean(StandardContentFragment.ARG_IS_FIRST_TAB, item == navigationItems.firstOrNull())
            putString(NewsFragment.ARG_NAVIGATION_NAME, item.name)
            putString(VideoFragment.ARG_CUSTOM_TITLE, item.name)
            putBoolean(RecentlyPlayedFragment.EXTRAS_IS_FROM_HOME, true)
        }
        val graph = navController.navInflater.inflate(graphId)
        // Recently played shares the For-me graph and opens at its list.
        if (item.getScreenType() == ScreenType.RECENTLY_PLAYED) graph.setStartDestination(R.id.recentlyPlayedFragment)
        // currentDestination is null until some graph has been set; in that case the else branch
        // sets this one.
        if (navController.currentDestination != null && navController.graph == graph) {
            // NavController keeps a graph equal to the one set, so a tab of the same graph as the
            // one shown opens the start screen again with its own arguments.
            navController.navigate(graph.startDestinationId, args, NavOptions.Builder().setPopUpTo(graph.id, true).build())
        } else {
            // setGraph replaces the whole back stack with the new graph's start destination, given
            // args.
            navController.setGraph(graph, args)
        }
    }

    /**
     * The tab bar shows once tabs are loaded, except on onboarding and login screens.
     */
    private fun updateTabBarVisibility(destination: NavDestination) {
        // Walking parents catches every screen nested inside the login graph, not just its root.
        val outsideTabs = destination.id == R.id.onboardingFragment ||
            destination.hierarchy().any { it.id == R.id.login_navigation }
        binding.dynamicTabBarView.visibility =
            if (navigationItems.isEmpty() || outsideTabs) View.GONE else View.VISIBLE
    }

    /**
     * Yields the destination itself, then each parent graph up to the root.
     */
    private fun NavDestination.hierarchy(): Sequence<NavDestination> = generateSequence(this) { it.parent }

    fun selectForMeTab() {
        // The first For-me or Recently played tab; with neither, nothing changes.
        val forMe = navigationItems.firstOrNull {
            it.getScreenType() == ScreenType.FOR_ME || it.getScreenType() == ScreenType.RECENTLY_PLAYED
        } ?: return
        binding.dynamicTabBarView.selectItem(forMe)
    }

    /**
     * The car connection type: not connected, native or projection (AutoConnectionDetector's
     * values).
     */
    fun onConnectionStateUpdated(connectionType: Int) {
        // Native and projection both count as Android Auto; only not-connected clears it.
        AutoConnectionDetector.setAndroidAuto(connectionType != AutoConnectionDetector.CONNECTION_TYPE_NOT_CONNECTED)
    }

    /**
     * A deep-linked playlist opens from the stored timeline that lists it, or else from its detail
     * (no stored screen may list it yet).
     */
    fun onTimeLineUpdated() {
        val albumId = BALPlayer.albumId
        // A non-positive id means no playlist link is pending.
        if (albumId <= 0) return
        val trackId = BALPlayer.trackId
        val deeplinkAction = BALPlayer.deeplinkAction
        // Reset before the lookup, so a later call (another timeline update) finds nothing and the
        // playlist opens once.
        BALPlayer.resetAlbum()
        BALPlayer.resetTrack()
        BALPlayer.resetDeeplinkAction()
        lifecycleScope.launch {
            // Database and network run on the IO dispatcher. The stored timelines are searched
            // first, and the detail is requested synchronously only when none lists the id. Any
            // exception or empty body becomes null and ends the launch without opening anything.
            val album = withContext(Dispatchers.IO) {
                PantherDb.getDatabase(this@BALPlayerActivity).timeLineDao.getAll()
                    .firstNotNullOfOrNull { line -> line.playlists.find { it.id == albumId } }
                    ?.let { Album.convertFromPlaylist(it) }
                    ?: runCatching {
                        PlaylistRepository(this@BALPlayerActivity)
                            .testDetailResponse("${BALEndPoints.playlistGroup}/playlist/$albumId").execute().body()
                    }.getOrNull()?.let { Album.convertFromDetailResponse(it) }
            } ?: return@launch
            // Back on the main thread, with the trackId and deeplinkAction read before the reset.
            FragmentNavigator.openDetailScreen(
                activity = this@BALPlayerActivity,
                album = album,
                idToOpen = trackId,
                deeplinkAction = deeplinkAction
            )
        }
    }

    /**
     * A deep-linked article or PDF opens over the selected tab, unless the link's access level is
     * above the user's: then the lock is raised, as for a locked item of a list.
     */
    private fun openLinkedItem() {
        val articleId = BALPlayer.articleId
        val pdfId = BALPlayer.pdfId
        val accessLevel = BALPlayer.accessLevel
        BALPlayer.resetArticle()
        BALPlayer.resetPDF()
        BALPlayer.resetAccessLevel()
        // All three fields are already reset here. Example: articleId 5 and pdfId 0 opens the
        // article; both positive opens the article and drops the PDF id.
        if (articleId <= 0 && pdfId <= 0) return
        val userType = BALSharedPreferencesManager.getInstance().getString("user_type", "")
        if (!UserTypeUtils.isItemUnlocked(userType, accessLevel)) {
            // Handled by onLockElement in this activity while it is registered; a null
            // paymentAllowed counts as payment not allowed.
            EventBus.getDefault().post(
                LockElementEvent(
                    BALPlayer.paymentAllowed?.isPaymentAllowed == true,
                    UserTypeUtils.mapItemType(accessLevel),
                    userType,
                    accessLevel,
                    true
                )
            )
        } else if (articleId > 0) {
            FragmentNavigator.openNewsDetail(
                this, Payload.VideoPayload.News(articleId, null, null), needsDetailFromServer = true, isVideo = false
            )
        } else {
            FragmentNavigator.openPDFDetail(this, pdfId)
        }
    }

    /**
     * A stored short link is read from the deeplink service first; then the tab (or the tab
     * holding the child screen) the link names is selected, a pushed voucher opened in the wallet
     * and a linked playlist opened.
     */
    private fun resolveDeeplink() {
        val shareUrl = BALPlayer.shareUrl
        // A short link takes priority: it is cleared first, resolved asynchronously and its fields
        // copied into BALPlayer. This method then runs again on the UI thread with no short link
        // left, whether or not data came back.
        if (shareUrl.isNotEmpty()) {
            BALPlayer.resetShareUrl()
            DeeplinkManager.getDeeplinkData(shareUrl) { data ->
                if (data != null) {
                    BALPlayer.prepareDeeplinkProperties(
                        albumId = data.playlistId ?: 0,
                        trackId = data.trackId ?: 0,
                        articleId = data.articleId ?: 0,
                        pdfId = data.pdfId ?: 0,
                        deeplinkAction = data.action.orEmpty(),
                        accessLevel = data.accessLevel.orEmpty(),
                        screenId = data.screenId.orEmpty()
                    )
                }
                // The callback may run off the main thread, and navigation needs the main thread.
                runOnUiThread { resolveDeeplink() }
            }
            return
        }
        // An empty or non-numeric screen id gives null and no tab change.
        val screenId = BALPlayer.screenId.toIntOrNull()
        if (screenId != null) {
            BALPlayer.resetScreenId()
            // Example: screenId 42, a child of tab 7, selects tab 7 and then passes 42 to
            // postScreenSelect; a top-level match is selected directly.
            val tab = navigationItems.firstOrNull { it.id == screenId }
                ?: navigationItems.firstOrNull { item -> item.children.orEmpty().any { it.id == screenId } }
            if (tab != null) {
                binding.dynamicTabBarView.selectItem(tab)
                if (tab.id != screenId) lifecycleScope.launch { postScreenSelect(screenId) }
            }
        }
        // Navigation comes before the reset because the bundle reads BALPlayer.voucherId.
        if (BALPlayer.voucherId.isNotEmpty()) {
            navController.safeNavigate(R.id.action_to_navigation_wallet, bundleOf(WalletFragment.EXTRA_VOUCHER_ID to BALPlayer.voucherId))
            BALPlayer.resetVoucher()
        }
        // Playlist links open before article or PDF links; each step reads and resets its own
        // fields.
        onTimeLineUpdated()
        openLinkedItem()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavigate2Home(event: Navigate2HomeEvent) {
        // Tabs reload on every home event, including the one after login.
        loadTabs()
        val payload = BALPayloadManager.payloadData
        // A pending answer-question payload is answered after a delay, once the tabs have started
        // loading.
        if (payload is Payload.AnswerQuestionPayload) {
            lifecycleScope.launch { answerAfterDelay(payload) }
        }
        // Set by onLockElement when a guest left a premium item for login.
        if (BALPayloadManager.requirePremium) navigateToPremium(this)
    }

    /**
     * Login opens over the current screen, so backing out returns there; from onboarding, with
     * no graph set or when the session expired, login becomes the root.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavigate2Login(event: Navigate2LoginEvent) {
        val current = navController.currentDestination
        // Example: session expired inside a tab makes login replace the tab graph as root; a
        // normal redirect from a tab pushes login over it; already inside login, nothing happens.
        if (current == null || current.id == R.id.onboardingFragment || event.type == LoginRedirectType.SESSION_EXPIRED) {
            showLoginGraph()
        } else if (current.hierarchy().none { it.id == R.id.login_navigation }) {
            navController.safeNavigate(R.id.action_to_login_navigation)
        }
    }

    /**
     * Guests go to login, keeping the payload and whether premium is needed after it; registered
     * users on premium content go to payment when payment is allowed. An event without a user
     * type is for the stored one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLockElement(event: LockElementEvent) {
        // For-me items count as premium for the lock.
        val premiumItem = event.itemTypeSelected == ItemTypeSelected.PREMIUM_ITEM_SELECTED ||
            event.itemTypeSelected == ItemTypeSelected.FOR_ME_SELECTED
        val userType = event.userType ?: BALSharedPreferencesManager.getInstance().getString("user_type", "")
        if (UserTypeUtils.isUserTypeGuest(userType)) {
            BALPayloadManager.setupPayloadData(event.payloadData)
            // Example: a guest taps a premium item while isPremiumActivated is true, so
            // requirePremium is set and onNavigate2Home sends them to payment after login; a guest
            // on a non-premium item just logs in.
            BALPayloadManager.requirePremium = premiumItem && event.isPremiumActivated
            navController.safeNavigate(R.id.action_to_login_navigation)
        } else if (premiumItem && event.isPremiumActivated) {
            // Non-guests on other items, or when isPremiumActivated is false, get no navigation.
            BALPayloadManager.setupPayloadData(event.payloadData)
            navigateToPremium(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewsNavigation(event: NewsNavigationEvent) {
        val article = event.article
        // A null image URL and news tag become empty strings, and a null playable becomes false.
        ArticlesNavigator.showArticlesFragment(
            activity = this,
            id = article.id,
            imageUrl = article.image_url.orEmpty(),
            externalLink = article.external_link,
            contentType = article.contentType,
            content = article.content,
            htmlContent = article.htmlContent,
            title = article.title,
            type = event.type,
            newsTag = article.newsMainTag.orEmpty(),
            isArticleContest = event.isArticleContest,
            playable = article.playable ?: false
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerSkip(event: PlayerSkipEvent) {
        // Every skip event shows the no-skips-remaining banner.
        BALSnackBarUtils.show(this, getString(R.string.skipBanner_noskipRemained))
    }
}
