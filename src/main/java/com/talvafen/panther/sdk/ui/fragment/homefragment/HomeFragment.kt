/*
 * Shows the home tab from state held in two activity-scoped view models, so a recreated view
 * reuses a loaded timeline instead of requesting it again. configureView wires the toolbar,
 * pull-to-refresh and observers, then requests the screens only when PlayListVM.timeLine is empty.
 * The timeLineLiveData observer writes the list back into timeLine and shows its first entry. The
 * error observer shows an empty or offline view only when nothing is held. Connectivity callbacks
 * and EventBus events (app state, refresh, screen selection) feed the same reload path, and
 * onPause saves the scroll positions that the next filter bar and timeline restore.
 */
package com.talvafen.panther.sdk.ui.fragment.homefragment

import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.db.TimeLine
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.commons.utils.AppStateEvent
import com.talvafen.panther.sdk.databinding.FragmentHomeBinding
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.toDp
import com.talvafen.panther.sdk.feature.home.model.HomeFilter
import com.talvafen.panther.sdk.feature.home.model.RefreshEvent
import com.talvafen.panther.sdk.feature.home.model.SelectScreenEvent
import com.talvafen.panther.sdk.feature.home.vm.HomeViewModel
import com.talvafen.panther.sdk.feature.offline.OfflineUtils
import com.talvafen.panther.sdk.ui.fragment.customfragment.ContentFilterAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * The home screen of the root graph: the app's home screens (playlist groups) as a filter bar and
 * the selected screen's sections timeline, driven by the activity-scoped [PlayListVM] (screens
 * list, timeline, errors) and [HomeViewModel] (scroll position). Pull-to-refresh reloads the
 * screens; weather, traffic and search buttons appear in the toolbar when the app has them.
 */
class HomeFragment : BALBaseFragment() {

    /**
     * Set in binding() and cleared in onDestroyView. Callbacks that can arrive without a view
     * (connectivity, refreshData, onPause) check it for null before touching any view.
     */
    private var homeBinding: FragmentHomeBinding? = null
    /**
     * Throws when read outside the view's lifetime, so only code that runs with a view uses it.
     */
    private val binding: FragmentHomeBinding
        get() = homeBinding!!

    /**
     * Activity scope lets the timeline, filters and saved tag-bar state outlive this fragment's
     * view; FragmentPodcastList reads the same instance.
     */
    private val playListVM: PlayListVM by lazy {
        ViewModelProvider(requireActivity())[PlayListVM::class.java]
    }

