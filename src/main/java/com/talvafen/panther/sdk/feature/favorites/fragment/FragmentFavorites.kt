/*
 * Shows favorite songs and podcasts as tabbed, paged lists and keeps them in step with add and
 * remove events. configureView builds a ViewPager2 with one page per tab title. Each page runs
 * either the playlist or the podcast setup, chosen by its title. A setup fills the page's
 * RecyclerView from the view model's cached rows, or, when the cache is empty, requests the first
 * page and fills the list from the LiveData result. Scrolling to the last fully visible row saves
 * the list state and requests the next page, guarded by the holder's hasNext and tempIndicator.
 * The view model's data holders are the shared state: their cache lists rebuild adapters after
 * events, and their listState values restore scroll positions across rebinds and onPause.
 */
package com.talvafen.panther.sdk.feature.favorites.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.R as commonsR
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.extensions.fadeIn
import com.talvafen.commons.utils.BALItemTouchCallback
import com.talvafen.commons.utils.BALPodcastManager
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.analytics.entities.AnalyticsFavoritesModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.databinding.FragmentFavoritesBinding
import com.talvafen.panther.sdk.databinding.FragmentFavoritesPlaylistsBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.favorites.BALFavoritesUtils
import com.talvafen.panther.sdk.feature.favorites.FavoriteAddedEvent
import com.talvafen.panther.sdk.feature.favorites.FavoriteRemovedEvent
import com.talvafen.panther.sdk.feature.favorites.FavoritesViewModel
import com.talvafen.panther.sdk.feature.favorites.adapter.FavoritesAdapter
import com.talvafen.panther.sdk.feature.favorites.adapter.FavoritesPodcastAdapter
import com.talvafen.panther.sdk.feature.favorites.adapter.OnFavoriteItemListener
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesPaginationModelResponse
import com.talvafen.panther.sdk.feature.favorites.repository.PlayItemModelResponse
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import com.talvafen.panther.sdk.ui.fragment.podcastFragment.FragmentPodcastList
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerService
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import kotlin.math.abs

class FragmentFavorites : FragmentPodcastList(), OnFavoriteItemListener {

    /**
     * Holds a value from binding() until onDetach; the binding getter throws a
     * NullPointerException when read outside that span.
     */
    private var _binding: FragmentFavoritesBinding? = null
    private val binding get() = _binding!!

    /**
     * Null until a playlist page has rows from the cache or from a first loaded page. Once a
     * playlist page is bound, add and remove events replace it with a new adapter built from the
     * cache.
     */
    private var playlistAdapter: FavoritesAdapter? = null

    /**
     * Set when the matching page is bound; onPause reads them to save each list's scroll state.
     */
    var recyclerViewPlaylist: RecyclerView? = null
    var recyclerViewPodcast: RecyclerView? = null

    /**
     * Page bindings are kept so that event handlers and tab selection can rebuild or redisplay a
     * page outside the pager's bind callback; each is null until its page is bound.
     */
    var playListItemView: FragmentFavoritesPlaylistsBinding? = null
    var podcastItemView: FragmentFavoritesPlaylistsBinding? = null

    /**
     * Set once in configureView; the page count, the tab text and the setup each page runs all
     * come from this list.
     */
    private var tabTitles: List<String> = emptyList()
    private val viewModel: FavoritesViewModel by viewModels()

    override fun backBtnEnabled(): Boolean = true

    override fun isFavorites(): Boolean = true

    /**
     * Inflated against containerGroup without attaching, so the caller decides where the root view
     * goes.
     */
    override fun binding(): ViewBinding {
        _binding = FragmentFavoritesBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()
        // With swiping off, pages change only when a tab is tapped, which TabLayoutMediator turns
        // into a page change.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = FavoritesViewAdapter()

        // Configured tabs take priority; with none, the pager shows the songs title and then the
        // podcast title. This must be assigned before attach() below, which creates one tab per
        // getItemCount().
        tabTitles = BALPlayer.favoriteTabs.takeIf { it.isNotEmpty() }
            ?: listOf(getString(commonsR.string.songs_title), getString(commonsR.string.podcast_title))

        TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // With a single tab the strip is hidden, leaving only that page on screen.
        if (tabTitles.size == 1) binding.tabs.gone() else binding.tabs.visible()

        setupTabSelectionListener()

        updateRecentFavorites()

        // Hides the loader whenever hideLoaderAfterPotentialError emits true, a path separate from
        // the page-result observers.
        observeHideLoader()
    }

