/*
 * Shows the detail screen for one favorite track. It reads the track from the "track" argument,
 * loads its cover with a blurred backdrop, and wires the favorite, share and sample rows. The
 * favorite row is redrawn only when a FavoriteAddedEvent or FavoriteRemovedEvent arrives on
 * EventBus, not directly on click. Sample playback all goes through togglePlay, which pauses main
 * playback, plays the sample and arms a 30-second stop timer. The bus is registered in onCreate
 * and unregistered in onDestroy, after any running sample has been stopped.
 */
package com.talvafen.panther.sdk.feature.favorites.detail.fragment

import android.os.Bundle
import android.renderscript.RenderScript
import android.view.View
import android.widget.LinearLayout

import androidx.viewbinding.ViewBinding

import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.utils.BALDensityUtils
import com.talvafen.commons.utils.BlurUtils
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.commons.ui.widget.BALFavoriteView
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton
import com.talvafen.panther.sdk.commons.utils.DeeplinkShareUtils
import com.talvafen.panther.sdk.databinding.FragmentFavoriteDetailsBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.favorites.BALFavoritesUtils
import com.talvafen.panther.sdk.feature.favorites.FavoriteAddedEvent
import com.talvafen.panther.sdk.feature.favorites.FavoriteRemovedEvent
import com.talvafen.panther.sdk.feature.favorites.FavoriteSamplePauseEvent
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerService
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rd.utils.DensityUtils

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentFavoriteDetails : BALBaseFragment() {

    val requestOptions = RequestOptions().transform(
        CenterCrop(),
        RoundedCorners(DensityUtils.dpToPx(5))
    )

    private lateinit var binding: FragmentFavoriteDetailsBinding

    /**
     * Starts true to match the selected view that configureView draws; onFavoriteClick reads it to
     * choose between remove and add, and only the bus events change it.
     */
    private var isFavorite: Boolean = true

    private var isPlaying = false
    private var currentTrack: TrackListItem? = null
    private var sampleTimer: Timer? = null
    /**
     * Set when a sample starts, so that stopping the sample resumes main playback only if the mini
     * player was playing before.
     */
    private var wasPlayingBeforeSample = false
    private lateinit var playView: BALPlayButton

    override fun binding(): ViewBinding {
        binding = FragmentFavoriteDetailsBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()

        // If the argument is missing or of another type, nothing is bound and currentTrack stays
        // null, which makes togglePlay do nothing.
        val track = arguments?.getSerializable("track") as? TrackListItem

        if (track != null) {
            currentTrack = track

            BlurUtils.loadSongCover(
                track.cover_image_url,
                context,
                requestOptions,
                imageView = binding.favoriteSongImg,
                blurView = binding.imgBlur,
                renderScript = try {
                    // RenderScript can be unavailable at runtime; the NoClassDefFoundError is
                    // caught and null is passed to BlurUtils instead of crashing.
                    RenderScript.create(context)
                } catch (e: NoClassDefFoundError) {
                    null
                }
            )

            binding.titleTV.text = track.title
            if (!track.artist.isNullOrEmpty()) {
                binding.subTitleTV.visible()
                binding.subTitleTV.text = track.artist
            } else {
                binding.subTitleTV.gone()
            }

            // The row is drawn as favorited at first; later bus events redraw it.
            updateFavoriteView(true)

            binding.favoriteOption.setOnClickListener {
                onFavoriteClick(track, it)
            }

            initPlayView()

            binding.shareOption.setSafeOnClickListener {
                onShareClick(track, it)
            }
        }
    }

    private fun initPlayView() {
        playView = BALPlayButton(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                BALDensityUtils.dpToPx(24),
                BALDensityUtils.dpToPx(24)
            )
            pause()
            showDefaultBackground(6)
        }

        binding.sampleOption.setLeftView(playView)
        binding.sampleOption.setOnClickListener {
            onSampleClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // With pause=true this can only stop a running sample, restoring main playback if needed,
        // and cancel its timer; it never starts one.
        togglePlay(true)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteAddedEvent(event: FavoriteAddedEvent) {
        updateFavoriteView(true)
        isFavorite = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteRemovedEvent(event: FavoriteRemovedEvent) {
        updateFavoriteView(false)
        isFavorite = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteSamplePauseEvent(event: FavoriteSamplePauseEvent) {
        // Passing resume=true resets the button, timer and flag but skips stopSample and resume,
        // so the player service is left as it is.
        togglePlay(true, true)
    }

    /**
     * Acts as a toggle driven by isPlaying; pause=true forbids starting, and resume=true skips
     * every player-service call in both branches. For example, togglePlay() while idle starts a
     * sample, and a second call stops it.
     */
    fun togglePlay(pause: Boolean = false, resume: Boolean = false) {
        currentTrack?.let { track ->
            if (isPlaying) {
                playView.pause()
                if (!resume) {
                    pantherPlayerService()?.stopSample()
                    if (wasPlayingBeforeSample) {
                        pantherPlayerService()?.resume()
                    }
                }
                sampleTimer?.cancel()
                isPlaying = false
            } else {
                if (!pause) {
                    playView.play()
                    if (!resume) {
                        // Captured before pausing; otherwise the pause would make isPlaying false
                        // and main playback would never be resumed.
                        wasPlayingBeforeSample = BALMiniPlayerManager.getInstance().isPlaying
                        if (wasPlayingBeforeSample) {
                            pantherPlayerService()?.pause()
                        }
                        pantherPlayerService()?.playSample(track)
                    }
                    // Stops the sample after 30 seconds
                    sampleTimer = Timer()
                    // Posts to the UI thread because TimerTask runs on the Timer's own thread;
                    // activity is null once detached, so a late tick is dropped.
                    val task = object : TimerTask() {
                        override fun run() {
                            activity?.runOnUiThread { togglePlay(true) }
                            // Cancels the task after its first run, so the fixed-rate schedule
                            // fires only once.
                            cancel()
                        }
                    }
                    // The first run comes after 30000 ms, which gives the 30-second sample length;
                    // togglePlay(true) then stops the sample.
                    sampleTimer?.scheduleAtFixedRate(task, 30000L, 30000L)
                    isPlaying = true
                }
            }
        }
    }

    private fun updateFavoriteView(isFavorite: Boolean) {
        // A new view is built on every call and replaces the row's left view.
        val favoriteView = BALFavoriteView(requireContext())

        if (isFavorite) {
            favoriteView.select()
            binding.favoriteOption.setLeftView(favoriteView)
            binding.favoriteOption.setText(getString(com.talvafen.commons.R.string.removeFromFavourites))
        } else {
            favoriteView.deselect()
            binding.favoriteOption.setLeftView(favoriteView)
            binding.favoriteOption.setText(getString(com.talvafen.commons.R.string.addToFavourites))
        }
    }

    private fun onFavoriteClick(item: TrackListItem, favoriteView: View) {
        context?.let { ctx ->
            if (this.isFavorite) {
                BALFavoritesUtils.removeFavorite(ctx, item)
            } else {
                // Stamps the add time in epoch milliseconds before saving.
                item.last_date_added = System.currentTimeMillis()
                BALFavoritesUtils.addFavorite(ctx, item)
            }
        }
    }

    private fun onShareClick(item: TrackListItem, shareView: View) {
        // Shares the track together with its albumId.
        DeeplinkShareUtils.share(requireContext(), item, item.albumId)
    }

    private fun onSampleClick(sampleView: View) {
        togglePlay()
    }

    override fun backBtnEnabled(): Boolean = true
}
