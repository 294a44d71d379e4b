/*
 * Shows one podcast episode and lets the user play it, download it for offline listening and mark
 * it as a favourite. configureView reads the arguments, fills the views and wires the three
 * features. EventBus handlers keep the play button and the favourite state in step with changes
 * made by the player service and the favourites utilities. Download state lives in three places
 * that must move together: OfflineUtils' offline map, the offline content table and the ExoPlayer
 * download index, which watchDownload polls. The bus registration follows the fragment's lifetime
 * rather than its view's, so handlers check view before touching bindings.
 */
package com.talvafen.panther.sdk.ui.fragment.podcastFragment.podcastFragmentDetails

import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.util.MimeTypes
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.utils.BALPodcastManager
import com.talvafen.commons.utils.BlurUtils
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.commons.ui.widget.BALFavoriteView
import com.talvafen.panther.sdk.databinding.FragmentPodcastDetailsBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.favorites.BALFavoritesUtils
import com.talvafen.panther.sdk.feature.favorites.FavoriteAddedEvent
import com.talvafen.panther.sdk.feature.favorites.FavoriteRemovedEvent
import com.talvafen.panther.sdk.feature.offline.OfflineUtils
import com.talvafen.panther.sdk.feature.player.fullscreen.BALFullScreenPlayerManager
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import com.talvafen.panther.sdk.managers.downloader.BALDownloadService
import com.talvafen.panther.sdk.managers.downloader.BALExoDownloadManager
import com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist.PlayerStateEvent
import com.talvafen.panther.sdk.ui.fragment.homefragment.PlayListVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Detail of one podcast episode: cover, title, description, play/pause, offline download and
 * favourite. Arguments: "album" (the album the episode plays in), "track" (the episode),
 * optionally "detailResponse" (the album detail, for its sections and revision) and
 * "isFromFavorite".
 */
class FragmentPodcastDetails : BALBaseFragment() {

    /**
     * Reassigned on every binding() call, so it always points at the current view's layout.
     */
    private lateinit var binding: FragmentPodcastDetailsBinding
    /**
     * Scoped to the activity, so the timeline it exposes is the one other screens of that activity
     * loaded.
     */
    private val playListVM: PlayListVM by activityViewModels()

    private var album: Album? = null
    private var track: TrackListItem? = null
    private var detailResponse: DetailResponse? = null
    /**
     * Clicks do not flip this; only FavoriteAddedEvent and FavoriteRemovedEvent do.
     */
    private var isFavorite = false
    /**
     * Created in setupFavoriteOption. The event handlers check isInitialized because events can
     * arrive before that.
     */
    private lateinit var favoriteView: BALFavoriteView
    private lateinit var favoriteText: TextView

    override fun backBtnEnabled(): Boolean = true

