/*
 * configureView reads the album and fills in the header, sponsor, mixes and offline switch. It
 * then either uses a saved offline copy or asks PlayListDetailVM for the detail, whose event
 * builds the track schedule and the now/next card. Playback goes through the player service; when
 * the service is not running, the play request waits for its creation event. EventBus events,
 * received from onCreate to onDestroy, keep the play button and the now/next card in step with the
 * player. The offline switch saves the playlist, queues one download per track and polls progress
 * on a coroutine.
 */
package com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.util.MimeTypes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.others.VMEvent
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.utils.BALNavigatorUtils
import com.talvafen.panther.sdk.databinding.FragmentPlaylistBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.mixer.BALMixerManager
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem
import com.talvafen.panther.sdk.feature.mixer.ui.MixerSheetDialogFragment
import com.talvafen.panther.sdk.feature.mixer.ui.adapters.MixerInPlaylistItemsAdapter
import com.talvafen.panther.sdk.feature.mixer.ui.viewmodels.MixerViewModel
import com.talvafen.panther.sdk.feature.offline.OfflineData
import com.talvafen.panther.sdk.feature.offline.OfflineUtils
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import com.talvafen.panther.sdk.managers.downloader.BALDownloadService
import com.talvafen.panther.sdk.managers.downloader.BALExoDownloadManager
import com.talvafen.panther.sdk.ui.fragment.detailfragment.FragmentDownload
import com.talvafen.panther.sdk.ui.fragment.detailfragment.PlayListDetailVM
import com.talvafen.panther.sdk.ui.fragment.detailfragment.UnPlayedItemsHelper
import com.talvafen.panther.sdk.ui.fragment.homefragment.PlayListVM
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The playlist detail screen (navigation_playlist), opened by FragmentNavigator with the album under
 * "item" (plus "autoPlay", "sponsorImage", "sponsorUrl"). It loads the album's detail through
 * PlayListDetailVM (PlaylistRepository), shows the track on air now and the next one, plays the
 * playlist in the player service, shows the album's sections with the timeline of the shared
 * PlayListVM, and saves the playlist for offline use through the offline switch.
 */
class FragmentPlaylist : FragmentDownload() {

    /**
     * Set in binding() before configureView reads it.
     */
    lateinit var binding: FragmentPlaylistBinding

    /** The album this screen shows, from the "item" argument. */
    lateinit var currentAlbum: Album

    /**
     * Taken from the activity's store, so its timeline is shared with the activity's other
     * screens. showSections only reads its current value.
     */
    private val playListVM: PlayListVM by ViewModelLazy(
        PlayListVM::class,
        ActivityViewModelStoreProducer(this),
        ActivityViewModelFactoryProducer(this),
        ActivityCreationExtrasProducer(null, this)
    )
    /**
     * Fragment-scoped. Holds the album, the loaded detail and the on-air index.
     */
    private val detailVM: PlayListDetailVM by viewModels()

    /** Tracks in schedule order, as the player loops them; empty until the detail has loaded. */
    private var scheduledTracks: List<TrackListItem> = emptyList()
    /**
     * Set when play is asked for before the player service exists. onPantherPlayerEvent consumes
     * it once the service is created.
     */
    private var playWhenServiceStarts = false
    /**
     * At most one progress poll runs. Starting a new one, or removing the offline content, cancels
     * the old one.
     */
    private var progressJob: Job? = null

    override fun backBtnEnabled(): Boolean = true

