/*
 * Runs a search screen: typed query text is debounced and sent to a shared view model, whose paged
 * results are shown in a list, while network callbacks switch between an offline panel and the
 * result area. configureView wires this up in a fixed order: observers first, then views and the
 * initial search, then network monitoring. The adapter's load states decide whether the empty
 * screen replaces the list. Clicking a result fetches its detail through a separate view model and
 * opens the detail screen for it.
 */
package com.talvafen.panther.sdk.feature.search.ui

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.db.Album
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.panther.sdk.commons.entities.TabBarOptions
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentSearchBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.isVisible
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.player.livestream.ui.LiveStreamViewModel
import com.talvafen.panther.sdk.feature.search.model.SearchItem
import com.talvafen.panther.sdk.feature.search.ui.adapters.SearchAdapter
import com.talvafen.panther.sdk.feature.search.ui.viewmodels.SearchViewModel
import com.talvafen.panther.sdk.ui.fragment.FragmentNavigator
import com.talvafen.panther.sdk.ui.search.DebouncingQueryTextListener

/**
 * [SearchFragment] a open class to access inside the application
 * whether the back button is shown is controlled by [SearchFragmentArgs]
 */
open class SearchFragment : BALBaseFragment() {

    /**
     * Assigned only inside binding(); any view access before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSearchBinding
    /**
     * Scoped to the host activity, so the query results survive this fragment's view being
     * recreated and are shared with other fragments of the same activity.
     */
    private val searchViewModel by activityViewModels<SearchViewModel>()
    private val liveStreamViewModel by viewModels<LiveStreamViewModel>()

    private val navArgs by navArgs<SearchFragmentArgs>()

    /**
     * Built lazily because requireContext() needs the fragment attached; the first use is in
     * setupViews.
     */
    private val searchAdapter: SearchAdapter by lazy {
        SearchAdapter(requireContext()) { onItemClicked(it) }
    }

    override fun binding(): ViewBinding {
        binding = FragmentSearchBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    /**
     * setupObservers runs before setupViews, so the observers are already attached when setupViews
     * fires the first search.
     */
    override fun configureView() {
        super.configureView()
        setupObservers()
        setupViews()
        callNetworkConnection()

        //show offline initially
        if (!isDeviceConnected()) internetUnavailable()
    }

    override fun internetUnavailable() {
        super.internetUnavailable()
        showOfflineState()
    }

    override fun internetAvailable() {
        super.internetAvailable()
        showOnlineState()
    }

    private fun showOfflineState() {
        hideLoader()
        binding.containerOffline.visible()
        binding.playlistHolder.gone()
    }

    private fun showOnlineState() {
        binding.containerOffline.gone()
        binding.playlistHolder.visible()
    }

    open fun setupObservers() {
        searchViewModel.errors.observe(viewLifecycleOwner) { showErrorMessage(it) }
        searchViewModel.showProgress.observe(viewLifecycleOwner) { handleLoading(it) }
        searchViewModel.searchData.observe(viewLifecycleOwner) { submitSearchData(it) }
    }

    open fun setupViews() {
        binding.searchList.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
            adapter = searchAdapter
        }

        // The showBack navigation argument decides whether the back button appears.
        if (navArgs.showBack) binding.backButton.visible() else binding.backButton.gone()
        binding.playlistHolder.gone()
        binding.searchPlaylist.setOnClickListener { expandSearchView(it) }
        binding.searchPlaylist.queryHint = getString(com.hbb20.R.string.search_hint)
        // The listener is bound to the view lifecycle so that pending debounced calls follow the
        // view; null query text is ignored.
        binding.searchPlaylist.setOnQueryTextListener(
            DebouncingQueryTextListener(viewLifecycleOwner.lifecycle) {
                if (it != null) onQueryChanged(it)
            })
        binding.backButton.setSafeOnClickListener { onBackClicked(it) }

        binding.playlistHolder.visible()
        binding.emptyScreen.gone()
        // Runs a search with the current query text, which is normally empty on first creation, so
        // results appear before the user types.
        searchPlaylists(binding.searchPlaylist.query.toString())
        searchAdapter.addLoadStateListener { updateEmptyState(it) }
    }

    override fun tabBarOption(): TabBarOptions = TabBarOptions.SEARCH

    /**
     * The empty screen shows only when appending has reached its end and the adapter holds no
     * items. For example, a query matching nothing ends pagination with 0 items, so the empty
     * screen appears. When the next query starts loading, append is no longer at its end, so the
     * list returns if it was hidden.
     */
    private fun updateEmptyState(loadState: CombinedLoadStates) {
        if (loadState.append.endOfPaginationReached) {
            if (searchAdapter.itemCount == 0) {
                binding.playlistHolder.gone()
                binding.emptyScreen.visible()
            }
        } else if (!binding.playlistHolder.isVisible) {
            binding.playlistHolder.visible()
            binding.emptyScreen.gone()
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun expandSearchView(view: View) {
        binding.searchPlaylist.isIconified = false
    }

    private fun searchPlaylists(s: String) {
        searchViewModel.getPlaylists(s)
    }

    private fun onQueryChanged(s: String) {
        searchPlaylists(s)
    }

    /**
     * Every click starts a new observation of a detail LiveData, which stays active until the view
     * is destroyed.
     */
    private fun onItemClicked(item: SearchItem) {
        liveStreamViewModel.getDetailResponseData(item.id).observe(viewLifecycleOwner) {
            openDetailScreen(it)
        }
    }

    /**
     * A null error message falls back to the generic "something went wrong" string.
     */
    private fun showErrorMessage(s: String?) {
        showError(s ?: getString(com.talvafen.commons.R.string.somethingWentWrong))
    }

    private fun handleLoading(it: Boolean) {
        handleLoader(it)
    }

    /**
     * A null detail response does nothing; otherwise it is converted to an Album before
     * navigating.
     */
    private fun openDetailScreen(response: DetailResponse?) {
        response?.let {
            FragmentNavigator.openDetailScreen(activity, Album.convertFromDetailResponse(it))
        }
    }

    /**
     * Passing the view lifecycle stops paging collection when the view is destroyed.
     */
    private fun submitSearchData(data: PagingData<SearchItem>) {
        searchAdapter.submitData(viewLifecycleOwner.lifecycle, data)
    }

}
