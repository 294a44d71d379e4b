/*
 * configureView wires up the toolbar, chip bar, pull-to-refresh and observers. It then either
 * shows the timeline the view model still holds or requests the selected group. Results and errors
 * come back through the view model's LiveData, which hides the loader and picks the timeline, the
 * empty view or the offline view. The connectivity callbacks turn refresh on or off, and they
 * reload or show the offline view only when nothing is on screen. onPause parks the scroll
 * positions of the list and the chip bar in the view model, and showTimeLine and setupFilters put
 * them back.
 */
package com.talvafen.panther.sdk.ui.fragment.customfragment

import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.db.TimeLine
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentCustomContentBinding
import com.talvafen.panther.sdk.feature.home.model.HomeFilter
import com.talvafen.panther.sdk.feature.offline.OfflineUtils
import timber.log.Timber

/**
 * Content tab showing the sections timeline of one playlist group. Subclasses give the group
 * (getPlaylistGroupId), the toolbar title and optional child filters: with two or more filters a
 * chip bar is shown and the selected chip's group is loaded instead of the tab's own group.
 * Pull-to-refresh reloads the group on screen.
 */
abstract class BaseContentFragment : BALBaseFragment() {

    /**
     * Set by binding(). The connectivity callbacks and onPause return early while it is null.
     */
    private var contentBinding: FragmentCustomContentBinding? = null

    /**
     * The tab's layout; only valid from binding() (called when the view is created) on.
     */
    protected val binding: FragmentCustomContentBinding
        get() = contentBinding!!

    /**
     * Fragment-scoped, so its timeline, selected filter and saved scroll states outlive the view
     * and are reused when the view is rebuilt.
     */
    protected val baseContentViewModel: BaseContentViewModel by viewModels()

    /**
     * The adapter mutates this same list, so isActive here follows chip taps and selectedGroupId
     * can fall back to the active chip.
     */
    private var filters: List<HomeFilter> = emptyList()
    private var filterAdapter: ContentFilterAdapter? = null

    /**
     * Current scroll state of the sections list; null before the view exists or before the list
     * has a layout manager.
     */
    protected val sectionsContainerState: Parcelable?
        get() = contentBinding?.homeSectionsContainer?.onSaveInstance()

    abstract fun getPlaylistGroupId(): Int

    /**
     * Child filters of the tab; null (the default) or fewer than two filters hide the chip bar.
     */
    open fun getChildrenFilters(): List<HomeFilter>? = null

    abstract fun getTabTitle(): String

    /**
     * Inflated without attaching to containerGroup. Keeping it in contentBinding is what makes
     * binding usable afterwards.
     */
    override fun binding(): ViewBinding {
        return FragmentCustomContentBinding.inflate(layoutInflater, containerGroup, false).also {
            contentBinding = it
        }
    }

    override fun configureView() {
        super.configureView()
        callNetworkConnection()
        // The view model's connection flag is updated before any request is made below.
        baseContentViewModel.isDeviceConnected = isDeviceConnected
        binding.toolbar.setTitle(getTabTitle())
        binding.toolbar.setBackButtonVisibility(backBtnEnabled())
        binding.homeSectionsContainer.setPaddingBottomList()
        // Must run before loading, because selectedGroupId reads the filters it sets.
        setupFilters()
        setupRefreshLayout()
        // Observers are attached before the request, so its result and its error reach the screen.
        observeViewModel()

        // A timeline kept by the view model (view recreated) is shown again without a new request.
        val kept = baseContentViewModel.timeLine.firstOrNull()
        if (kept != null) {
            showTimeLine(kept)
        } else {
            if (!isDeviceConnected) {
                // Offline, the offline view is set up and refresh is disabled, and the request
                // below is still made.
                internetUnavailable()
            }
            showLoader()
            loadSelectedGroup()
        }
    }

    /**
     * The group on screen: the selected chip's group when the chip bar is used, the tab's own
     * group otherwise.
     */
    private fun selectedGroupId(): Int {
        // Example with filters A (screenId 5, active) and B (screenId 7): before any choice this
        // gives 5. After tapping B, selectedFilterId is 7 and wins. With no active chip and no
        // choice, the tab's own id is used.
        if (filters.size < 2) return getPlaylistGroupId()
        return baseContentViewModel.selectedFilterId
            ?: filters.firstOrNull { it.isActive }?.screenId
            ?: getPlaylistGroupId()
    }

    /**
     * Shared by the first load, pull-to-refresh and reconnect. Chip taps request their own
     * screenId directly instead.
     */
    private fun loadSelectedGroup() {
        val id = selectedGroupId()
        Timber.d("BaseContentFragment: loading playlist group $id")
        baseContentViewModel.launchPlaylistGroup(id)
    }

    private fun setupFilters() {
        // A null result counts as no filters.
        filters = getChildrenFilters().orEmpty()
        // A single child gives nothing to switch between, so the bar needs at least two.
        if (filters.size < 2) {
            binding.rvContentFilter.isVisible = false
            return
        }
        binding.rvContentFilter.isVisible = true
        binding.rvContentFilter.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Runs after the adapter has already marked the tapped chip active. The choice is kept in
        // the view model, so a rebuilt view loads the same group.
        val adapter = ContentFilterAdapter(filters) { filter ->
            baseContentViewModel.selectedFilterId = filter.screenId
            // The new group starts at the top rather than at the old group's scroll position.
            baseContentViewModel.listState = null
            showLoader()
            baseContentViewModel.launchPlaylistGroup(filter.screenId)
        }
        filterAdapter = adapter
        binding.rvContentFilter.adapter = adapter
        // Re-marks the chip chosen before the view was rebuilt. Otherwise the filters keep
        // whatever isActive the subclass supplied.
        baseContentViewModel.selectedFilterId?.let { adapter.selectFilter(it) }
        // Puts the chip bar back at the horizontal scroll position saved in onPause.
        baseContentViewModel.filterTagsState?.let {
            binding.rvContentFilter.layoutManager?.onRestoreInstanceState(it)
        }
    }