    override fun binding(): ViewBinding {
        binding = FragmentPlaylistBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not just its view's, so the handlers check
        // that a view and an album exist.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun configureView() {
        super.configureView()
        // Without an Album under "item", the rest of the setup is skipped and currentAlbum is left
        // unset.
        currentAlbum = arguments?.getSerializable("item") as? Album ?: return
        detailVM.setCurrentAlbum(currentAlbum)

        binding.toolbar.setOnBackBtnClickListener { findNavController().popBackStack() }
        // name_display is preferred, and name is used when it is empty.
        binding.titleTV.text = currentAlbum.name_display.ifEmpty { currentAlbum.name }
        showText(binding.subTitleTV, currentAlbum.subtitle)
        showText(binding.genreTV, currentAlbum.subtitle2)
        binding.info.gone()
        // Mixes are offered while the app config enables user mixing.
        if (BALMixerManager.isUserMixingEnabled()) setupMixes() else binding.mixesHolder.gone()
        // The sponsor image and link from the arguments take precedence over the album's promoted
        // ones.
        binding.sponsorContainer.setupSponsor(
            arguments?.getString("sponsorImage") ?: currentAlbum.promoted_logo,
            arguments?.getString("sponsorUrl") ?: currentAlbum.promoted_link,
            currentAlbum.promotedTitle,
            currentAlbum,
            currentAlbum.id
        )
        loadCover(currentAlbum.cover_image_url)
        // Drawn from the player's state before any detail loads, so a playlist that is already
        // playing shows pause straight away.
        updatePlayButton()
        binding.playButton.setOnClickListener { onPlayClick() }
        setupOfflineSwitch()

        // Observed before the request below, so the result reaches onDetailEvent.
        detailVM.songs().observe(viewLifecycleOwner) { event -> onDetailEvent(event) }
        showLoader()
        // Offline, a playlist saved for offline use plays from its saved copy.
        val saved = detailVM.getOfflineData(requireContext(), albumId)?.songs
        // When connected, or offline with nothing saved, the detail is requested. Only valid saved
        // tracks are used.
        if (!isDeviceConnected() && saved != null) onOfflineTracks(saved.filter { it.isValid }) else detailVM.refreshData()
    }

    /**
     * The user's mixes that hold this playlist, each opening its mix; "add to mix" (for users the
     * mixer is unlocked for) puts it into a mix chosen in the mixer sheet and opens that mix.
     */
    private fun setupMixes() {
        // Fragment-scoped mixer view model, declared locally because only this method uses it.
        val mixer: MixerViewModel by viewModels()
        // One opener serves both the sheet's result and the list rows, each navigating to the
        // mix's detail.
        val openMix = { mixId: Int -> findNavController().safeNavigate(FragmentPlaylistDirections.actionPlaylistToMixDetailsFragment(mixId, true)) }
        binding.addPlaylistToMix.text = getString(R.string.mixer_add_to_mix)
        binding.addPlaylistToMix.setOnClickListener {
            // The sheet is shown only if handleMixerClick runs this block.
            BALMixerManager.handleMixerClick {
                val playlist = PlaylistMixItem(currentAlbum.id, currentAlbum.name, currentAlbum.subtitle, currentAlbum.cover_image_url)
                BALNavigatorUtils.showBottomSheetDialog(requireActivity(), MixerSheetDialogFragment(playlist, openMix))
            }
        }
        binding.playlistMixes.layoutManager = LinearLayoutManager(requireContext())
        // Only mixes that contain this album are listed. Each emission replaces the adapter.
        mixer.myMixes.observe(viewLifecycleOwner) { all ->
            binding.playlistMixes.adapter = MixerInPlaylistItemsAdapter(requireContext(), all.results.filter { it.containsItem(currentAlbum.id) }, openMix)
        }
        mixer.getMyMixes(false)
    }

    private fun onOfflineTracks(list: List<TrackListItem>) {
        hideLoader()
        scheduledTracks = list
        // No on-air index is worked out here, so the first two saved tracks are shown as now and
        // next.
        showNowAndNext(list.firstOrNull(), list.getOrNull(1))
        autoPlayIfAsked()
    }

    private fun autoPlayIfAsked() {
        if (arguments?.getBoolean("autoPlay") == true) {
            // The flag is cleared in the arguments, so a later detail event or a rebuilt view does
            // not start playback again.
            arguments?.putBoolean("autoPlay", false)
            // Nothing restarts when the service already holds this album.
            if (pantherPlayerService()?.albumId != currentAlbum.id) playPlaylist()
        }
    }

