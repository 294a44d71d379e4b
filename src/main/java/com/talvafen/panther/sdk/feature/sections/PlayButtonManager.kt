package com.talvafen.panther.sdk.feature.sections

import android.view.View

import androidx.core.view.isVisible

import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPlaylistModel
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton
import com.talvafen.panther.sdk.feature.player.fullscreen.BALFullScreenPlayerManager
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerService

object PlayButtonManager {

    /**
     * The service is read again on each check, so one started or recreated later is seen.
     */
    private val playerService: PantherPlayerService?
        get() = BALPlayerManager.getInstance().getPantherPlayerService()

    /**
     * Determines if the currently playing track is not a song.
     */
    private fun isCurrentTrackNotSong(): Boolean =
        playerService?.currentTrackType() != TrackListItem.TrackType.SONG

    /**
     * Checks if the specified album is currently playing.
     */
    private fun isAlbumPlaying(albumId: Int): Boolean =
        isAlbumActive(albumId) && !playerService?.isPaused()!!

    /**
     * Configures the play button UI and click behavior for the given album.
     */
    fun setupPlayButton(playButtonView: BALPlayButton, album: Album) {
        updatePlayButtonState(playButtonView, album)
        playButtonView.setSafeOnClickListener { view ->
            onPlayButtonClicked(album, playButtonView, view)
        }
    }

    /**
     * Updates the play button state based on the album state and player state.
     */
    fun updatePlayButtonState(playButtonView: BALPlayButton, album: Album) {
        // Order matters: an unplayable album is hidden before any player state is consulted.
        when {
            !album.isPlayable -> playButtonView.isVisible = false

            isAlbumActive(album.id) -> {
                // While the album is active but a non-song track plays, the button is hidden
                // instead of showing play or pause.
                if (isCurrentTrackNotSong()) {
                    playButtonView.isVisible = false
                } else {
                    playButtonView.isVisible = true
                    if (isAlbumPlaying(album.id)) {
                        // A livestream gets its own playing look, so both branches must stay in
                        // step with the click handler.
                        if (album.isLivestream) {
                            playButtonView.playLivestream()
                        }else{
                            playButtonView.play()
                        }
                    } else {
                        playButtonView.pause()
                    }
                }
            }

            else -> {
                playButtonView.isVisible = true
                // An album that is not active always shows the paused look, whatever the player is
                // doing.
                playButtonView.pause()
            }
        }
    }


    /**
     * Checks if the specified album is the active album in the player service.
     */
    private fun isAlbumActive(albumId: Int): Boolean =
        playerService?.getAlbumId() == albumId

    /**
     * Handles click events on the play button to toggle playback or launch the full-screen player.
     */
    private fun onPlayButtonClicked(album: Album, button: BALPlayButton, view: View) {
        try {
            // Only a playing active album is paused here; a paused or different album starts the
            // full-screen player instead.
            if (isAlbumPlaying(album.id)) {
                playerService?.onPause()
                button.pause()
            } else {
                if (album.isLivestream) {
                    button.playLivestream()
                } else {
                    button.play()
                }
                BALFullScreenPlayerManager.getInstance().launchFullScreenPlayer(album, true)
            }

            // The carousel play event is tracked for both pause and play clicks.
            BALAnalytics.getInstance().track(
                "bal.carousel.play", AnalyticsGenericModel(
                    playlist = AnalyticsPlaylistModel(
                        id = album.id, label = album.name, mode = album.mode
                    )
                )
            )
        } catch (e: Exception) {
            // Failures are ignored
        }
    }

}