    private fun setupRefreshLayout() {
        // Refresh is usable only while connected. internetAvailable and internetUnavailable switch
        // it on and off later.
        binding.refreshLayout.isEnabled = isDeviceConnected
        binding.refreshLayout.setOnRefreshListener {
            checkInternetConnection {
                if (isDeviceConnected) {
                    // Cleared so the refreshed timeline is not scrolled to the position saved for
                    // the old one.
                    baseContentViewModel.listState = null
                    loadSelectedGroup()
                } else {
                    binding.refreshLayout.isRefreshing = false
                    internetUnavailable()
                }
            }
        }
    }

    private fun observeViewModel() {
        // Each delivery is stored in the view model, where configureView and the connectivity
        // callbacks check it for emptiness. Only the first timeline of the list is drawn.
        baseContentViewModel.timeLineLiveData.observe(viewLifecycleOwner) { timeLines ->
            baseContentViewModel.timeLine = timeLines
            binding.refreshLayout.isRefreshing = false
            hideLoader()
            timeLines.firstOrNull()?.let { showTimeLine(it) }
        }
        // An error event gives up its content only once. An already handled one returns early, so
        // the same error is not acted on again.
        baseContentViewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled() ?: return@observe
            binding.refreshLayout.isRefreshing = false
            hideLoader()
            // A timeline already on screen (e.g. from the cache) stays; the empty view is shown
            // only when there is nothing to show.
            if (baseContentViewModel.timeLine.isEmpty()) {
                // With nothing on screen, being connected means the request itself failed, so the
                // generic empty view is shown; otherwise the offline view is shown.
                if (isDeviceConnected) showEmptyState() else showOfflineState()
            }
        }
    }

    private fun showTimeLine(timeLine: TimeLine) {
        binding.containerOffline.isVisible = false
        binding.homeSectionsContainer.isVisible = true
        // selectedHomeScreenId tells the container which group is shown, which is the chip's group
        // when the bar is in use. Missing sections become an empty list.
        binding.homeSectionsContainer.setup(
            activity = requireActivity(),
            sectionsList = timeLine.sections.orEmpty(),
            timeLine = timeLine,
            sponsorImage = BALPlayer.sponsorImage,
            sponsorUrl = BALPlayer.sponsorUrl,
            isDeviceConnected = isDeviceConnected,
            selectedHomeScreenId = selectedGroupId()
        )
        // Applied once: the saved position is meant for the first timeline shown after the view
        // is recreated, not for later refreshes.
        baseContentViewModel.listState?.let {
            binding.homeSectionsContainer.restoreInstance(it)
            baseContentViewModel.listState = null
        }
    }

    /**
     * Shows the generic error text with its button hidden. Used when a request fails while
     * connected.
     */
    private fun showEmptyState() {
        binding.homeSectionsContainer.isVisible = false
        binding.containerOffline.isVisible = true
        binding.containerOffline.setEmptyText(getString(R.string.somethingWentWrong))
        binding.containerOffline.hideEmptyButton()
    }

    private fun showOfflineState() {
        binding.homeSectionsContainer.isVisible = false
        binding.containerOffline.isVisible = true
        // The offline view gets its image and text here. OfflineUtils then sets up its button,
        // tied to the view's lifecycle scope.
        binding.containerOffline.setImage(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_internet_connection)
        )
        binding.containerOffline.setEmptyText(getString(R.string.offline_info))
        OfflineUtils.setupOfflineContentButton(
            viewLifecycleOwner.lifecycleScope,
            requireActivity(),
            binding.containerOffline
        )
    }

    override fun internetAvailable() {
        super.internetAvailable()
        // The view model flag changes even without a view. Screen changes follow only when a
        // binding exists.
        baseContentViewModel.isDeviceConnected = true
        if (contentBinding == null) return
        binding.refreshLayout.isEnabled = true
        // Nothing was shown while offline, so the group is requested again.
        if (baseContentViewModel.timeLine.isEmpty()) {
            showLoader()
            loadSelectedGroup()
        }
    }

    override fun internetUnavailable() {
        super.internetUnavailable()
        baseContentViewModel.isDeviceConnected = false
        if (contentBinding == null) return
        // Pull-to-refresh could not reach the network, so it is disabled while offline.
        binding.refreshLayout.isEnabled = false
        // A timeline already shown stays visible offline. Only an empty screen switches to the
        // offline view.
        if (baseContentViewModel.timeLine.isEmpty()) {
            showOfflineState()
        }
    }

    override fun onPause() {
        super.onPause()
        if (contentBinding == null) return
        // Both states go to the view model so the next view can restore them. Either may be null
        // when the list or the chip bar has no layout manager, as the chip bar does with fewer
        // than two filters.
        baseContentViewModel.listState = sectionsContainerState
        baseContentViewModel.filterTagsState = binding.rvContentFilter.layoutManager?.onSaveInstanceState()
    }
}