    private fun showText(view: android.widget.TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun loadCover(url: String?) {
        if (url.isNullOrEmpty()) {
            showFallbackImage()
            return
        }
        // Glide ties this request to the fragment's lifecycle.
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                showResource(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // A failure arriving after the fragment is detached is ignored.
                if (isAdded) showFallbackImage()
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Tints the toolbar's back button dark over a light cover and light over a dark one, from the
     * cover's dominant colour.
     */
    fun setupToolbarIconsColor(bitmap: Bitmap) {
        Palette.from(bitmap).generate { palette ->
            if (!isAdded) return@generate
            val dominant = palette?.getDominantColor(Color.BLACK) ?: Color.BLACK
            // Weighted brightness on a 0 to 1 scale. A dominant grey of 200,200,200 gives about
            // 0.78, so the arrow turns black; 30,30,30 gives about 0.12 and it turns white.
            // Without a palette, black is assumed, which gives white.
            val luminance = (0.299 * Color.red(dominant) + 0.587 * Color.green(dominant) + 0.114 * Color.blue(dominant)) / 255
            binding.toolbar.tintBackButton(if (luminance > 0.5) Color.BLACK else Color.WHITE)
        }
    }

    private fun onDetailEvent(event: VMEvent<DetailResponse>) {
        hideLoader()
        // peekContent reads the detail whether or not the event was already handled, so a rebuilt
        // view redraws it.
        val detail = event.peekContent()
        // The helper builds the schedule and reports the on-air index to detailVM. That is why
        // onAirSongPosition is read only after this call.
        val list = UnPlayedItemsHelper(detailVM).addUnPlayedItems(detail)
        scheduledTracks = list
        // Example: with index 3 the card shows tracks 3 and 4. On the last track getOrNull gives
        // null and the next row is hidden.
        showNowAndNext(list.getOrNull(detailVM.onAirSongPosition), list.getOrNull(detailVM.onAirSongPosition + 1))
        showSections(detail)
        if (detailVM.needsUpdateOfflinePlaylist(requireContext())) {
            // A newer revision replaces the stored tracks and downloads the new ones.
            startOfflineDownload()
        }
        // Runs after the schedule is set, because playPlaylist does nothing with an empty
        // schedule.
        autoPlayIfAsked()
    }

    private fun showNowAndNext(current: TrackListItem?, next: TrackListItem?) {
        // With no current track, the whole card is hidden.
        if (current == null) {
            binding.playingNowParent.gone()
            return
        }
        binding.playingNowParent.visible()
        binding.txtTitleMain.text = current.title
        binding.txtArtistMain.text = current.artist
        Glide.with(this).load(current.cover_image_url).into(binding.image)
        if (next == null) {
            binding.lytPodcastImageNext.gone()
            binding.txtTitleMainNext.gone()
            binding.txtArtistMainNext.gone()
        } else {
            binding.lytPodcastImageNext.visible()
            binding.txtTitleMainNext.visible()
            binding.txtArtistMainNext.visible()
            binding.txtTitleMainNext.text = next.title
            binding.txtArtistMainNext.text = next.artist
            Glide.with(this).load(next.cover_image_url).into(binding.imageNext)
        }
    }

    private fun showSections(detail: DetailResponse) {
        val sections = detail.sections.orEmpty()
        // Sections need a timeline from the shared PlayListVM. Without one, or without sections,
        // the block is hidden.
        val timeLine = playListVM.timeLineLiveData.value?.firstOrNull()
        if (sections.isEmpty() || timeLine == null) {
            binding.sectionsContainer.gone()
            return
        }
        binding.sectionsContainer.visible()
        binding.sectionsContainer.setup(requireActivity(), sections, timeLine, isDeviceConnected = isDeviceConnected())
    }

    /*
     * Playback
     */

    private fun isThisAlbumLoaded(): Boolean =
        pantherPlayerService()?.let { it.albumId == currentAlbum.id && it.currentTrackType() == TrackListItem.TrackType.SONG } == true

    private fun updatePlayButton() {
        // Playing means the service holds this album with a song track and is not paused. No
        // service counts as not playing.
        val playing = isThisAlbumLoaded() && pantherPlayerService()?.isPaused() == false
        // play() shows the pause icon, pause() the play icon.
        if (playing) binding.playButton.play() else binding.playButton.pause()
    }

    private fun onPlayClick() {
        val service = pantherPlayerService()
        // When this album is already loaded, a tap only toggles pause instead of handing the
        // playlist over again.
        if (service != null && isThisAlbumLoaded()) {
            if (service.isPaused()) service.resume() else service.pause()
            return
        }
        playPlaylist()
    }

    /** Starts the playlist at the track on air; the player service is started first if needed. */
    private fun playPlaylist() {
        if (scheduledTracks.isEmpty()) return
        val service = pantherPlayerService()
        if (service == null) {
            // The request is parked until the service's creation event arrives.
            playWhenServiceStarts = true
            BALPlayerManager.instance.startPlayerService(requireActivity())
            return
        }
        service.playPlaylist(currentAlbum, scheduledTracks)
        // The mini player is shown for this album once the playlist has been handed over.
        BALMiniPlayerManager.getInstance().showMiniPlayer(currentAlbum)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPantherPlayerEvent(event: PantherPlayerEvent) {
        // Only a creation event while a request is parked counts. The flag is cleared first, so
        // the parked play runs once.
        if (!event.created || !playWhenServiceStarts) return
        playWhenServiceStarts = false
        if (isAdded) playPlaylist()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerStateEvent(event: PlayerStateEvent) {
        // view and currentAlbum are checked because events can arrive from onCreate on.
        if (view != null && this::currentAlbum.isInitialized) updatePlayButton()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetSongEvent(event: SetSongEvent) {
        // Song changes for other albums leave the card as it is.
        if (view == null || !this::currentAlbum.isInitialized || event.albumId != currentAlbum.id) return
        showNowAndNext(event.currentSong, event.nextSong)
    }

    /*
     * Offline
     */

    private fun setupOfflineSwitch() {
        // The whole offline block is hidden when the SDK flag disables playlist downloads.
        if (!BALPlayer.playlistOfflineDownloadEnabled) {
            binding.offlineContainer.gone()
            return
        }
        binding.offlineContainer.visible()
        binding.progressDownload.max = 100
        binding.txtTitleDownload.text = getString(R.string.exo_download_description)
        val manager = BALExoDownloadManager.instance(requireContext())
        val stored = manager.hasAlbumStored(albumId)
        // The listener is removed while the stored state is applied, so setting the switch does
        // not start or remove a download.
        binding.offlineSwitch.setOnCheckedChangeListener(null)
        setOfflineSwitch(stored)
        if (stored) {
            // Stored and in offline mode means the download is complete. Stored otherwise means it
            // is still downloading, so progress is polled.
            if (manager.isAlbumInOfflineMode(albumId)) onDownloadComplete() else watchProgress()
        } else {
            binding.progressDownload.gone()
        }
        binding.offlineSwitch.setOnCheckedChangeListener { _, checked ->
            if (checked) startOfflineDownload() else removeOfflineContent()
        }
    }

    /** Saves the playlist's tracks for offline use and queues their downloads. */
    private fun startOfflineDownload() {
        val ctx = requireContext().applicationContext
        val detail = detailVM.getCurrentDetailResponse()
        // Without a loaded detail, nothing is saved. Invalid tracks are skipped for both the
        // record and the downloads.
        val tracks = detail?.track_list?.filter { it.isValid } ?: return
        // The offline record, with the revision and tracks, is saved before any download is
        // queued.
        OfflineUtils.saveOfflineAlbum(ctx, albumId, detail.revision ?: "", ArrayList(tracks))
        // The album cover and every track cover are fetched, with missing URLs dropped.
        val images = ArrayList(listOfNotNull(currentAlbum.cover_image_url) + tracks.mapNotNull { it.cover_image_url })
        OfflineUtils.downloadImages(ctx, albumId, images)
        tracks.forEach { track ->
            val id = track.hls_url?.takeIf { it.isNotEmpty() } ?: track.file_url?.takeIf { it.isNotEmpty() }
            if (id != null) {
                val request = DownloadRequest.Builder(id, Uri.parse(id)).apply {
                    // HLS downloads are typed as M3U8 so ExoPlayer treats them as HLS. File URLs
                    // get no MIME type.
                    if (track.hls_url?.isNotEmpty() == true) setMimeType(MimeTypes.APPLICATION_M3U8)
                }.build()
                // Queued through ExoPlayer's DownloadService via BALDownloadService, without
                // forcing a foreground start.
                DownloadService.sendAddDownload(ctx, BALDownloadService::class.java, request, false)
            }
        }
        watchProgress()
    }

    private fun removeOfflineContent() {
        // The poll is cancelled first, so it stops reporting progress for content being removed.
        progressJob?.cancel()
        val ctx = requireContext().applicationContext
        // removeAlbum reads the stored tracks first, so the entry is forgotten only afterwards.
        BALExoDownloadManager.instance(ctx).removeAlbum(albumId)
        forgetOfflineAlbum(ctx)
        binding.progressDownload.gone()
        binding.txtTitleDownload.text = getString(R.string.exo_download_description)
    }

    /** Drops this album's entry from the offline map of OfflineUtils. */
    private fun forgetOfflineAlbum(ctx: Context) {
        // The map is read, this album's entry is removed, and the map is written back. With no
        // stored map or unreadable JSON, nothing changes.
        val prefs = ctx.getSharedPreferences("preferences_bal_sdk", Context.MODE_PRIVATE)
        val json = prefs.getString(OfflineUtils.OFFLINE_MAP_KEY, null) ?: return
        val map: HashMap<Int, OfflineData> = try {
            Gson().fromJson(json, object : TypeToken<HashMap<Int, OfflineData>>() {}.type)
        } catch (e: Exception) {
            null
        } ?: return
        map.remove(albumId)
        // apply writes the change in the background.
        prefs.edit().putString(OfflineUtils.OFFLINE_MAP_KEY, Gson().toJson(map)).apply()
    }

    /** Polls the playlist's download progress each second until it completes. */
    private fun watchProgress() {
        progressJob?.cancel()
        binding.progressDownload.visible()
        // Runs on the IO dispatcher within the view's lifecycle scope, so it stops when the view
        // is destroyed.
        progressJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The loop also ends once the album is no longer stored, for example after removal.
            while (isActive && BALExoDownloadManager.instance(requireContext()).hasAlbumStored(albumId)) {
                updatePlaylistProgress()
                // Polling stops at 99 percent or more, so a reading of 99 ends the loop just as
                // 100 does.
                if (BALExoDownloadManager.instance(requireContext()).getPlaylistProgress(albumId) >= 99) break
                delay(1000)
            }
        }
    }

    /** Download progress in percent; called from the progress poll, off the main thread. */
    fun updateProgress(progress: Int) {
        // Uses the fragment's lifecycleScope, not the view's, and switches to the main thread. The
        // view check runs there because the view may be gone by then.
        lifecycleScope.launch(Dispatchers.Main) {
            if (view == null) return@launch
            binding.progressDownload.visible()
            binding.progressDownload.progress = progress
            // At 45, the label reads the downloading text followed by " 45%".
            binding.txtTitleDownload.text = getString(R.string.exo_download_downloading) + " $progress%"
        }
    }

    /** The whole playlist is stored; called once the offline record is saved. */
    fun onDownloadComplete() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (view == null) return@launch
            // Progress is set to 100 and the bar is hidden, leaving only the completed text.
            binding.progressDownload.progress = 100
            binding.progressDownload.gone()
            binding.txtTitleDownload.text = getString(R.string.exo_download_completed)
        }
    }
}