    /**
     * Holds the sections list position across view recreation; clearData is called wherever a
     * saved position must not be applied to the next timeline.
     */
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(requireActivity())[HomeViewModel::class.java]
    }

    /**
     * Kept so onSelectScreenEvent can move the highlighted filter; it is null before any filters
     * arrive and after the view is destroyed.
     */
    private var filterAdapter: ContentFilterAdapter? = null

    override fun binding(): ViewBinding {
        // The binding is stored in homeBinding as well as returned, because every other method
        // reaches the views through it.
        return FragmentHomeBinding.inflate(layoutInflater, containerGroup, false).also {
            homeBinding = it
        }
    }

    override fun configureView() {
        super.configureView()
        callNetworkConnection()
        // The view model gets the connection state read at this point; internetAvailable and
        // internetUnavailable keep it current afterwards.
        playListVM.isDeviceConnected = isDeviceConnected
        binding.toolbar.setTitle(getString(R.string.tabbar_home))
        binding.toolbar.setBackButtonVisibility(backBtnEnabled())
        binding.homeSectionsContainer.setPaddingBottomList()
        binding.rvHomeFilter.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        setupToolbarActions()
        setupRefreshLayout()
        observeViewModel()

        // A timeline the activity-scoped model still holds (view recreated) reaches the new view
        // through the observers, without a new request.
        if (playListVM.timeLine.isEmpty()) {
            // Offline with nothing held, the offline view is shown, but the request below is still
            // made.
            if (!isDeviceConnected) internetUnavailable()
            showLoader()
            // Records this load as the last refresh, so the check in onAppStateEvent counts from
            // now.
            RefreshDataManager.saveLastRefreshDataDate()
            playListVM.getAllScreen()
        }
    }

    /**
     * Each addRightViews call appends one icon, in the order weather, traffic, search; an icon
     * whose drawable is missing gives an empty list.
     */
    private fun setupToolbarActions() {
        val tint = ContextCompat.getColor(requireContext(), R.color.balIconPrimary)
        // A null weatherArticleId adds no weather button; trafficArticleId works the same way
        // below.
        BALPlayer.weatherArticleId?.let { id ->
            binding.toolbar.addRightViews(
                listOfNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.ic_weather)),
                tint,
                20.toDp()
            ) { openArticle(id) }
        }
        BALPlayer.trafficArticleId?.let { id ->
            binding.toolbar.addRightViews(
                listOfNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.ic_traffic)),
                tint,
                20.toDp()
            ) { openArticle(id) }
        }
        if (BALPlayer.searchHomeEnabled) {
            binding.toolbar.addRightViews(
                listOfNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.ic_search)),
                tint,
                20.toDp()
            ) {
                val bundle = Bundle().apply { putBoolean("showBack", true) }
                findNavController().safeNavigate(R.id.action_to_searchFragment, bundle)
            }
        }
        // Both article buttons on the right leave no room for a centred title.
        val gravity = if (BALPlayer.weatherArticleId != null && BALPlayer.trafficArticleId != null) {
            // For example, with both article ids set the title goes left; with one of them, or
            // with only search, it stays centred.
            Gravity.LEFT
        } else {
            Gravity.CENTER
        }
        binding.toolbar.setTitleAlignment(gravity)
    }

    /**
     * Only the article id is passed, with needsDetailFromServer set to true, and the detail screen
     * receives nothing else about the article.
     */
    private fun openArticle(id: Int) {
        val bundle = Bundle().apply {
            putInt("id", id)
            putBoolean("needsDetailFromServer", true)
        }
        findNavController().safeNavigate(R.id.action_to_newsDetailFragment, bundle)
    }

    private fun setupRefreshLayout() {
        // Disabled while offline; internetAvailable and internetUnavailable switch it afterwards.
        binding.refreshLayout.isEnabled = isDeviceConnected
        binding.refreshLayout.setOnRefreshListener {
            checkInternetConnection {
                if (isDeviceConnected) {
                    // The saved position is dropped before the reload, so the new timeline is not
                    // scrolled to the old one.
                    homeViewModel.clearData()
                    refreshData()
                } else {
                    // No answer will come to stop the spinner, so it is stopped here.
                    binding.refreshLayout.isRefreshing = false
                    internetUnavailable()
                }
            }
        }
    }

    private fun observeViewModel() {
        // Every emission builds a new adapter, replacing the previous one.
        playListVM.filterListData.observe(viewLifecycleOwner) { showFilters(it) }
        playListVM.showHomeFilter.observe(viewLifecycleOwner) { show ->
            binding.rvHomeFilter.isVisible = show
        }
        // The scroll-driven show or hide applies only while showHomeFilter is true, so scrolling
        // never reveals a bar that showHomeFilter hid.
        playListVM.shouldShowHideTagsBarAfterScroll.observe(viewLifecycleOwner) { show ->
            if (playListVM.showHomeFilter.value == true) binding.rvHomeFilter.isVisible = show
        }
        // Copying into timeLine lets the empty checks in configureView, the error observer and the
        // connectivity callbacks see what is on screen. An empty list stops the loaders but leaves
        // the view unchanged.
        playListVM.timeLineLiveData.observe(viewLifecycleOwner) { timeLines ->
            playListVM.timeLine = timeLines
            binding.refreshLayout.isRefreshing = false
            hideLoader()
            timeLines.firstOrNull()?.let { showTimeLine(it) }
        }
        playListVM.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled() ?: return@observe
            binding.refreshLayout.isRefreshing = false
            hideLoader()
            // A timeline already on screen stays; the empty view only replaces nothing.
            if (playListVM.timeLine.isEmpty()) {
                if (isDeviceConnected) showEmptyState() else showOfflineState()
            }
        }
    }

    private fun showFilters(filters: List<HomeFilter>) {
        // A click drops the saved position and shows the loader; the timeline or error observer
        // hides the loader when the selected screen answers.
        val adapter = ContentFilterAdapter(filters) { filter ->
            homeViewModel.clearData()
            showLoader()
            playListVM.selectHomeFilterItem(filter.screenId)
        }
        filterAdapter = adapter
        binding.rvHomeFilter.adapter = adapter
        // The horizontal position saved in onPause is applied to the new adapter.
        playListVM.homeTagsState?.let {
            binding.rvHomeFilter.layoutManager?.onRestoreInstanceState(it)
        }
    }

    private fun showTimeLine(timeLine: TimeLine) {
        // The timeline replaces any empty or offline view shown earlier.
        binding.containerOffline.isVisible = false
        binding.homeSectionsContainer.isVisible = true
        binding.homeSectionsContainer.setup(
            activity = requireActivity(),
            sectionsList = timeLine.sections.orEmpty(),
            timeLine = timeLine,
            sponsorImage = BALPlayer.sponsorImage,
            sponsorUrl = BALPlayer.sponsorUrl,
            isDeviceConnected = isDeviceConnected,
            selectedHomeScreenId = playListVM.selectedHomeFilter(),
            isShowHomeFilter = playListVM.showHomeFilter.value == true
        )
        // The saved position belongs to the first timeline shown after the view is recreated.
        homeViewModel.listState?.let {
            binding.homeSectionsContainer.restoreInstance(it)
            // Clearing after use keeps later timelines from a filter change or a refresh from
            // jumping to the old position.
            homeViewModel.clearData()
        }
    }

    private fun showEmptyState() {
        binding.homeSectionsContainer.isVisible = false
        binding.containerOffline.isVisible = true
        binding.containerOffline.setEmptyText(getString(R.string.somethingWentWrong))
        // Unlike the offline state, the error view offers no button.
        binding.containerOffline.hideEmptyButton()
    }

    private fun showOfflineState() {
        binding.homeSectionsContainer.isVisible = false
        binding.containerOffline.isVisible = true
        binding.containerOffline.setImage(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_internet_connection)
        )
        binding.containerOffline.setEmptyText(getString(R.string.offline_info))
        // The button gets the view's lifecycleScope, so coroutines it launches are cancelled when
        // the view is destroyed.
        OfflineUtils.setupOfflineContentButton(
            viewLifecycleOwner.lifecycleScope,
            requireActivity(),
            binding.containerOffline
        )
    }

    /**
     * Reloads the screens list and with it the selected screen's timeline.
     */
    private fun refreshData() {
        // Without a view only the request is made; the observers show the result once a view
        // exists.
        if (homeBinding != null) showLoader()
        playListVM.refreshData()
    }

    override fun internetAvailable() {
        super.internetAvailable()
        // Set before the view check, so the view model stays current even when no view exists.
        playListVM.isDeviceConnected = true
        if (homeBinding == null) return
        binding.refreshLayout.isEnabled = true
        // Nothing was shown while offline, so the screens are requested again.
        if (playListVM.timeLine.isEmpty()) {
            showLoader()
            playListVM.getAllScreen()
        }
    }

    override fun internetUnavailable() {
        super.internetUnavailable()
        playListVM.isDeviceConnected = false
        if (homeBinding == null) return
        binding.refreshLayout.isEnabled = false
        // With a timeline on screen, losing the connection keeps it and only disables
        // pull-to-refresh.
        if (playListVM.timeLine.isEmpty()) showOfflineState()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when an already registered subscriber registers again, so registration
        // is checked first.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Events are received only between onStart and onStop, so a stopped home tab neither
        // reloads nor switches screens.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Coming back to the app reloads at most once per [RefreshDataManager.REFRESH_INTERVAL_HOURS].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppStateEvent(event: AppStateEvent) {
        if (RefreshDataManager.isNeedToRefreshData()) refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        // A refresh asked for elsewhere reloads at once, without the connection check done by
        // pull-to-refresh.
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectScreenEvent(event: SelectScreenEvent) {
        // An event without a screen id is ignored.
        val screenId = event.screenId ?: return
        Timber.d("HomeFragment: selecting screen $screenId")
        playListVM.selectHomeFilterItem(screenId)
        // The filter bar is updated separately from the view model, so its highlight matches a
        // screen chosen from outside; with no adapter only the view model changes.
        filterAdapter?.selectFilter(screenId)
    }

    override fun onPause() {
        super.onPause()
        if (homeBinding == null) return
        // The timeline position goes to HomeViewModel and the tag-bar position to PlayListVM;
        // showTimeLine and showFilters restore them.
        homeViewModel.listState = binding.homeSectionsContainer.onSaveInstance()
        playListVM.homeTagsState = binding.rvHomeFilter.layoutManager?.onSaveInstanceState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        homeBinding = null
        // The adapter is dropped with the views, so onSelectScreenEvent cannot reach an adapter of
        // a destroyed view.
        filterAdapter = null
    }
}
