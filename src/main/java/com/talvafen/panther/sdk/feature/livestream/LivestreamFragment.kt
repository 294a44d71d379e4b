/*
 * Builds the live stream screen from the Album in the arguments, then refines it with the detail
 * response loaded through PlayListVM. configureView draws the argument album at once, starts a
 * Retrofit call for the track on air and observes the detail. onDetailLoaded then swaps in the
 * detail album, redraws the audio group and sections, and may start playback. The play button
 * follows the player service and is updated on every PlayerStateEvent. EventBus registration spans
 * onCreate to onDestroy, longer than the view, so the handlers check the view before touching it.
 */
package com.talvafen.panther.sdk.feature.livestream

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.extensions.shimmerCoverImage
import com.talvafen.panther.sdk.commons.utils.DeeplinkShareUtils
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.databinding.FragmentLivestreamBinding
import com.talvafen.panther.sdk.feature.livestream.metadata.LivestreamMetadataSocketIOManager
import com.talvafen.panther.sdk.feature.player.fullscreen.BALFullScreenPlayerManager
import com.talvafen.panther.sdk.feature.player.fullscreen.ui.fragment.AudioLiveStreamEvent
import com.talvafen.panther.sdk.feature.player.fullscreen.ui.fragment.LiveStreamAudioGroupSheetDialog
import com.talvafen.panther.sdk.feature.player.livestream.entities.LiveStreamTrackItem
import com.talvafen.panther.sdk.feature.player.livestream.entities.LiveStreamTrackResponse
import com.talvafen.panther.sdk.feature.playlist.PlaylistRepository
import com.talvafen.panther.sdk.ui.fragment.FragmentNavigator
import com.talvafen.panther.sdk.ui.fragment.detailfragment.FragmentDownload
import com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist.PlayerStateEvent
import com.talvafen.panther.sdk.ui.fragment.homefragment.PlayListVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The live stream screen (navigation_livestream), opened by FragmentNavigator with the album under
 * "item" (plus "autoPlay", "sponsorImage", "sponsorUrl"): cover, titles, play/pause, the track on
 * air now (a tap opens the stream's history), the other streams of its audio group, and the
 * album's sections.
 */
class LivestreamFragment : FragmentDownload() {

    /**
     * lateinit and set only in binding(); a read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLivestreamBinding
    /**
     * activityViewModels gives the instance scoped to the activity, shared with the activity's
     * other fragments.
     */
    private val playListVM: PlayListVM by activityViewModels()
    /**
     * lazy because requireContext only works once the fragment is attached.
     */
    private val playlistRepository by lazy { PlaylistRepository(requireContext()) }

    /**
     * Starts as the argument album and is replaced by the detail album once it loads; play,
     * history and the play button use whichever is current.
     */
    private var album: Album? = null
    /**
     * Kept so that onDestroy can cancel a track request still in flight.
     */
    private var currentTrackCall: Call<LiveStreamTrackResponse>? = null

    override fun backBtnEnabled(): Boolean = true

    override fun binding(): ViewBinding {
        binding = FragmentLivestreamBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment life rather than the view's, so handlers can run while
        // no view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        currentTrackCall?.cancel()
        super.onDestroy()
    }

    override fun configureView() {
        super.configureView()
        // Without an Album under "item" the screen stays empty: no listeners are set and no
        // requests are made.
        val album = arguments?.getSerializable("item") as? Album ?: return
        this.album = album
        binding.toolbar.setOnBackBtnClickListener { findNavController().popBackStack() }
        showAlbum(album)
        binding.playButton.setOnClickListener { onPlayClick() }
        // Hidden until the track on air arrives; it stays hidden if that request fails or returns
        // nothing.
        binding.songLiveContainer.gone()
        loadCurrentTrack(album.id)
        // A shared history link opens the stream's history over it, once.
        if (arguments?.getString("deeplinkAction") == DeeplinkShareUtils.ACTION_OPEN_HISTORY) {
            // Removing the action keeps a later configureView with the same arguments from opening
            // the history again.
            arguments?.remove("deeplinkAction")
            openHistory(album)
        }

        showLoader()
        // Observed with the view's lifecycle. Every emission hides the loader, and a null detail
        // leaves the argument album on screen.
        playListVM.getDetailResponseData(album.id).observe(viewLifecycleOwner) { detail ->
            hideLoader()
            detail?.let { onDetailLoaded(album, it) }
        }
    }

    private fun showAlbum(album: Album) {
        // name_display is used unless it is empty, otherwise name; the history and audio group
        // titles follow the same rule.
        binding.titleTV.text = album.name_display.ifEmpty { album.name }
        binding.subTitleTV.text = album.subtitle
        if (album.subtitle.isNullOrEmpty()) binding.subTitleTV.gone() else binding.subTitleTV.visible()
        binding.genreTV.text = album.subtitle2
        if (album.subtitle2.isEmpty()) binding.genreTV.gone() else binding.genreTV.visible()
        Glide.with(this).load(album.cover_image_url).shimmerCoverImage(requireContext()).into(binding.albumCover)
        // A sponsor image and link from the arguments override the album's own promoted logo and
        // link.
        binding.sponsorContainer.setupSponsor(
            arguments?.getString("sponsorImage") ?: album.promoted_logo,
            arguments?.getString("sponsorUrl") ?: album.promoted_link,
            album.promotedTitle,
            album,
            album.id
        )
        setupAudioGroup(album)
        updatePlayButton()
    }

    private fun onDetailLoaded(argumentAlbum: Album, detail: DetailResponse) {
        val detailAlbum = Album.convertFromDetailResponse(detail)
        // When the detail has no mode, it keeps the argument album's mode.
        if (detailAlbum.mode.isNullOrEmpty()) detailAlbum.mode = argumentAlbum.mode
        // The detail carries the stream URL and audio group, which a section item may lack.
        if (detailAlbum.livechannel_url.isEmpty()) detailAlbum.livechannel_url = argumentAlbum.livechannel_url
        album = detailAlbum
        setupAudioGroup(detailAlbum)
        val sections = detail.sections.orEmpty()
        // Sections are shown only when there are some and the shared timeline has a first entry.
        val timeLine = playListVM.timeLineLiveData.value?.firstOrNull()
        if (sections.isEmpty() || timeLine == null) {
            binding.sectionsContainer.gone()
        } else {
            binding.sectionsContainer.visible()
            binding.sectionsContainer.setup(requireActivity(), sections, timeLine, isDeviceConnected = isDeviceConnected())
        }
        if (arguments?.getBoolean("autoPlay") == true) {
            // autoPlay is cleared before playing, so it fires once per arguments. Playback is
            // skipped when this stream is already loaded, so it is not restarted.
            arguments?.putBoolean("autoPlay", false)
            if (!isThisStreamLoaded()) play(detailAlbum)
        }
    }

    /*
     * Playback
     */

    private fun isThisStreamLoaded(): Boolean {
        // True only when the player service exists, holds this album's id and plays a livestream
        // track; a null album or a null service gives false.
        val album = album ?: return false
        return pantherPlayerService()?.let {
            it.albumId == album.id && it.currentTrackType() == TrackListItem.TrackType.LIVESTREAM
        } == true
    }

    private fun updatePlayButton() {
        // The playing state is shown only for this stream while it is not paused. A paused stream,
        // another track or no service all show the paused state.
        if (isThisStreamLoaded() && pantherPlayerService()?.isPaused() == false) {
            binding.playButton.playLivestream()
        } else {
            binding.playButton.pause()
        }
    }

    private fun onPlayClick() {
        val service = pantherPlayerService()
        // If this stream is already loaded, the button toggles pause and resume; otherwise it
        // opens the full-screen player for the current album.
        if (service != null && isThisStreamLoaded()) {
            if (service.isPaused()) service.resume() else service.pause()
            return
        }
        album?.let { play(it) }
    }

    private fun play(album: Album) {
        BALFullScreenPlayerManager.getInstance().launchFullScreenPlayer(album, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerStateEvent(event: PlayerStateEvent) {
        // Events can arrive between onDestroyView and onDestroy, when there is no view; the
        // binding is then left alone.
        if (view != null) updatePlayButton()
    }

    /*
     * Track on air
     */

    private fun loadCurrentTrack(livestreamId: Int) {
        // The call is kept so onDestroy can cancel it; a cancelled call ends in onFailure, which
        // does nothing.
        currentTrackCall = playlistRepository.getLiveStreamCurrentTrack(livestreamId).also { call ->
            call.enqueue(object : Callback<LiveStreamTrackResponse> {
                override fun onResponse(call: Call<LiveStreamTrackResponse>, response: Response<LiveStreamTrackResponse>) {
                    // Takes the first music item of the first data entry's metadata; a null or
                    // empty level anywhere on that path gives null, and nothing is shown.
                    val item = response.body()?.data?.firstOrNull()?.metadata?.music?.firstOrNull()
                    // The view check drops a reply that arrives after the view is gone.
                    if (view != null && item != null) showCurrentTrack(item)
                }

                override fun onFailure(call: Call<LiveStreamTrackResponse>, t: Throwable) {}
            })
        }
    }

    private fun showCurrentTrack(item: LiveStreamTrackItem) {
        // The album is needed so that a tap can open its history.
        val album = album ?: return
        binding.songLiveContainer.visible()
        val song = binding.layoutSongLive
        Glide.with(this).load(item.coverImageUrl).shimmerCoverImage(requireContext()).into(song.ivLiveStream)
        song.tvTitleLiveStream.text = item.title
        song.tvSubtitleLiveStream.text = LivestreamMetadataSocketIOManager.getArtistName(item)
        song.tvLiveNow.visible()
        song.tvTimestampLiveStream.gone()
        // A tap opens the history of the album that is current when the track is shown.
        song.root.setSafeOnClickListener { openHistory(album) }
    }

    private fun openHistory(album: Album) {
        // Passes the stream's id and its display title as the history screen's arguments.
        findNavController().safeNavigate(
            LivestreamFragmentDirections.actionToLivestreamHistoryFragment(
                album.id, album.name_display.ifEmpty { album.name }
            )
        )
    }

    /*
     * Audio group: the other streams of the same group, picked in a bottom sheet.
     */

    private fun setupAudioGroup(album: Album) {
        val groupId = album.audioGroupIds?.firstOrNull()
        // The row shows only for an album marked as part of an audio group with at least one group
        // id; only the first id is used.
        if (album.partOfAudioGroup != true || groupId == null) {
            binding.radioGroupsHolderId.gone()
            return
        }
        binding.radioGroupsHolderId.visible()
        binding.defaultRadioGroupItemId.text = album.name_display.ifEmpty { album.name }
        binding.radioGroupsHolderId.setSafeOnClickListener {
            LiveStreamAudioGroupSheetDialog().apply {
                // The sheet gets the first group id as currentAlbumId and this stream's id as
                // currentAudioGroupId.
                currentAlbumId = groupId
                currentAudioGroupId = album.id
            }.show(childFragmentManager, LiveStreamAudioGroupSheetDialog::class.java.simpleName)
        }
    }

    /** A stream picked in the audio group sheet opens (and plays) in place of this one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioLiveStreamEvent(event: AudioLiveStreamEvent) {
        // A null id, a detached fragment or the stream already on screen ends the handler without
        // loading anything.
        val id = event.itemId ?: return
        if (!isAdded || id == album?.id) return
        playListVM.getDetailResponseData(id).observe(viewLifecycleOwner) { detail ->
            detail ?: return@observe
            val next = Album.convertFromDetailResponse(detail)
            // A detail without a mode is given "livestream" before it is handed to
            // FragmentNavigator.
            if (next.mode.isNullOrEmpty()) next.mode = "livestream"
            FragmentNavigator.openDetailScreen(activity, next)
        }
    }
}
