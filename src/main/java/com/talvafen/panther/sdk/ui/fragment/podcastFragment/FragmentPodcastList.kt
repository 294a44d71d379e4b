/*
 * Loads an album's detail through PlayListVM, turns it into a playable Album whose podcastItems
 * are the episode list, and shows the episodes through PodcastAdapter. detailResponse,
 * podcastAlbum and list belong to the fragment rather than its view, so a recreated view reuses
 * them without a new request. A row click either launches the full-screen player at that episode,
 * toggles the mini player, or opens the episode detail. PlayerStateEvent keeps the playing marks
 * in step. EventBus delivers events from onCreate to onDestroy, also while no view exists.
 */
package com.talvafen.panther.sdk.ui.fragment.podcastFragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.utils.BALPodcastManager
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.FragmentPodcastBinding
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.feature.player.fullscreen.BALFullScreenPlayerManager
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import com.talvafen.panther.sdk.ui.fragment.detailfragment.FragmentDownload
import com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist.PlayerStateEvent
import com.talvafen.panther.sdk.ui.fragment.homefragment.PlayListVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The episodes of a podcast or DJ mix album (navigation_podcast), opened by FragmentNavigator with
 * the album under "item" and optionally an episode id under "idToOpen", whose detail then opens
 * once. The detail comes from PlayListVM.getDetailResponseData. Subclasses that list other
 * episodes (favourites) return true from [isFavorites], supply their own view and adapter, and
 * reuse the playback and detail handling.
 */
open class FragmentPodcastList : FragmentDownload(), PodcastAdapter.OnTrackItemClickListener {

    private var podcastBinding: FragmentPodcastBinding? = null

    protected val playListVM: PlayListVM by activityViewModels()

    /**
     * Rebuilt each time the episodes are shown; onPlayerStateEvent updates its rows.
     */
    var podcastAdapter: PodcastAdapter? = null

    /** The album's episodes, without the header and footer rows of the adapter. */
    var list: ArrayList<TrackListItem>? = null

    /** The loaded album detail, passed on to the episode detail screen. */
    var detailResponse: DetailResponse? = null

    /** The album the episodes play in, built from the detail once it is loaded. */
    var podcastAlbum: Album? = null

    /**
     * Returning true makes configureView stop right after the base setup, before any album lookup.
     */
    open fun isFavorites(): Boolean = false

    override fun backBtnEnabled(): Boolean = true

    override fun binding(): ViewBinding? {
        val binding = FragmentPodcastBinding.inflate(layoutInflater, containerGroup, false)
        podcastBinding = binding
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than its view's, so onPlayerStateEvent
        // first checks that an adapter exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun configureView() {
        super.configureView()
        if (isFavorites()) return
        // Without an Album under "item" nothing is loaded.
        val album = arguments?.getSerializable("item") as? Album ?: return
        val binding = podcastBinding ?: return
        binding.episodesList.layoutManager = LinearLayoutManager(context)
        // Both set means the detail was loaded for an earlier view, so the episodes are shown
        // again without a request or loader.
        if (podcastAlbum != null && list != null) {
            showEpisodes(binding)
            return
        }
        showLoader()
        // The observer is tied to the view's lifecycle and ends with it.
        playListVM.getDetailResponseData(album.id).observe(viewLifecycleOwner) { response ->
            hideLoader()
            // A null response hides the loader and leaves the list empty.
            response ?: return@observe
            onDetailLoaded(album, response)
            podcastBinding?.let { showEpisodes(it) }
            // Runs after the list is built, so the requested episode can be found in it.
            openRequestedEpisode()
        }
    }