    override fun launchScreenEvent() {
        super.launchScreenEvent()
        // Only configured tabs send an open event here, using the first tab's lowercased title;
        // with the default titles this method sends none.
        if (BALPlayer.favoriteTabs.isNotEmpty()) {
            trackOpenEvent(BALPlayer.favoriteTabs[0].lowercase())
        }
    }

    private fun updateRecentFavorites() {
        // Without a context the update is skipped.
        val ctx = context ?: return
        BALFavoritesUtils.updateRecent(ctx)
    }

    /**
     * ViewPager2 adapter with one page per tab title; each page is a plain inflated view, not a
     * child fragment.
     */
    inner class FavoritesViewAdapter : RecyclerView.Adapter<FavoritesViewHolder>() {
        override fun getItemCount(): Int = tabTitles.size

        override fun onBindViewHolder(holder: FavoritesViewHolder, position: Int) {
            holder.bind(position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesViewHolder {
            val binding = FragmentFavoritesPlaylistsBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            // Each page starts with a vertical list; attachItemTouchHelper later swaps in a new
            // LinearLayoutManager.
            binding.rvChild.layoutManager = LinearLayoutManager(context)
            return FavoritesViewHolder(binding)
        }

        /**
         * Using the position as the view type keeps each page in its own recycling pool, so the
         * songs page's view is never rebound as the podcast page.
         */
        override fun getItemViewType(position: Int): Int = position
    }

    inner class FavoritesViewHolder(private val bindingView: FragmentFavoritesPlaylistsBinding) :
        RecyclerView.ViewHolder(bindingView.root) {

        fun bind(position: Int) {
            when {
                // Titles are tested by containment, against the songs title first and the podcast
                // title second; a title matching neither leaves the page blank. With the default
                // list from configureView, position 0 runs initPlaylistTab and position 1 runs
                // initPodcastTab.
                tabTitles[position].contains(getString(commonsR.string.songs_title)) -> {
                    initPlaylistTab(bindingView)
                }

                tabTitles[position].contains(getString(commonsR.string.podcast_title)) -> {
                    initPodcastTab(bindingView)
                }
            }
        }
    }

    private fun initPlaylistTab(binding: FragmentFavoritesPlaylistsBinding) {
        playListItemView = binding
        recyclerViewPlaylist = binding.rvChild
        // The tab listener that redisplays lists and logs open events is registered only from
        // here. With a podcast-only tab list it is never added, and each rebind of this page adds
        // one more.
        setupTabListener(binding)

        // Cached rows are shown at once; only an empty cache starts a first-page request, with the
        // loader shown until a result or an error signal hides it.
        if (viewModel.playListDataHolder.cachePlaylistData.isNotEmpty()) {
            setupPlaylistAdapter(binding)
        } else {
            showLoader()
            observePlaylist(binding)
        }
    }

    /**
     * Builds a new adapter from the cached playlist rows and wires swipe-to-remove, the saved
     * scroll state and paging. The event handlers also call it to rebuild the list from the cache.
     */
    private fun setupPlaylistAdapter(binding: FragmentFavoritesPlaylistsBinding) {
        playlistAdapter = FavoritesAdapter(this).apply {
            updateList(viewModel.playListDataHolder.cachePlaylistData)
        }
        // Order matters: attachItemTouchHelper replaces the layout manager, and showAdapterList
        // then restores the saved scroll state into that new manager.
        attachItemTouchHelper(requireContext(), binding.rvChild, "playlist")
        showAdapterList(binding, "playlist")
        attachPlaylistScrollListener(binding.rvChild)
    }

    private fun initPodcastTab(binding: FragmentFavoritesPlaylistsBinding) {
        podcastItemView = binding
        recyclerViewPodcast = binding.rvChild

        // Same cache-or-fetch choice as the playlist page, using the podcast holder.
        if (viewModel.podcastDataHolder.cachePlaylistData.isNotEmpty()) {
            setupPodcastAdapter(binding)
        } else {
            showLoader()
            observePodcast(binding)
        }
    }

    private fun setupPodcastAdapter(binding: FragmentFavoritesPlaylistsBinding) {
        // The adapter starts from an empty list and is filled from the cache through updateList.
        // It gets this fragment for both listener arguments, plus the value of isDeviceConnected()
        // at creation time.
        podcastAdapter = FavoritesPodcastAdapter(
            requireActivity(),
            ArrayList(),
            this,
            this,
            isDeviceConnected()
        ).apply {
            updateList(viewModel.podcastDataHolder.cachePlaylistData)
        }
        attachItemTouchHelper(requireContext(), binding.rvChild, "podcast")
        showAdapterList(binding, "podcast")
        attachPodcastScrollListener(binding.rvChild)
    }

    private fun attachPlaylistScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lm = recyclerView.layoutManager ?: return
                val totalItemCount = lm.itemCount
                val lastVisibleItem =
                    (lm as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                // Reacts to scroll state changes, not to every scroll offset. With 20 items, a
                // fully visible position 19 gives 19 + 1 >= 20, so the state is saved and the next
                // page may be requested. When no row is fully visible the position is -1, and 0 >=
                // totalItemCount fails because totalItemCount must be above 0.
                if (totalItemCount > 0 && lastVisibleItem + 1 >= totalItemCount) {
                    saveListState(recyclerView, "playlist")
                    // hasNext is checked only for null, not for its value. tempIndicator is
                    // cleared right after the request, so later scroll events cannot start a
                    // second load until it is true again.
                    if (viewModel.playListDataHolder.hasNext != null && viewModel.playListDataHolder.tempIndicator) {
                        showLoader()
                        viewModel.loadPlaylist()
                        viewModel.playListDataHolder.tempIndicator = false
                    }
                }
            }
        })
    }

    /**
     * Same paging rule as the playlist listener, applied to the podcast holder and loadPodcast.
     */
    private fun attachPodcastScrollListener(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lm = recyclerView.layoutManager ?: return
                val totalItemCount = lm.itemCount
                val lastVisibleItem =
                    (lm as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                if (totalItemCount > 0 && lastVisibleItem + 1 >= totalItemCount) {
                    saveListState(recyclerView, "podcast")
                    if (viewModel.podcastDataHolder.hasNext != null && viewModel.podcastDataHolder.tempIndicator) {
                        showLoader()
                        viewModel.loadPodcast()
                        viewModel.podcastDataHolder.tempIndicator = false
                    }
                }
            }
        })
    }

    private fun loadMorePlaylistIfNeeded() {
        if (viewModel.playListDataHolder.cachePlaylistData.size < 5 &&
            viewModel.playListDataHolder.hasNext != null &&
            viewModel.playListDataHolder.tempIndicator
        ) {
            showLoader()
            viewModel.initPlaylist()
            viewModel.playListDataHolder.tempIndicator = false
        }
    }

    private fun loadMorePodcastIfNeeded() {
        if (viewModel.podcastDataHolder.cachePlaylistData.size < 5 &&
            viewModel.podcastDataHolder.hasNext != null &&
            viewModel.podcastDataHolder.tempIndicator
        ) {
            showLoader()
            viewModel.initPodcast()
            viewModel.podcastDataHolder.tempIndicator = false
            podcastAdapter?.notifyDataChanged()
        }
    }

    private fun observePlaylist(binding: FragmentFavoritesPlaylistsBinding) {
        // The first page is requested before the observer is attached. If the LiveData already
        // holds a value, observe delivers it immediately to the new observer.
        viewModel.initPlaylist()
        // The observer is tied to this fragment's view, so it is removed with that view. The
        // binding it captures belongs to the page that was bound when it was registered.
        viewModel.playListLiveData.observe(viewLifecycleOwner) { response ->
            onPlaylistLoaded(binding, response)
        }
    }

    private fun onPlaylistLoaded(
        binding: FragmentFavoritesPlaylistsBinding,
        response: FavoritesPaginationModelResponse
    ) {
        // Runs for every emission, whether first or later page. Without a context the result is
        // dropped and only the loader is hidden.
        val ctx = context ?: run {
            hideLoader()
            return
        }
        val results = response.results.mapTo(ArrayList()) { it.toPlaylistTrack() }
        // The cache is replaced, not appended, so it always equals the rows of the most recent
        // response.
        viewModel.playListDataHolder.cachePlaylistData.clear()
        viewModel.playListDataHolder.cachePlaylistData.addAll(results)

        // Each emission adds one more paging listener, next to any added by setupPlaylistAdapter.
        // They all check and clear the same tempIndicator on the main thread, so at most one of
        // them starts a load each time the flag is true.
        binding.rvChild.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager ?: return
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem =
                    (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                if (totalItemCount > 0 && lastVisibleItem + 1 >= totalItemCount) {
                    saveListState(binding.rvChild, "playlist")
                    if (viewModel.playListDataHolder.hasNext != null && viewModel.playListDataHolder.tempIndicator) {
                        showLoader()
                        viewModel.loadPlaylist()
                        viewModel.playListDataHolder.tempIndicator = false
                    }
                }
            }
        })

        if (results.isNotEmpty()) {
            // pageState 1 builds a fresh adapter. Any other page pushes its rows into the existing
            // adapter through updateList, and the ?. call does nothing if no adapter exists yet.
            if (response.pageState == 1) {
                playlistAdapter = FavoritesAdapter(this).apply { updateList(results) }
                attachItemTouchHelper(ctx, binding.rvChild, "playlist")
            } else {
                playlistAdapter?.updateList(results)
                attachItemTouchHelper(ctx, binding.rvChild, "playlist")
            }
            showAdapterList(binding, "playlist")
        } else {
            // An empty response clears any rows still shown and switches the page to the songs
            // empty message.
            if (playlistAdapter?.hasItems() == true) {
                playlistAdapter?.clear()
            }
            showEmptyState(binding, false)
        }
        hideLoader()
    }

    private fun observePodcast(binding: FragmentFavoritesPlaylistsBinding) {
        viewModel.initPodcast()
        viewModel.podcastLiveData.observe(viewLifecycleOwner) { response ->
            onPodcastLoaded(binding, response)
        }
    }

    private fun onPodcastLoaded(
        binding: FragmentFavoritesPlaylistsBinding,
        response: FavoritesPaginationModelResponse
    ) {
        val ctx = context ?: run {
            hideLoader()
            return
        }
        // Each podcast row also gets an episode number built from the page state and its index;
        // see toPodcastTrack.
        val results = response.results.mapIndexedTo(ArrayList()) { index, model ->
            model.toPodcastTrack(response, index)
        }
        viewModel.podcastDataHolder.cachePlaylistData.clear()
        viewModel.podcastDataHolder.cachePlaylistData.addAll(results)

        binding.rvChild.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager ?: return
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem =
                    (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                if (totalItemCount > 0 && lastVisibleItem + 1 >= totalItemCount) {
                    saveListState(binding.rvChild, "podcast")
                    if (viewModel.podcastDataHolder.hasNext != null && viewModel.podcastDataHolder.tempIndicator) {
                        showLoader()
                        viewModel.loadPodcast()
                        viewModel.podcastDataHolder.tempIndicator = false
                    }
                }
            }
        })

        if (results.isNotEmpty()) {
            if (response.pageState == 1) {
                // The first page's adapter is passed the cache list object itself, which at this
                // point holds the rows just stored.
                podcastAdapter = FavoritesPodcastAdapter(
                    requireActivity(),
                    viewModel.podcastDataHolder.cachePlaylistData,
                    this,
                    this,
                    isDeviceConnected()
                )
                attachItemTouchHelper(ctx, binding.rvChild, "podcast")
            } else {
                (podcastAdapter as FavoritesPodcastAdapter).updateList(results)
                attachItemTouchHelper(ctx, binding.rvChild, "podcast")
            }
            showAdapterList(binding, "podcast")
        } else {
            // The as? casts let an empty response with no adapter just show the podcast empty
            // message.
            if ((podcastAdapter as? FavoritesPodcastAdapter)?.hasItems() == true) {
                (podcastAdapter as? FavoritesPodcastAdapter)?.clear()
            }
            showEmptyState(binding, true)
        }
        hideLoader()
    }

    private fun setupTabListener(binding: FragmentFavoritesPlaylistsBinding) {
        this@FragmentFavorites.binding.tabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Logs an open event named after the selected tab's lowercased text.
                tab.text.toString().lowercase().let { trackOpenEvent(it) }
                // Unlike bind, this compares against the songs title exactly. Any other tab
                // redisplays the podcast page, but only if that page has been bound.
                if (tab.text == getString(commonsR.string.songs_title)) {
                    showAdapterList(binding, "playlist")
                } else {
                    podcastItemView?.let { showAdapterList(it, "podcast") }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupTabSelectionListener() {
        this@FragmentFavorites.binding.tabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The result of this comparison is not used.
                tab.text == getString(commonsR.string.songs_title)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    private fun observeHideLoader() {
        viewModel.hideLoaderAfterPotentialError.observe(viewLifecycleOwner) { shouldHide ->
            if (shouldHide) hideLoader()
        }
    }

    /**
     * Stores the layout manager's saved state in the matching holder so showAdapterList can
     * restore the scroll position. Lists without an adapter are skipped, and unknown tab names do
     * nothing.
     */
    private fun saveListState(recyclerView: RecyclerView, tab: String) {
        if (tab == "playlist") {
            if (recyclerView.adapter != null) {
                viewModel.playListDataHolder.listState =
                    recyclerView.layoutManager?.onSaveInstanceState()
            }
        } else if (tab == "podcast") {
            if (recyclerView.adapter != null) {
                viewModel.podcastDataHolder.listState =
                    recyclerView.layoutManager?.onSaveInstanceState()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteAddedEvent(event: FavoriteAddedEvent) {
        // Routes by the track's mode; other modes are ignored. The track goes to the front of the
        // shown adapter but to the end of the cache. When the page is bound, the adapter is then
        // rebuilt from the cache, so the cache order is what stays on screen.
        when (event.track.mode) {
            "playlist" -> {
                playlistAdapter?.tracks?.add(0, event.track)
                viewModel.playListDataHolder.cachePlaylistData.add(event.track)
                playlistAdapter?.notifyItemInserted(0)
                playListItemView?.let { setupPlaylistAdapter(it) }
            }

            "podcast" -> {
                podcastAdapter?.tracks?.add(0, event.track)
                viewModel.podcastDataHolder.cachePlaylistData.add(event.track)
                // The inherited list also gets the track at its front.
                list?.add(0, event.track)
                podcastAdapter?.notifyItemInserted(0)
                podcastItemView?.let { setupPodcastAdapter(it) }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteRemovedEvent(event: FavoriteRemovedEvent) {
        when (event.track.mode) {
            "playlist" -> {
                // The cache entry is removed by equality, while the adapter row is found by id.
                // Only when such a row exists is it removed and the page rebuilt from the cache.
                viewModel.playListDataHolder.cachePlaylistData.remove(event.track)
                val item = playlistAdapter?.tracks?.firstOrNull { it.id == event.track.id }
                if (item != null) {
                    val index = playlistAdapter?.tracks?.indexOf(item)
                    index?.let {
                        playlistAdapter?.tracks?.removeAt(it)
                        playlistAdapter?.notifyItemRemoved(it)
                        playListItemView?.let { setupPlaylistAdapter(it) }
                    }
                }
            }

            "podcast" -> {
                viewModel.podcastDataHolder.cachePlaylistData.remove(event.track)
                val item = podcastAdapter?.tracks?.firstOrNull { it.id == event.track.id }
                if (item != null) {
                    val index = podcastAdapter?.tracks?.indexOf(item)
                    index?.let {
                        podcastAdapter?.tracks?.removeAt(it)
                        podcastAdapter?.notifyItemRemoved(it)
                        podcastItemView?.let { setupPodcastAdapter(it) }
                    }
                }
            }
        }
    }

    /**
     * Hooks swipe-to-remove onto the list using the tab's adapter, and "djmix" shares the podcast
     * branch. A missing adapter skips the helper but still resets the layout manager.
     */
    private fun attachItemTouchHelper(context: Context, view: RecyclerView, tab: String) {
        when (tab) {
            "playlist" -> {
                playlistAdapter?.let {
                    ItemTouchHelper(
                        BALItemTouchCallback(
                            context,
                            it,
                            0,
                            requireContext().getString(commonsR.string.remove)
                        )
                    ).attachToRecyclerView(view)
                }
            }

            "podcast", "djmix" -> {
                podcastAdapter?.let {
                    ItemTouchHelper(
                        BALItemTouchCallback(
                            context,
                            (it as FavoritesPodcastAdapter),
                            0,
                            requireContext().getString(commonsR.string.remove)
                        )
                    ).attachToRecyclerView(view)
                }
            }
        }
        // Installing a new LinearLayoutManager drops the current scroll position; callers restore
        // it afterwards through showAdapterList.
        view.layoutManager = LinearLayoutManager(context)
    }

    override fun onFavoriteClicked(track: TrackListItem) {
        val bundle = Bundle().apply {
            // The details screen receives the tapped track under the "track" key.
            putSerializable("track", track)
        }
        findNavController().safeNavigate(
            R.id.action_to_fragmentFavoriteDetails,
            bundle
        )
    }

    override fun onFavoriteDeleted(track: TrackListItem, position: Int, trackType: String) {
        val ctx = context ?: return
        when (trackType) {
            "playlist" -> {
                // position indexes the adapter's current tracks. Here !! throws if the adapter or
                // its list is null, and an out-of-range position throws too; the podcast branch
                // checks the list first. This method does not change the adapter; rows are removed
                // in onFavoriteRemovedEvent.
                val item = playlistAdapter?.tracks!![position]
                viewModel.deleteFavoriteItem(ctx, item)
            }

            "podcast", "djmix" -> {
                if (podcastAdapter?.tracks != null) {
                    val item = podcastAdapter?.tracks!![position]
                    viewModel.deleteFavoriteItem(ctx, item)
                }
            }
        }
    }

    /*
* ############################################
* Podcast methods
* ############################################
*
* */
    override fun onPausePlay(track: TrackListItem) {
        // The track is wrapped in a one-track album only to compare ids. Play and pause toggle
        // only when the service is already on that album; otherwise the tap does nothing.
        val album = TrackListItem.createAlbumWithOneTrackItem(track)
        val service: PantherPlayerService? = pantherPlayerService()
        if (service != null && service.albumId == album.id) {
            BALMiniPlayerManager.getInstance().togglePlayPausePodcast()
        }
    }

    override fun onTrackDetailsClick(track: TrackListItem) {
        val album = TrackListItem.createAlbumWithOneTrackItem(track)
        val bundle = Bundle().apply {
            putSerializable("album", album)
            putSerializable("track", track)
            // Along with the album and track, the inherited detailResponse is passed, and
            // isFromFavorite is set to true.
            putSerializable("detailResponse", detailResponse)
            putSerializable("isFromFavorite", true)
        }
        findNavController().safeNavigate(
            R.id.action_to_fragmentPodcastDetail,
            bundle
        )
    }

    override fun onTrackItemClick(track: TrackListItem) {
        val album: Album = TrackListItem.createAlbumWithOneTrackItem(track)
        val list = album.podcastItems
        val obj = album.podcastItems.find { it -> it.id == track.id }
        // If no item of the one-track album has the tapped id, index is -1 and nothing plays.
        val index = list.indexOf(element = obj)
        if (index > -1) {
            album.podcastIndex = index
            album.mode = "podcast"
            val podcastManager = BALPodcastManager.getInstance()
            val id = album.podcastItems[index].id ?: 0
            val progress = podcastManager.getProgress(id)
            val duration = (album.podcastItems[index].duration)
            // Saved progress within 1000 of the duration is treated as finished and reset, so
            // playback starts over. With duration 300000, progress 299500 gives diff 500 and
            // becomes 0, while 150000 gives a diff of 150000 and is kept. Missing progress counts
            // as 0.
            val diff = abs((progress?.toInt() ?: 0) - duration)
            if (diff < 1000L) {
                podcastManager.saveProgress(id, 0L)
            }
            // resetResponse runs before onPlayPodcast; without a service, nothing plays.
            pantherPlayerService()?.apply {
                resetResponse()
                onPlayPodcast(album)
            }
        }
    }

    /**
     * The episode number joins the page state and the index as text and then parses the result:
     * pageState 2 with index 13 gives "213", which is 213, and pageState 1 with index 0 gives 10.
     * A missing type defaults to "podcast" for both type fields, a missing playlist id to -1 and a
     * missing duration to 0.
     */
    private fun PlayItemModelResponse.toPodcastTrack(response: FavoritesPaginationModelResponse, index: Int): TrackListItem {
        return TrackListItem(
            hlsManifestUrl = hlsManifestUrl,
            streamUrl = hlsManifestUrl,
            updated = updated,
            coverImageUrl = coverImageUrl,
            id = id,
            title = title,
            descriptionMd = descriptionMd,
            fileExportUrl = fileExportUrl,
            fileUrl = fileExportUrl,
            playlistId = playlistId?.toInt() ?: -1,
            playlistName = playlistName ?: "",
            playlistType = playlistType ?: "podcast",
            playlistItemType = playlistType ?: "podcast",
            audioFile = fileExportUrl ?: "",
            podcastEpisodeNumber = (response.pageState.toString() + index).toInt(),
            isFavorited = true,
            artist = artist,
            duration = duration?.toLong() ?: 0L
        )
    }

    /**
     * Same mapping as toPodcastTrack, without an episode number and with "playlist" as the default
     * type.
     */
    private fun PlayItemModelResponse.toPlaylistTrack(): TrackListItem {
        return TrackListItem(
            hlsManifestUrl = hlsManifestUrl,
            streamUrl = hlsManifestUrl,
            updated = updated,
            coverImageUrl = coverImageUrl,
            id = id,
            title = title,
            descriptionMd = descriptionMd,
            fileExportUrl = fileExportUrl,
            fileUrl = fileExportUrl,
            playlistId = playlistId?.toInt() ?: -1,
            playlistName = playlistName ?: "",
            playlistType = playlistType ?: "playlist",
            playlistItemType = playlistType ?: "playlist",
            audioFile = fileExportUrl ?: "",
            isFavorited = true,
            artist = artist,
            duration = duration?.toLong() ?: 0L
        )
    }

    /**
     * Saves both lists' scroll positions into the view model so a rebound page can return to them.
     */
    override fun onPause() {
        super.onPause()
        recyclerViewPlaylist?.let {
            saveListState(it, "playlist")
        }
        recyclerViewPodcast?.let {
            saveListState(it, "podcast")
        }
    }

    private fun showAdapterList(binding: FragmentFavoritesPlaylistsBinding, tab: String) {
        when (tab) {
            "playlist" -> {
                // The saved state is restored before the adapter is set; LinearLayoutManager keeps
                // a pending restored state and applies it at its next layout.
                viewModel.playListDataHolder.listState?.let {
                    binding.rvChild.layoutManager?.onRestoreInstanceState(it)
                }
                binding.rvChild.fadeIn()
                (binding.rvChild.itemAnimator as SimpleItemAnimator).apply {
                    supportsChangeAnimations = false
                }
                binding.rvChild.adapter = playlistAdapter
                if (playlistAdapter?.hasItems() == true) {
                    binding.rvChild.visible()
                    binding.emptyView.gone()
                } else {
                    showEmptyState(binding, false)
                }
            }

            "podcast" -> {
                viewModel.podcastDataHolder.listState?.let {
                    binding.rvChild.layoutManager?.onRestoreInstanceState(it)
                }
                binding.rvChild.fadeIn()
                (binding.rvChild.itemAnimator as SimpleItemAnimator).apply {
                    supportsChangeAnimations = false
                }
                binding.rvChild.adapter = podcastAdapter
                // The podcast page tests itemCount, while the playlist page uses hasItems.
                if ((podcastAdapter?.itemCount ?: 0) > 0) {
                    binding.rvChild.visible()
                    binding.emptyView.gone()
                } else {
                    showEmptyState(binding, true)
                }
            }
        }
    }

    private fun showContent(binding: FragmentFavoritesPlaylistsBinding) {
        binding.rvChild.visible()
        binding.emptyView.gone()
    }

    /**
     * Hides the list and shows the shared empty title, with the podcast or songs subtitle on a
     * second line.
     */
    private fun showEmptyState(binding: FragmentFavoritesPlaylistsBinding, isPodcast: Boolean) {
        binding.rvChild.gone()
        binding.emptyView.text =
            if (isPodcast) getString(commonsR.string.empty_favorites) + "\n" + getString(
                commonsR.string.favorite_empty_podcasts_subtitle
            ) else getString(commonsR.string.empty_favorites) + "\n" + getString(commonsR.string.favorite_empty_songs_subtitle)
        binding.emptyView.visible()
    }

    override fun onDetach() {
        // Clearing the activity's ViewModelStore clears every ViewModel held at activity scope;
        // this fragment's viewModel comes from viewModels() and is scoped to the fragment. After
        // _binding is dropped, reading binding throws.
        requireActivity().viewModelStore.clear()
        _binding = null
        super.onDetach()
    }

    /**
     * Every open event uses the same event name, with the tab label wrapped in the favorites
     * model.
     */
    private fun trackOpenEvent(tab: String) {
        BALAnalytics.getInstance().track(
            "bal.favorites.open",
            AnalyticsGenericModel(favorites = AnalyticsFavoritesModel(tab))
        )
    }
}
