/*
 * Full-screen player for one album at a time, reused for the next album through showAlbum.
 * bindAlbum resets the per-album state, decides the kind, sets the controls for it and calls
 * loadDetail. The detail comes back through the shared PlayerViewModel's songs into onDetailEvent,
 * or offline from the saved copy into onTracksLoaded, and either path may start playback when
 * ARG_PLAY_WHEN_LOADED is set. Playback goes through PantherPlayerService and
 * BALFullScreenPlayerManager, and the screen follows the service through EventBus events. It
 * receives those events for the fragment's whole life but ignores them while no view or album is
 * bound.
 */
package com.talvafen.panther.sdk.feature.player.fullscreen.ui.fragment

import android.os.Bundle
import android.renderscript.RenderScript
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.playlistdetail.DetailResponse
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.others.VMEvent
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.utils.BlurUtils
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.commons.utils.BALNavigatorUtils
import com.talvafen.panther.sdk.commons.utils.DeeplinkShareUtils
import com.talvafen.panther.sdk.databinding.FragmentFullScreenPlayerBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.connecteddevices.ConnectedDevicesFragment
import com.talvafen.panther.sdk.feature.favorites.BALFavoritesUtils
import com.talvafen.panther.sdk.feature.favorites.CloseFullScreenEvent
import com.talvafen.panther.sdk.feature.favorites.FavoriteAddedEvent
import com.talvafen.panther.sdk.feature.favorites.FavoriteRemovedEvent
import com.talvafen.panther.sdk.feature.livestream.metadata.LivestreamMetadataSocketIOManager
import com.talvafen.panther.sdk.feature.livetv.LiveTVPlayerActivity
import com.talvafen.panther.sdk.feature.mixer.networking.MixerApi
import com.talvafen.panther.sdk.feature.player.fullscreen.BALFullScreenPlayerManager
import com.talvafen.panther.sdk.feature.player.fullscreen.adapter.TracksFullScreenPlayerAdapter
import com.talvafen.panther.sdk.feature.player.fullscreen.ui.viewmodel.PlayerViewModel
import com.talvafen.panther.sdk.feature.player.livestream.LiveStreamTrackEvent
import com.talvafen.panther.sdk.feature.player.livestream.entities.LiveStreamTrackResponse
import com.talvafen.panther.sdk.feature.playlist.PlaylistRepository
import com.talvafen.panther.sdk.feature.sleeptimer.SleepTimerFragment
import com.talvafen.panther.sdk.managers.BALPlayerSkipManager
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.talvafen.panther.sdk.ui.fragment.FragmentNavigator
import com.talvafen.panther.sdk.ui.fragment.detailfragment.UnPlayedItemsHelper
import com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist.PlayerStateEvent
import com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist.SetSongEvent
import com.talvafen.panther.sdk.ui.fragment.homefragment.PlayListVM
import com.talvafen.panther.sdk.ui.fragment.podcastFragment.PodcastPlaybackStarted
import com.talvafen.panther.sdk.ui.playerView.PlayerSkipEvent
import com.talvafen.panther.sdk.ui.playerView.PodcastDurationEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The full-screen player, added by BALFullScreenPlayerManager over the player activity with the
 * album under "item". It loads the album's tracks through the activity's PlayerViewModel (a mix
 * from its mix content), shows the cover, the track playing now and the album's sections, and
 * drives PantherPlayerService: play/pause, next/previous track of a playlist (counted against the
 * album's skip limit), 15 seconds back/forward and seeking in a podcast episode, the other streams
 * of a live stream's audio group. With "playWhenLoaded" the album starts once its tracks are
 * loaded, if the user's access level unlocks it.
 */
class FullScreenPlayerFragment : BALBaseFragment() {

    companion object {
        /**
         * Keys in the fragment arguments; showAlbum rewrites both, so a recreated fragment reopens
         * the album last shown.
         */
        private const val ARG_ALBUM = "item"
        private const val ARG_PLAY_WHEN_LOADED = "playWhenLoaded"

        /** Album.mode of the albums made from mixes (Album.convertFromMix). */
        private const val MIX_MODE = "mix"

        fun newInstance(album: Album, playWhenLoaded: Boolean): FullScreenPlayerFragment =
            FullScreenPlayerFragment().apply {
                // The album travels as a Serializable and is read back with getSerializable in
                // configureView.
                arguments = bundleOf(ARG_ALBUM to album, ARG_PLAY_WHEN_LOADED to playWhenLoaded)
            }
    }

    /**
     * Chosen once per album in bindAlbum; it decides which controls show, the playback path and
     * how tracks are listed.
     */
    private enum class Kind { PLAYLIST, PODCAST, LIVESTREAM }

    private lateinit var binding: FragmentFullScreenPlayerBinding
    /**
     * Activity-scoped, so the view model and its last detail outlive this fragment, which is why
     * staleDetail exists.
     */
    private val playerViewModel: PlayerViewModel by activityViewModels()
    private val playListVM: PlayListVM by activityViewModels()
    /**
     * Created on first use, which requires the fragment to be attached because of requireContext.
     */
    private val playlistRepository by lazy { PlaylistRepository(requireContext()) }
    private val mixerApi: MixerApi by lazy { BALNetworkModule.getRetrofitInstance().create(MixerApi::class.java) }
    /**
     * A shared instance built from the application context; skip counts are looked up in it by
     * album id rather than kept here.
     */
    private val skipManager: BALPlayerSkipManager by lazy {
        BALPlayerSkipManager.instance(requireContext().applicationContext)
    }

    private lateinit var album: Album
    private var kind = Kind.PLAYLIST

    /** The playlist's tracks in schedule order, as the player loops them; empty until loaded. */
    private var tracks: List<TrackListItem> = emptyList()

    /** Access level of the loaded detail; null before it has loaded. */
    private var accessLevel: String? = null
    /**
     * Set when a server detail for this album arrives and never set by the offline path; it also
     * tells onTracksLoaded whether onDetailEvent will start playback itself.
     */
    private var detailLoaded = false
    /**
     * The track whose title and artist are shown; its id also drives the favourite icon and the
     * pager position.
     */
    private var currentTrack: TrackListItem? = null
    /**
     * Ids of this album's favourite tracks, filled from the server and kept current by the
     * favourite events.
     */
    private val favoriteTrackIds = mutableSetOf<Int>()
    /**
     * The list held by the pager adapter, which scrollPagerTo searches: the episodes for a
     * podcast, the loaded tracks for a playlist.
     */
    private var pagerSongs: List<TrackListItem> = emptyList()
    /**
     * Set when the sheet is opened and cleared by the first AudioLiveStreamEvent, whatever that
     * event carries.
     */
    private var audioGroupSheetOpen = false
    /**
     * True while the user drags the seek bar, so duration events do not move the thumb under the
     * finger.
     */
    private var userSeeking = false
    /**
     * Created per view and destroyed in onDestroyView; stays null where RenderScript cannot be
     * created.
     */
    private var renderScript: RenderScript? = null
    /**
     * Kept so that a newer request or onDestroy can cancel a live track request still in flight.
     */
    private var liveTrackCall: Call<LiveStreamTrackResponse>? = null

    /** The detail the view model held before this album's was requested; it is not this album's. */
    private var staleDetail: VMEvent<DetailResponse>? = null

    override fun binding(): ViewBinding {
        binding = FragmentFullScreenPlayerBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's life, not its view's, so the handlers check isShowing
        // before touching the binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Cancelling drops the callback of a pending live track request, so no reply is handled
        // after the fragment is destroyed.
        liveTrackCall?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Freed together with the view, since each configureView creates a new one.
        renderScript?.destroy()
        renderScript = null
        super.onDestroyView()
    }

    override fun configureView() {
        super.configureView()
        // Without a readable album the fragment removes itself; close returns Unit, so it fits the
        // elvis return.
        val album = arguments?.getSerializable(ARG_ALBUM) as? Album ?: return close()
        // Drawn over the whole activity, so it hides and blocks the screens underneath.
        view?.apply {
            setBackgroundColor(ContextCompat.getColor(context, com.talvafen.commons.R.color.balBgPrimary))
            isClickable = true
        }
        // Any failure to create RenderScript, including a missing class, leaves renderScript null,
        // and null is what the cover loader then receives.
        renderScript = try {
            RenderScript.create(requireContext())
        } catch (e: Exception) {
            null
        } catch (e: NoClassDefFoundError) {
            null
        }
        skipManager.setActivity(requireActivity())
        setupButtons()
        bindAlbum(album)
        // Observed after the album's detail was requested, so the detail held before is known as stale.
        playerViewModel.songs.observe(viewLifecycleOwner) { event -> onDetailEvent(event) }
    }

    /**
     * Shows album in place of the one shown; with playWhenLoaded it starts once its tracks have
     * loaded.
     */
    fun showAlbum(album: Album, playWhenLoaded: Boolean) {
        // The arguments are updated first, so onDetailEvent and onTracksLoaded read the new
        // album's play-when-loaded flag.
        arguments = (arguments ?: Bundle()).apply {
            putSerializable(ARG_ALBUM, album)
            putBoolean(ARG_PLAY_WHEN_LOADED, playWhenLoaded)
        }
        // Before the view is configured, configureView reads the arguments.
        if (view != null && this::album.isInitialized) bindAlbum(album)
    }

    private fun close() {
        BALNavigatorUtils.removeFragment(activity, this)
    }

    /*
     * Album
     */

    private fun bindAlbum(album: Album) {
        this.album = album
        // Precedence runs live stream, then podcast, then playlist. For example, mode "djmix"
        // without episodes is PODCAST, and an album flagged isLivestream is LIVESTREAM whatever
        // its mode.
        kind = when {
            album.isLivestream || album.mode == "livestream" -> Kind.LIVESTREAM
            album.podcastItems.isNotEmpty() || album.mode == "podcast" || album.mode == "djmix" -> Kind.PODCAST
            else -> Kind.PLAYLIST
        }
        // Reset before any reply can arrive, so the previous album's tracks, access level and
        // favourites are never applied to this one.
        tracks = emptyList()
        accessLevel = null
        detailLoaded = false
        favoriteTrackIds.clear()
        playerViewModel.isDeviceConnected = isDeviceConnected()
        playerViewModel.setCurrentAlbum(album)

        binding.txtAlbumName.text = album.name_display.ifEmpty { album.name }
        BlurUtils.loadSongCover(
            album.cover_image_url,
            context,
            null,
            imageView = binding.imgAlbum,
            blurView = binding.imgBlur,
            renderScript = renderScript
        )
        val playlist = kind == Kind.PLAYLIST
        val podcast = kind == Kind.PODCAST
        val live = kind == Kind.LIVESTREAM
        if (live) binding.liveLabel.root.visible() else binding.liveLabel.root.gone()
        setVisible(binding.tracksListPager, !live)
        setVisible(binding.skipBackwardBtn, playlist && BALPlayer.enablePlaylistSkip)
        setVisible(binding.skipForwardBtn, playlist && BALPlayer.enablePlaylistSkip)
        setVisible(binding.imgPodBackward, podcast)
        setVisible(binding.imgPodForward, podcast)
        setVisible(binding.sbProgress, podcast)
        setVisible(binding.txtTrackPlayed, podcast)
        setVisible(binding.txtTrackRemaining, podcast)
        setVisible(binding.imgFavorites, !live)
        binding.sbProgress.progress = 0
        binding.txtTrackPlayed.text = ""
        binding.txtTrackRemaining.text = ""
        binding.sectionContainer.gone()
        setupAudioGroup()
        setupLiveTv()
        updateSkipButtons()
        // A podcast that already carries its episodes shows them at once; the other kinds fill the
        // pager once the detail arrives.
        if (podcast) showPagerSongs(album.podcastItems, circular = false)

        // Only a service holding this same album supplies the current track; otherwise the track
        // stays null until the tracks load.
        currentTrack = loadedService()?.currentTrack()
        showTrack()
        updatePlayButton()

        if (!live) {
            // A live stream has no favourites, so it asks for its on-air track instead.
            playerViewModel.downloadFavoritesTrack(album.id).observe(viewLifecycleOwner) { response ->
                favoriteTrackIds.addAll(response.trackId.orEmpty())
                updateFavorite()
            }
        } else {
            loadLiveTrack()
        }
        // Called last, so staleDetail is captured after the album is bound and before any reply
        // can arrive.
        loadDetail()
    }

    private fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Offline, a playlist plays from its saved copy; online, the detail is requested (a mix from
     * its mix content) and arrives in the view model's songs.
     */
    private fun loadDetail() {
        // Remembers the event held now; the observer skips it by identity, so only a reply posted
        // after this point counts.
        staleDetail = playerViewModel.songs.value
        binding.listLoader.show()
        if (!isDeviceConnected()) {
            binding.listLoader.hide()
            val saved = playerViewModel.getOfflineData(requireContext(), album.id)?.songs
            // Offline, only a playlist with a saved copy gets tracks; a podcast or live stream
            // stays as bound, and detailLoaded stays false.
            if (kind == Kind.PLAYLIST && saved != null) {
                onTracksLoaded(saved.filter { it.isValid })
            }
            return
        }
        if (album.mode == MIX_MODE) loadMixDetail() else playerViewModel.refreshData()
    }

    private fun loadMixDetail() {
        val url = "${BALEndPoints.appGroup}/mixes/${album.id}/content"
        playerViewModel.isBALSessionValid {
            mixerApi.getMixContentDetailCallback(url).enqueue(object : Callback<DetailResponse> {
                override fun onResponse(call: Call<DetailResponse>, response: Response<DetailResponse>) {
                    val body = response.body()
                    // Posted into the same LiveData as a regular detail, so a mix is handled by
                    // onDetailEvent like any other album.
                    if (response.isSuccessful && body != null) playerViewModel.songs.postValue(VMEvent(body))
                }

                // A failed mix request posts nothing, so no detail arrives for it.
                override fun onFailure(call: Call<DetailResponse>, t: Throwable) {}
            })
        }
    }

    /** The view model keeps the last detail, so a detail of another album is passed over. */
    private fun onDetailEvent(event: VMEvent<DetailResponse>) {
        // Nothing is handled before an album is bound, and the event held before this album's
        // request is skipped by identity.
        if (!this::album.isInitialized || event === staleDetail) return
        val detail = event.peekContent()
        // A detail without an id is taken as this album's; one carrying another album's id is
        // ignored.
        if ((detail.id ?: album.id) != album.id) return
        binding.listLoader.hide()
        // Set before the kind-specific handling, so the onTracksLoaded call below does not start
        // playback a second time.
        detailLoaded = true
        accessLevel = detail.accessLevel
        showSections(detail)
        when (kind) {
            Kind.LIVESTREAM -> {
                // The detail carries the stream URL and audio group, which a section item may lack.
                val detailAlbum = Album.convertFromDetailResponse(detail)
                // Only empty fields are filled, so the values the album came with take priority
                // over the detail's.
                if (album.livechannel_url.isEmpty()) album.livechannel_url = detailAlbum.livechannel_url
                if (album.partOfAudioGroup == null) album.partOfAudioGroup = detailAlbum.partOfAudioGroup
                if (album.audioGroupIds.isNullOrEmpty()) album.audioGroupIds = detailAlbum.audioGroupIds
                if (album.live_video_url.isNullOrEmpty()) album.live_video_url = detailAlbum.live_video_url
                setupAudioGroup()
                setupLiveTv()
            }
            // Fetched episodes are used only when the album came without any, and the index
            // restarts at the first episode.
            Kind.PODCAST -> if (album.podcastItems.isEmpty()) {
                album.podcastItems = detail.track_list.orEmpty().filter { it.isValid }
                album.podcastIndex = 0
                showPagerSongs(album.podcastItems, circular = false)
                if (currentTrack == null) {
                    currentTrack = album.podcastItems.firstOrNull()
                    showTrack()
                }
            }
            Kind.PLAYLIST -> onTracksLoaded(UnPlayedItemsHelper(playerViewModel).addUnPlayedItems(detail))
        }
        // The flag is cleared before starting, so a later detail for the same album does not start
        // playback again.
        if (arguments?.getBoolean(ARG_PLAY_WHEN_LOADED) == true) {
            arguments?.putBoolean(ARG_PLAY_WHEN_LOADED, false)
            startPlayback()
        }
    }

    private fun onTracksLoaded(list: List<TrackListItem>) {
        tracks = list
        showPagerSongs(list, circular = true)
        if (currentTrack == null) {
            // onAirSongPosition picks the track on air; an index outside the list leaves
            // currentTrack null, and the header then shows the album.
            currentTrack = list.getOrNull(playerViewModel.onAirSongPosition)
            showTrack()
        }
        // Only the offline path starts playback here; once the detail has loaded, onDetailEvent
        // starts it after this call returns.
        if (!detailLoaded && arguments?.getBoolean(ARG_PLAY_WHEN_LOADED) == true) {
            arguments?.putBoolean(ARG_PLAY_WHEN_LOADED, false)
            startPlayback()
        }
    }

    private fun showSections(detail: DetailResponse) {
        val sections = detail.sections.orEmpty()
        val timeLine = playListVM.timeLineLiveData.value?.firstOrNull()
        // Sections need both a non-empty list and a first timeline entry from PlayListVM;
        // otherwise the container stays hidden.
        if (sections.isEmpty() || timeLine == null) {
            binding.sectionContainer.gone()
            return
        }
        binding.sectionContainer.visible()
        binding.sectionContainer.setup(requireActivity(), sections, timeLine, isDeviceConnected = isDeviceConnected())
    }

    /*
     * Playback
     */

    /** The player service when it has this album loaded. */
    private fun loadedService() = pantherPlayerService()?.takeIf { it.albumId == album.id }

    /**
     * The track type the service reports while it plays this kind of album.
     */
    private fun expectedTrackType(): TrackListItem.TrackType = when (kind) {
        Kind.PLAYLIST -> TrackListItem.TrackType.SONG
        Kind.PODCAST -> TrackListItem.TrackType.PODCAST
        Kind.LIVESTREAM -> TrackListItem.TrackType.LIVESTREAM
    }

    /**
     * Both the album id and the track type must match, so the buttons never act on the service
     * while it plays something else under the same id.
     */
    private fun isThisAlbumLoaded(): Boolean = loadedService()?.currentTrackType() == expectedTrackType()

    /**
     * Starts the album, or resumes it when the service has it loaded. Locked content posts the
     * lock event instead (the activity asks for login or payment) and the player closes.
     */
    private fun startPlayback() {
        val level = accessLevel
        val start = {
            val service = pantherPlayerService()
            if (service != null && isThisAlbumLoaded() && kind == Kind.PLAYLIST) {
                if (service.isPaused()) service.resume()
            } else {
                BALFullScreenPlayerManager.instance.playAlbum(album, tracks)
            }
        }
        // A missing access level means no lock check; this includes the offline path, where no
        // level is known.
        if (level.isNullOrEmpty()) {
            start()
            return
        }
        val userType = BALSharedPreferencesManager.getString("user_type", "")
        if (UserTypeUtils.isItemUnlocked(userType, level)) {
            start()
        } else {
            // Called with an empty callback; the screen is then closed so the locked album does
            // not stay open.
            UserTypeUtils.guardItemViewAndSetupAction(level, userType, Payload.MediaContentPayload(album.id)) {}
            close()
        }
    }

    private fun onPlayClick() {
        val service = pantherPlayerService()
        // When this album is loaded, the button only toggles between pause and resume.
        if (service != null && isThisAlbumLoaded()) {
            if (service.isPaused()) service.resume() else service.pause()
            return
        }
        val canStart = when (kind) {
            Kind.PLAYLIST -> tracks.isNotEmpty()
            Kind.PODCAST -> album.podcastItems.isNotEmpty()
            // An album marked only by mode "livestream", without isLivestream, cannot start here
            // and falls back to the flag path below.
            Kind.LIVESTREAM -> album.isLivestream
        }
        // Online, starting waits for the detail so that the access level is known; offline there
        // is nothing to wait for.
        if (canStart && (detailLoaded || !isDeviceConnected())) {
            startPlayback()
        } else {
            // Starts as soon as the tracks have loaded.
            arguments?.putBoolean(ARG_PLAY_WHEN_LOADED, true)
        }
    }

    private fun updatePlayButton() {
        // Playing means this album is loaded and not paused; every other state, including another
        // album playing, uses playBtn.pause().
        val playing = isThisAlbumLoaded() && pantherPlayerService()?.isPaused() == false
        when {
            !playing -> binding.playBtn.pause()
            kind == Kind.LIVESTREAM -> binding.playBtn.playLivestream()
            else -> binding.playBtn.play()
        }
    }

    /** Next track; the service counts it against the album's skip limit and never skips a jingle. */
    private fun onSkipForward() {
        val service = loadedService() ?: return
        // Only a song can be skipped this way; during a podcast or live track the tap does
        // nothing.
        if (service.currentTrackType() != TrackListItem.TrackType.SONG) return
        service.onSkipForward()
        // Refreshed right afterwards, so the buttons fade as soon as the last skip is used.
        updateSkipButtons()
    }

    /** Previous track, counted against the album's skip limit like next. */
    private fun onSkipBackward() {
        val service = loadedService() ?: return
        if (service.currentTrackType() != TrackListItem.TrackType.SONG) return
        service.onSkipBackward()
        updateSkipButtons()
    }

    /** The skip buttons fade once the album's skips are used up; a tap then shows the banner. */
    private fun updateSkipButtons() {
        // hasSkips false sets both buttons to 0.4 opacity; true keeps them fully opaque.
        val alpha = if (skipManager.hasSkips(album.id)) 1f else 0.4f
        binding.skipForwardBtn.alpha = alpha
        binding.skipBackwardBtn.alpha = alpha
    }

    /*
     * Track shown
     */

    private fun showTrack() {
        val track = currentTrack
        when {
            // A live stream header always shows the album, and so does any kind with no track yet.
            kind == Kind.LIVESTREAM || track == null -> {
                binding.txtTitleMain.text = album.name_display.ifEmpty { album.name }
                binding.txtArtistMain.text = album.subtitle.orEmpty()
            }
            kind == Kind.PODCAST -> {
                binding.txtTitleMain.text = track.title
                binding.txtArtistMain.text = album.name_display.ifEmpty { album.name }
            }
            else -> {
                binding.txtTitleMain.text = track.title
                binding.txtArtistMain.text = track.artist
            }
        }
        // The pager and the favourite icon both follow currentTrack, so they move with every
        // header change.
        scrollPagerTo(track)
        updateFavorite()
    }

    private fun showPagerSongs(songs: List<TrackListItem>, circular: Boolean) {
        pagerSongs = songs
        // A new adapter is built on each call, so the pager starts over from the list given.
        val adapter = TracksFullScreenPlayerAdapter(requireContext(), songs.toMutableList()) { articleId ->
            openArticle(articleId)
        }
        // Circular only when there is something to repeat.
        adapter.circular = circular && songs.isNotEmpty()
        binding.tracksListPager.adapter = adapter
        // The pager follows the player; tracks change through the buttons, which keep the skip limit.
        binding.tracksListPager.isUserInputEnabled = false
        scrollPagerTo(currentTrack)
    }

    /** In circular mode the pages repeat the list, so the page of the track nearest the middle is used. */
    private fun scrollPagerTo(track: TrackListItem?) {
        // Nothing to scroll before an adapter is set or while the list is empty.
        val adapter = binding.tracksListPager.adapter as? TracksFullScreenPlayerAdapter ?: return
        if (pagerSongs.isEmpty()) return
        // A track missing from the list, or no track at all, gives index -1, which is raised to
        // the first page.
        val index = pagerSongs.indexOfFirst { it.id == track?.id }.coerceAtLeast(0)
        val page = if (adapter.circular) {
            val middle = Int.MAX_VALUE / 2
            // Rounds the middle page down to a multiple of the list size. With 5 songs, 1073741823
            // - 3 = 1073741820, and index 2 gives page 1073741822, far from both ends of the
            // pager.
            middle - middle % pagerSongs.size + index
        } else index
        binding.tracksListPager.setCurrentItem(page, false)
    }

    /** A track's cover opens its article; the player closes so the article shows. */
    private fun openArticle(articleId: Int) {
        val activity = activity ?: return
        // Closed before navigating, so the article is not hidden under this full-screen view.
        close()
        FragmentNavigator.openNewsDetail(
            activity,
            Payload.VideoPayload.News(articleId, null, null),
            needsDetailFromServer = true,
            isVideo = false
        )
    }

    /*
     * Buttons
     */

    private fun setupButtons() {
        // Icons are set in code, replacing whatever the layout holds.
        binding.imgDown.setImageResource(R.drawable.ic_close)
        binding.skipBackwardImg.setImageResource(android.R.drawable.ic_media_previous)
        binding.skipForwardImg.setImageResource(android.R.drawable.ic_media_next)
        binding.imgPodBackward.setImageResource(android.R.drawable.ic_media_rew)
        binding.imgPodForward.setImageResource(android.R.drawable.ic_media_ff)
        binding.shareBtn.setImageResource(android.R.drawable.ic_menu_share)
        binding.connectedDevicesBtn.setImageResource(R.drawable.ic_chromecast)
        binding.sleepTimerBtn.setImageResource(android.R.drawable.ic_lock_idle_alarm)
        binding.liveStreamTv.setIconResource(android.R.drawable.presence_video_online)

        // Adding the playlist to a mix has no screen here.
        binding.tvTimer.gone()
        binding.addPlaylistToMixerButton.gone()
        // Premium users have no ads to remove.
        if (UserTypeUtils.isUserTypePremium(BALSharedPreferencesManager.getString("user_type", ""))) {
            binding.lytRemoveAds.hideBanner()
        }

        binding.imgDown.setSafeOnClickListener { close() }
        binding.playBtn.setOnClickListener { onPlayClick() }
        binding.skipForwardBtn.setOnClickListener { onSkipForward() }
        binding.skipBackwardBtn.setOnClickListener { onSkipBackward() }
        binding.imgPodForward.setOnClickListener {
            // Acts only while the service plays this album's podcast episode; otherwise the tap is
            // ignored.
            loadedService()?.takeIf { it.currentTrackType() == TrackListItem.TrackType.PODCAST }?.onSkipForward()
        }
        binding.imgPodBackward.setOnClickListener {
            loadedService()?.takeIf { it.currentTrackType() == TrackListItem.TrackType.PODCAST }?.onSkipBackward()
        }
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // While dragging, only the time labels follow the thumb; the service seeks when
                // the drag ends.
                if (fromUser) showProgress(progress.toLong(), seekBar.max.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                userSeeking = true
                // Tells the service that a drag has begun, before any position is sent.
                loadedService()?.onProgressChangedStarted()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                userSeeking = false
                // Sends the final thumb position in milliseconds, the unit onPodcastDurationEvent
                // uses for the bar's max.
                loadedService()?.onProgressChanged(seekBar.progress)
            }
        })
        binding.imgFavorites.setSafeOnClickListener { onFavoriteClick() }
        binding.shareBtn.setSafeOnClickListener { onShareClick() }
        binding.sleepTimerBtn.setSafeOnClickListener {
            SleepTimerFragment().show(childFragmentManager, SleepTimerFragment::class.java.simpleName)
        }
        binding.connectedDevicesBtn.setSafeOnClickListener {
            ConnectedDevicesFragment().show(childFragmentManager, ConnectedDevicesFragment::class.java.simpleName)
        }
    }

    /** Shows the time the sleep timer was set to, until playback stops. */
    fun showSleepTimer(millis: Int) {
        // Shown in whole minutes: 900000 ms shows 15, and anything under a minute shows 0.
        binding.tvTimer.text = getString(R.string.sleep_timer_minutes, millis / 60_000)
        binding.tvTimer.visible()
    }

    private fun showProgress(position: Long, duration: Long) {
        binding.txtTrackPlayed.text = formatTime(position)
        // Remaining time never goes negative: position 200000 with duration 180000 shows -0:00.
        binding.txtTrackRemaining.text = "-" + formatTime((duration - position).coerceAtLeast(0))
    }

    private fun formatTime(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        // 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, shown as 2:05; minutes are not
        // capped at 60.
        return String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
    }

    /** The track shown, carrying the album it is favourited and shared under. */
    private fun trackOfAlbum(): TrackListItem? = currentTrack?.also { track ->
        if (track.albumId == 0) track.albumId = album.id
        // Only missing fields are filled, and they are written into the shown track object itself,
        // so later favourites and shares reuse them.
        if (track.albumName.isEmpty()) track.albumName = album.name
        if (track.mode.isEmpty()) track.mode = album.mode.orEmpty()
    }

    private fun updateFavorite() {
        val id = currentTrack?.id
        // Decided by id alone; a track without an id is never shown as a favourite.
        if (id != null && id in favoriteTrackIds) binding.imgFavorites.select() else binding.imgFavorites.deselect()
    }

    private fun onFavoriteClick() {
        val track = trackOfAlbum() ?: return
        // The icon's selected state chooses between add and remove; favoriteTrackIds changes only
        // when the matching event comes back.
        if (binding.imgFavorites.isSelected) {
            BALFavoritesUtils.removeFavorite(requireActivity(), track)
        } else {
            BALFavoritesUtils.addFavorite(requireActivity(), track)
        }
    }

    private fun onShareClick() {
        // A live stream always shares the album; the other kinds share the shown track when there
        // is one.
        val track = if (kind == Kind.LIVESTREAM) null else trackOfAlbum()
        if (track != null) {
            DeeplinkShareUtils.share(requireActivity(), track, album.id)
        } else {
            DeeplinkShareUtils.share(requireActivity(), album)
        }
    }

    /*
     * Live stream
     */

    private fun setupLiveTv() {
        val url = album.live_video_url
        // Shown only for a live stream with a video URL; bindAlbum and onDetailEvent both call
        // this, since the URL may arrive with the detail.
        if (kind != Kind.LIVESTREAM || url.isNullOrEmpty()) {
            binding.liveStreamTv.gone()
            return
        }
        binding.liveStreamTv.visible()
        binding.liveStreamTv.setSafeOnClickListener {
            // The video plays instead of the audio.
            pantherPlayerService()?.pause()
            LiveTVPlayerActivity.startLiveTV(requireActivity(), url, album.id, album.name_display.ifEmpty { album.name })
        }
    }

    /** The other streams of the album's audio group, picked in a bottom sheet. */
    private fun setupAudioGroup() {
        val groupId = album.audioGroupIds?.firstOrNull()
        // The row needs a live stream, partOfAudioGroup true and at least one group id; only the
        // first id is used.
        if (kind != Kind.LIVESTREAM || album.partOfAudioGroup != true || groupId == null) {
            binding.radioGroupsHolderId.gone()
            return
        }
        binding.radioGroupsHolderId.visible()
        binding.defaultRadioGroupItemId.text = album.name_display.ifEmpty { album.name }
        binding.radioGroupsHolderId.setSafeOnClickListener {
            // Marks that the next AudioLiveStreamEvent answers this sheet.
            audioGroupSheetOpen = true
            LiveStreamAudioGroupSheetDialog().apply {
                currentAlbumId = groupId
                currentAudioGroupId = album.id
            }.show(childFragmentManager, LiveStreamAudioGroupSheetDialog::class.java.simpleName)
        }
    }

    /** The track on air now, shown once when the live stream opens. */
    private fun loadLiveTrack() {
        // A request for the previously bound album is cancelled so its reply cannot overwrite this
        // album's header.
        liveTrackCall?.cancel()
        // Captured so the reply can tell whether the screen still shows the album it was requested
        // for.
        val albumId = album.id
        liveTrackCall = playlistRepository.getLiveStreamCurrentTrack(albumId).also { call ->
            call.enqueue(object : Callback<LiveStreamTrackResponse> {
                override fun onResponse(call: Call<LiveStreamTrackResponse>, response: Response<LiveStreamTrackResponse>) {
                    val item = response.body()?.data?.firstOrNull()?.metadata?.music?.firstOrNull() ?: return
                    // The event is posted whatever the screen shows now; the body is non-null here
                    // because item was read from it.
                    EventBus.getDefault().post(LiveStreamTrackEvent(albumId, response.body()!!))
                    // The header text is set only while the view exists and still shows this live
                    // stream.
                    if (view == null || album.id != albumId || kind != Kind.LIVESTREAM) return
                    binding.txtTitleMain.text = item.title
                    binding.txtArtistMain.text = LivestreamMetadataSocketIOManager.getArtistName(item)
                }

                override fun onFailure(call: Call<LiveStreamTrackResponse>, t: Throwable) {}
            })
        }
    }

    /*
     * Events
     */

    private fun isShowing(): Boolean = view != null && this::album.isInitialized

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerStateEvent(event: PlayerStateEvent) {
        if (!isShowing()) return
        updatePlayButton()
        // A stopped player hides the sleep timer label set by showSleepTimer.
        if (!event.isPlaying) binding.tvTimer.gone()
        // The header follows the service only while the service holds this album.
        loadedService()?.currentTrack()?.let {
            currentTrack = it
            showTrack()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetSongEvent(event: SetSongEvent) {
        // Songs set for other albums are ignored.
        if (!isShowing() || event.albumId != album.id) return
        currentTrack = event.currentSong
        showTrack()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPodcastPlaybackStarted(event: PodcastPlaybackStarted) {
        if (!isShowing() || kind != Kind.PODCAST) return
        loadedService()?.currentTrack()?.let {
            currentTrack = it
            showTrack()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPodcastDurationEvent(event: PodcastDurationEvent) {
        // Updates are dropped while the user drags, when they are for another episode, or when the
        // duration is unknown.
        if (!isShowing() || kind != Kind.PODCAST || userSeeking) return
        if (event.currentPodcastId != currentTrack?.id || event.duration <= 0) return
        // The values are kept on the activity's view model as well as shown here.
        playerViewModel.currentProgress = event.currentPosition.toInt()
        playerViewModel.currentDuration = event.duration
        // Max and progress are milliseconds converted to Int, so the thumb position maps straight
        // to the value sent when the drag ends.
        binding.sbProgress.max = event.duration.toInt()
        binding.sbProgress.progress = event.currentPosition.toInt()
        showProgress(event.currentPosition, event.duration)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerSkipEvent(event: PlayerSkipEvent) {
        if (isShowing()) updateSkipButtons()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteAddedEvent(event: FavoriteAddedEvent) {
        if (!isShowing()) return
        event.track.id?.let { favoriteTrackIds.add(it) }
        updateFavorite()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteRemovedEvent(event: FavoriteRemovedEvent) {
        if (!isShowing()) return
        event.track.id?.let { favoriteTrackIds.remove(it) }
        updateFavorite()
    }

    /** A stream picked in the audio group sheet opened here plays in place of this one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioLiveStreamEvent(event: AudioLiveStreamEvent) {
        if (!isShowing() || !audioGroupSheetOpen) return
        // Cleared on any event, so a later pick made elsewhere is not taken as this sheet's
        // answer.
        audioGroupSheetOpen = false
        val id = event.itemId ?: return
        // Picking the stream already shown changes nothing.
        if (id == album.id) return
        playListVM.getDetailResponseData(id).observe(viewLifecycleOwner) { detail ->
            detail ?: return@observe
            val next = Album.convertFromDetailResponse(detail)
            // Defaulting the mode to "livestream" makes bindAlbum choose LIVESTREAM even when the
            // detail lacks the live flag.
            if (next.mode.isNullOrEmpty()) next.mode = "livestream"
            // While this fragment is on screen, the manager hands the album back through showAlbum
            // instead of adding a new fragment.
            BALFullScreenPlayerManager.instance.launchFullScreenPlayer(next, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseFullScreenEvent(event: CloseFullScreenEvent) {
        // isAdded guards against a close request that arrives after the fragment was removed.
        if (isAdded) close()
    }
}
