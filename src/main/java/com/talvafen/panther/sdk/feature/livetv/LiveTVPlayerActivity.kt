/*
 * Shows a full-screen ExoPlayer for a live TV stream whose URL, video id and label arrive as
 * intent extras set by startLiveTV. onCreate reads the URL and closes at once if it is missing;
 * otherwise it builds and starts the player. onResume and onPause resume or pause playback and
 * send open and close analytics events, and onDestroy releases the player and returns the screen
 * to portrait. The player is lateinit and exists only when a URL was given, so every lifecycle
 * method checks isInitialized before using it.
 */
package com.talvafen.panther.sdk.feature.livetv

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsVideoModel
import com.talvafen.panther.sdk.databinding.ActivityLiveTvPlayerBinding
import com.talvafen.panther.sdk.feature.player.exoplayer.BALExoPlayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource

class LiveTVPlayerActivity : AppCompatActivity() {

    private val binding: ActivityLiveTvPlayerBinding by lazy {
        ActivityLiveTvPlayerBinding.inflate(layoutInflater)
    }

    private lateinit var simpleExoplayer: ExoPlayer
    private lateinit var mediaDataSourceFactory: DataSource.Factory

    /**
     * releasePlayer saves this value, and initializePlayer seeks to it only when it is above zero.
     */
    private var playbackPosition: Long = 0
    private var liveTvFileUrl: String? = null
    private var videoId: Int? = 0
    private var videoLabel: String? = ""

    companion object {
        const val EXTRA_LIVE_TV_FILE_URL = "live_tv_file_url"
        const val EXTRA_VIDEO_ID = "video_id"
        const val EXTRA_VIDEO_LABEL = "video_label"

        fun startLiveTV(context: Context, liveTvFileUrl: String? =null, videoId : Int, videoLabel : String) {
            val starter = Intent(context, LiveTVPlayerActivity::class.java)
                .putExtra(EXTRA_LIVE_TV_FILE_URL, liveTvFileUrl)
                .putExtra(EXTRA_VIDEO_ID, videoId)
                .putExtra(EXTRA_VIDEO_LABEL, videoLabel)
            context.startActivity(starter)
        }
    }


        private fun initializePlayer() {
        liveTvFileUrl?.let { url ->

            // ExoPlayer
            mediaDataSourceFactory = BALExoPlayer.buildHttpDataSourceFactory(this)
            // The source type depends only on the URL text: any URL containing m3u, such as
            // .../index.m3u8, goes to HLS, and everything else is read as one progressive file.
            val mediaSource: BaseMediaSource = MediaItem.fromUri(url).let { mItem ->
                when {
                    url.contains("m3u") -> {    // HLS playback
                        HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(mItem)
                    }
                    else -> {       // MKV, MP4 playback
                        ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(mItem)
                    }
                }
            }

            // The same data source factory from BALExoPlayer backs both the explicit media source
            // and the default factory.
            simpleExoplayer = ExoPlayer.Builder(this)
                .setMediaSourceFactory(DefaultMediaSourceFactory(mediaDataSourceFactory))
                .build()
            simpleExoplayer.addMediaSource(mediaSource)

            if (playbackPosition > 0) {
                simpleExoplayer.seekTo(playbackPosition)
            }
            simpleExoplayer.playWhenReady = true
            simpleExoplayer.playbackState
            binding.videoView.player = simpleExoplayer
            binding.videoView.requestFocus()

            // prepare is called last, after the source, the start flag and the view are set, so
            // playback starts once the stream has buffered.
            simpleExoplayer.prepare()
        }
    }

        private fun releasePlayer() {
            // This check covers onDestroy after an early exit in onCreate, when no player was
            // built.
            if (::simpleExoplayer.isInitialized) {
                playbackPosition = simpleExoplayer.currentPosition
                simpleExoplayer.release()
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            // This runs before super.onCreate and before the layout is inflated.
            BALDeviceUtils.setThemeMode(this)
            super.onCreate(savedInstanceState)
            setContentView(binding.root)

            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

            liveTvFileUrl = intent.getStringExtra(EXTRA_LIVE_TV_FILE_URL)
            // With a null or empty URL the player stays uninitialized and the activity leaves
            // through the back handler.
            if (liveTvFileUrl.isNullOrEmpty()) {
                onBackPressed()
                return
            }

            binding.closeButton.setSafeOnClickListener {
                onBackPressed()
            }

            initializePlayer()
        }

        @SuppressLint("SourceLockedOrientationActivity")
        override fun onDestroy() {
            super.onDestroy()
            // This runs after super.onDestroy and returns to portrait as the activity closes,
            // since onCreate allowed any sensor orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            releasePlayer()
        }

        override fun onPause() {
            super.onPause()
            // An event is sent on every pause, so one session can log several open and close
            // pairs. videoId and videoLabel were set by the onResume before this pause.
            trackEvent("video_player_close", videoId, videoLabel)
            if (::simpleExoplayer.isInitialized && simpleExoplayer.isPlaying) {
                simpleExoplayer.pause()
            }
        }

        override fun onResume() {
            super.onResume()
            // The extras are read again on each resume, and a missing id becomes 0.
            videoId = intent.getIntExtra(EXTRA_VIDEO_ID, 0)
            videoLabel = intent.getStringExtra(EXTRA_VIDEO_LABEL)
            // Both checks come down to the label being non-null and non-empty, so a null or ""
            // label sends no open event.
            if (videoLabel?.isNotEmpty() == true || videoLabel?.length?: 0 > 0) trackEvent("video_player_open", videoId, videoLabel)
            if (::simpleExoplayer.isInitialized && !simpleExoplayer.isPlaying) simpleExoplayer.play()
        }

    fun trackEvent(eventName: String, id: Int?, label: String?) {
        // Each event carries the URL that onCreate read.
        val video = AnalyticsVideoModel(id, liveTvFileUrl, label)
        val analyticsModel = AnalyticsGenericModel(video = video)
        BALAnalytics.getInstance().track(eventName, analyticsModel)
    }
    }