    private fun onDetailLoaded(album: Album, response: DetailResponse) {
        detailResponse = response
        val detailAlbum = Album.convertFromDetailResponse(response)
        // The mode the album was opened with (podcast or djmix) decides how it plays.
        detailAlbum.mode = album.mode
        // The list built by BALPodcastManager is used; when it is empty the raw track_list is used
        // instead, and a null track_list gives an empty list.
        val episodes = ArrayList(BALPodcastManager.getInstance().buildPodcastList(detailAlbum, response)
            .ifEmpty { response.track_list.orEmpty() })
        val playingId = BALPodcastManager.getInstance().currentPlayingEpisode
        // Episodes count as playing only when the player service plays this album and is not
        // paused; for example, album 5 playing episode 9 marks only episode 9.
        val playing = pantherPlayerService()?.let { !it.isPaused() && it.albumId == detailAlbum.id } == true
        episodes.forEach { it.isPlaying = playing && it.id == playingId }
        detailAlbum.podcastItems = episodes
        podcastAlbum = detailAlbum
        list = episodes
    }

    private fun showEpisodes(binding: FragmentPodcastBinding) {
        val album = podcastAlbum ?: return
        // The first held home timeline, or null when none is loaded.
        val timeLine = playListVM.timeLineLiveData.value?.firstOrNull()
        podcastAdapter = PodcastAdapter(
            requireActivity = requireActivity(),
            tracks = ArrayList(list.orEmpty()),
            isPlayViewEnabled = isDeviceConnected(),
            trackClickListener = this,
            album = album,
            sections = detailResponse?.sections.orEmpty(),
            timeLine = timeLine
        )
        binding.episodesList.adapter = podcastAdapter
    }

    /** Opens the detail of the episode named by "idToOpen" once; the argument is then cleared. */
    private fun openRequestedEpisode() {
        // getInt gives 0 for a missing key, so 0 means there is no episode to open.
        val idToOpen = arguments?.getInt("idToOpen") ?: 0
        if (idToOpen == 0) return
        // Reset before opening, so a later reload or a recreated view does not open it again.
        arguments?.putInt("idToOpen", 0)
        list?.firstOrNull { it.id == idToOpen }?.let { onTrackDetailsClick(it) }
    }

    override fun onTrackItemClick(track: TrackListItem) {
        val album = podcastAlbum ?: return
        // The position in podcastItems, or -1 when the track is not in the album, in which case
        // nothing starts.
        val index = album.podcastItems.indexOfFirst { it.id == track.id }
        if (index < 0) return
        // The album goes to the full-screen player with podcastIndex set to the clicked episode's
        // position; for example, the third episode gives 2.
        album.podcastIndex = index
        BALFullScreenPlayerManager.getInstance().launchFullScreenPlayer(album, true)
    }

    override fun onPausePlay(track: TrackListItem) {
        BALMiniPlayerManager.getInstance().togglePlayPausePodcast()
    }

    override fun onTrackDetailsClick(track: TrackListItem) {
        val bundle = Bundle().apply {
            // Before the detail loads podcastAlbum is null, so a one-track album built from the
            // clicked track is sent instead.
            putSerializable("album", podcastAlbum ?: TrackListItem.createAlbumWithOneTrackItem(track))
            putSerializable("track", track)
            putSerializable("detailResponse", detailResponse)
            putSerializable("isFromFavorite", false)
        }
        findNavController().safeNavigate(R.id.action_to_fragmentPodcastDetail, bundle)
    }

    /** Marks the episode that plays now, so its row shows the pause icon. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerStateEvent(event: PlayerStateEvent) {
        val adapter = podcastAdapter ?: return
        // A playing event of another track type leaves the marks as they are, while a stop event
        // of any type clears them all.
        if (event.trackType != TrackListItem.TrackType.PODCAST && event.isPlaying) return
        val playingId = BALPodcastManager.getInstance().currentPlayingEpisode
        // For example, while episode 9 plays only the row with id 9 is marked; a row with a null
        // id is never marked.
        adapter.tracks.forEach { it.isPlaying = event.isPlaying && it.id != null && it.id == playingId }
        adapter.notifyDataChanged()
    }
}