    override fun binding(): ViewBinding {
        binding = FragmentPodcastDetailsBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun configureView() {
        super.configureView()
        // Without a track argument nothing is configured and the layout keeps its defaults.
        val track = arguments?.getSerializable("track") as? TrackListItem ?: return
        this.track = track
        detailResponse = arguments?.getSerializable("detailResponse") as? DetailResponse
        album = arguments?.getSerializable("album") as? Album
            ?: TrackListItem.createAlbumWithOneTrackItem(track)
        // The isFromFavorite argument marks the episode as favourite even when its own flag is
        // false.
        isFavorite = track.isFavorited || arguments?.getBoolean("isFromFavorite") == true

        binding.toolbar.setOnBackBtnClickListener { findNavController().popBackStack() }
        // Uses name_display, then name when name_display is empty. track.albumName is used only
        // when that chain yields null.
        binding.headerTV.text = album?.name_display?.ifEmpty { album?.name } ?: track.albumName
        binding.titleTV.text = track.title
        val description = track.description
        if (description.isNullOrEmpty()) binding.descriptionTV.gone() else {
            binding.descriptionTV.visible()
            binding.descriptionTV.text = description
        }
        BlurUtils.loadSongCover(
            track.cover_image_url ?: album?.cover_image_url,
            context,
            null,
            imageView = binding.podcastImage,
            blurView = binding.imgBlur,
            renderScript = null
        )

        binding.progressRadio.gone()
        updatePlayButton()
        binding.playBtn.setOnClickListener { onPlayClick(track) }

        setupFavoriteOption(track)
        setupDownload(track)
        setupSections()
    }

    /**
     * True only when the id matches the manager's current episode and the service is playing
     * podcast audio. Without a service it is false.
     */
    private fun isThisEpisodeLoaded(track: TrackListItem): Boolean =
        track.id != null && track.id == BALPodcastManager.getInstance().currentPlayingEpisode &&
            pantherPlayerService()?.currentTrackType() == TrackListItem.TrackType.PODCAST

    private fun updatePlayButton() {
        val track = track ?: return
        // Requires isPaused() to be exactly false, so a missing service also shows the play icon.
        val playing = isThisEpisodeLoaded(track) && pantherPlayerService()?.isPaused() == false
        // play() shows the pause icon, pause() the play icon.
        if (playing) binding.playBtn.play() else binding.playBtn.pause()
    }

    /** The loaded episode toggles; otherwise the album starts at this episode. */
    private fun onPlayClick(track: TrackListItem) {
        if (isThisEpisodeLoaded(track)) {
            BALMiniPlayerManager.getInstance().togglePlayPausePodcast()
            return
        }
        // If the argument album does not contain this episode, a one-track album is played
        // instead.
        val playAlbum = album?.takeIf { a -> a.podcastItems.any { it.id == track.id } }
            ?: TrackListItem.createAlbumWithOneTrackItem(track)
        // indexOfFirst gives -1 when the id is absent, which is clamped to 0. In a one-track album
        // the index is always 0.
        playAlbum.podcastIndex = playAlbum.podcastItems.indexOfFirst { it.id == track.id }.coerceAtLeast(0)
        BALFullScreenPlayerManager.getInstance().launchFullScreenPlayer(playAlbum, true)
    }

    private fun setupFavoriteOption(track: TrackListItem) {
        // A new view comes with every inflated layout, so the option's children are made anew.
        favoriteView = BALFavoriteView(requireContext())
        favoriteText = TextView(requireContext())
        // Old children are removed first, so a rebuilt view never shows two hearts.
        binding.favoriteOption.removeAllViews()
        binding.favoriteOption.orientation = LinearLayout.HORIZONTAL
        binding.favoriteOption.addView(favoriteView)
        binding.favoriteOption.addView(favoriteText)
        updateFavoriteView()
        // The click only asks for the change. isFavorite and the view update later, when the
        // matching event comes back.
        binding.favoriteOption.setOnClickListener {
            val ctx = context ?: return@setOnClickListener
            if (isFavorite) {
                BALFavoritesUtils.removeFavorite(ctx, track)
            } else {
                // Stamps the time of adding before the favourite is saved.
                track.last_date_added = System.currentTimeMillis()
                BALFavoritesUtils.addFavorite(ctx, track)
            }
        }
    }

    private fun updateFavoriteView() {
        if (isFavorite) {
            favoriteView.select()
            favoriteText.text = getString(com.talvafen.commons.R.string.removeFromFavourites)
        } else {
            favoriteView.deselect()
            favoriteText.text = getString(com.talvafen.commons.R.string.addToFavourites)
        }
    }

    private fun setupSections() {
        // Sections show only when the detail response has some and the view model already holds a
        // timeline. The first timeline is used.
        val sections = detailResponse?.sections.orEmpty()
        val timeLine = playListVM.timeLineLiveData.value?.firstOrNull()
        if (sections.isEmpty() || timeLine == null) {
            binding.sectionsContainer.gone()
            return
        }
        binding.sectionsContainer.visible()
        binding.sectionsContainer.setup(requireActivity(), sections, timeLine, isDeviceConnected = isDeviceConnected())
    }

    /*
     * Offline download of the episode: the offline map of OfflineUtils lists it under its album,
     * the offline content table lists it as a "podcast" row, and BALDownloadService fetches the
     * media into the download cache.
     */

    private fun downloadId(track: TrackListItem): String? =
        track.hls_url?.takeIf { it.isNotEmpty() } ?: track.file_url?.takeIf { it.isNotEmpty() }

    /**
     * Without an album the episode never counts as stored, so the download button always offers to
     * download.
     */
    private fun isStored(track: TrackListItem): Boolean {
        val albumId = album?.id ?: return false
        return OfflineUtils.getOfflineAlbum(requireContext(), albumId)?.songs.orEmpty().any { it.id == track.id }
    }

    private fun setupDownload(track: TrackListItem) {
        // Hidden when the episode has no media URL or no album, since both are needed to store it.
        if (downloadId(track) == null || album == null) {
            binding.downloadProgressView.gone()
            return
        }
        binding.downloadProgressView.visible()
        // A stored episode is watched, which shows either ongoing progress or the finished state.
        if (isStored(track)) watchDownload(track) else binding.downloadProgressView.showNotDownloaded()
        binding.downloadProgressView.setOnClickListener {
            if (isStored(track)) removeDownload(track) else startDownload(track)
        }
    }

    private fun startDownload(track: TrackListItem) {
        val ctx = requireContext().applicationContext
        val album = album ?: return
        val id = downloadId(track) ?: return
        // Without a detail response the revision is stored as an empty string.
        val revision = detailResponse?.revision ?: ""
        OfflineUtils.savePodcast(ctx, track, album.id, revision)
        // The media URL serves as both the download id and its URI. HLS gets the M3U8 MIME type so
        // the downloader treats it as a playlist rather than a single file.
        val request = DownloadRequest.Builder(id, Uri.parse(id)).apply {
            if (track.hls_url?.isNotEmpty() == true) setMimeType(MimeTypes.APPLICATION_M3U8)
        }.build()
        DownloadService.sendAddDownload(ctx, BALDownloadService::class.java, request, false)
        // The table write runs on IO with the application context, so it can finish after the
        // fragment is gone.
        lifecycleScope.launch(Dispatchers.IO) {
            val trackId = track.id ?: return@launch
            OfflineUtils.saveContentToDB(
                ctx, trackId, track.title ?: "", (track.cover_image_url ?: album.cover_image_url) + "",
                album.name_display, album.subtitle2, "podcast", album, track
            )
        }
        // savePodcast ran above, so isStored is already true when the polling loop first checks
        // it.
        watchDownload(track)
    }

    private fun removeDownload(track: TrackListItem) {
        val ctx = requireContext().applicationContext
        val album = album ?: return
        // Removes the download, then the offline map entry, then the content row. The last runs on
        // IO.
        downloadId(track)?.let { DownloadService.sendRemoveDownload(ctx, BALDownloadService::class.java, it, false) }
        OfflineUtils.deletePodcast(ctx, track, album.id, detailResponse?.revision ?: "")
        lifecycleScope.launch(Dispatchers.IO) {
            track.id?.let { OfflineUtils.deleteContentDB(ctx, it) }
        }
        binding.downloadProgressView.showNotDownloaded()
    }

    /** Shows the download's progress each second until it completes or the view goes away. */
    private fun watchDownload(track: TrackListItem) {
        val id = downloadId(track) ?: return
        val manager = BALExoDownloadManager.instance(requireContext())
        // Tied to the view's lifecycle, so the loop is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                val download = withContext(Dispatchers.IO) {
                    try {
                        // A missing manager or an index read that throws counts as no download.
                        // The loop then shows 0% and keeps polling while the episode is stored.
                        manager.downloadManager?.downloadIndex?.getDownload(id)
                    } catch (e: Exception) {
                        null
                    }
                }
                if (download?.state == Download.STATE_COMPLETED) {
                    binding.downloadProgressView.showDownloaded()
                    return@launch
                }
                binding.downloadProgressView.showProgress(download?.percentDownloaded?.toInt() ?: 0)
                // Polling stops on failure or once the episode is removed. Only removal resets the
                // button, so a failure leaves the last progress shown.
                if (download?.state == Download.STATE_FAILED || !isStored(track)) {
                    if (!isStored(track)) binding.downloadProgressView.showNotDownloaded()
                    return@launch
                }
                delay(1000)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerStateEvent(event: PlayerStateEvent) {
        // The fragment stays registered after its view is destroyed, so the view is checked first.
        if (view != null) updatePlayButton()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteAddedEvent(event: FavoriteAddedEvent) {
        // Events about other tracks are ignored.
        if (event.track.id != track?.id) return
        isFavorite = true
        if (view != null && this::favoriteView.isInitialized) updateFavoriteView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteRemovedEvent(event: FavoriteRemovedEvent) {
        if (event.track.id != track?.id) return
        isFavorite = false
        if (view != null && this::favoriteView.isInitialized) updateFavoriteView()
    }
}
