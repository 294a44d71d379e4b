/*
 * Drives playback over two paths and holds the shared state for both. Locally, two
 * PlayListExoPlayer instances take turns so one can fade out while the other starts. For casting,
 * two AudioDecoder instances write into the left and right queues of an AudioMixer, and its output
 * queue feeds a VirtualAudioSource. Starting one path stops the other: play stops the cast
 * decoders and playCastPlayer stops the local players. A single process-wide instance is built by
 * create, and decoder events reach trackListener on the main thread.
 */
package com.talvafen.panther.sdk.audioengine;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talvafen.analytics.sdk.BALAnalytics;
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem;
import com.talvafen.commons.utils.BALTimerUtils;
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel;
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPlaylistModel;
import com.talvafen.panther.sdk.analytics.entities.AnalyticsTrackModel;
import com.talvafen.panther.sdk.analytics.entities.AnalyticsTrackModelKt;
import com.talvafen.panther.sdk.feature.player.exoplayer.BALExoPlayer;
import com.talvafen.panther.sdk.feature.player.playlist.PlayListExoPlayer;
import com.google.android.exoplayer2.Player;

import java.io.IOException;

import okhttp3.AudioMixer;

import timber.log.Timber;

public class AudioManager {

    /**
     * DirectCut swaps tracks with no overlap, and every other value takes the crossfade branch. On
     * the local path only NonLinear with a positive fade time drives ExoPlayerMixer.
     */
    public enum CrossFade {
        DirectCut,
        Linear,
        NonLinear,
        Sum
    }

    /**
     * Set by create and cleared by destroy, so instance() returns null before create and after
     * destroy or release.
     */
    public static AudioManager instance = null;
    public static final int sourcePort = 8282;
    /**
     * Bound to the main looper, so posted decoder callbacks always run trackListener on the main
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The left queue goes to the decoder that is primary at init and the right queue to the
     * secondary. After a crossfade swap in playCastPlayer, primaryDecoder may be the one writing
     * the right queue.
     */
    public AudioMixer castSources;
    public AudioDecoder primaryDecoder;
    public AudioDecoder secondaryDecoder;
    public VirtualAudioSource virtualSource;
    public ExoPlayerMixer mixer;
    public PlayListExoPlayer playerA;
    public PlayListExoPlayer playerB;
    /**
     * Set to playerA by init and then by startPlayer to whichever player was just prepared. The
     * position, duration and resume calls read it.
     */
    public PlayListExoPlayer currentPlayer;
    public TrackListItem currentSong;
    /**
     * Also handed to each local player in startPlayer; when null, forwarded decoder events are
     * dropped.
     */
    public AudioDecoder.Listener trackListener;

    public static void create(Application application) {
        instance = new AudioManager();
        instance.init(application.getApplicationContext());
    }

    public static void destroy() {
        if (instance != null) {
            instance.shutdown();
            instance = null;
        }
    }

    /**
     * Boot-based time that includes deep sleep, converted by integer division; for example
     * 2_500_000_123 ns gives 2_500_000 µs.
     */
    public static long clockMicroseconds() {
        return SystemClock.elapsedRealtimeNanos() / 1000;
    }

    public static AudioManager instance() {
        return instance;
    }

    /**
     * Calls shutdown first, so a second init stops the earlier components before replacing them.
     * The AudioMixer is built first because the decoders and the source are constructed with its
     * queues.
     */
    public final void init(final Context context) {
        shutdown();

        Timber.d("Initializing...");

        // Both decoders share this listener. Ready, ended and error events are dropped when they
        // come from whichever decoder is secondaryDecoder at the time the event fires, so after a
        // swap the outgoing track stays silent. Seek events pass from either decoder.
        AudioDecoder.Listener processorListener = new AudioDecoder.Listener() {
            @Override
            public void onPlayBackEnded(AudioDecoder decoder) {
                if (decoder == secondaryDecoder) {
                    return;
                }
                // Forward the event to main thread
                AudioDecoder.Listener listener = trackListener;
                // The listener was read once into a local, so the posted task calls the listener
                // seen here even if setTrackListener changes it first.
                if (listener != null) {
                    mainHandler.post(() -> listener.onPlayBackEnded(decoder));
                }
            }

            @Override
            public void onPlayerError(AudioDecoder decoder) {
                if (decoder == secondaryDecoder) {
                    return;
                }
                // Forward the event to main thread
                AudioDecoder.Listener listener = trackListener;
                if (listener != null) {
                    mainHandler.post(() -> listener.onPlayerError(decoder));
                }
            }

            @Override
            public void onPlayerReady(AudioDecoder decoder) {
                if (decoder == secondaryDecoder) {
                    return;
                }
                // Forward the event to main thread
                AudioDecoder.Listener listener = trackListener;
                if (listener != null) {
                    mainHandler.post(() -> listener.onPlayerReady(decoder));
                }
            }

            @Override
            public void onPlayerSeekAction(long writtenTime) {
                // Forward the event to main thread
                AudioDecoder.Listener listener = trackListener;
                if (listener != null) {
                    mainHandler.post(() -> listener.onPlayerSeekAction(writtenTime));
                }
            }
        };

        // The mixer is started before its left, right and output queues are handed to the decoders
        // and the source.
        castSources = new AudioMixer();
        castSources.start();

        // Create primary decoder:
        primaryDecoder = new AudioDecoder(context, castSources.getLeftQueue());
        primaryDecoder.listener = processorListener;

        // Create next/on-deck decoder:
        secondaryDecoder = new AudioDecoder(context, castSources.getRightQueue());
        secondaryDecoder.listener = processorListener;

        // Failure is only logged. If the constructor throws, virtualSource stays null and
        // getWifiStreamUrl returns null, and the players below are still created.
        try {
            // Create source provider:
            virtualSource = new VirtualAudioSource(context, sourcePort, castSources.getOutputQueue());
            virtualSource.streaming = true;
            virtualSource.start();
        } catch (IOException e) {
            Timber.e("Unable to start virtual source");
        }

        playerA = new PlayListExoPlayer(context);
        playerB = new PlayListExoPlayer(context);
        currentPlayer = playerA;
        mixer = new ExoPlayerMixer();
    }

    /**
     * Each step is null-checked and then nulls its field, so this can run before init, as init
     * itself does. A repeated call only logs.
     */
    public final void shutdown() {
        Timber.d("Shutting Down...");

        if (virtualSource != null) {
            virtualSource.setStreaming(false);
        }
        if (castSources != null) {
            castSources.stop();
            castSources = null;
        }

        if (primaryDecoder != null) {
            primaryDecoder.stop();
            primaryDecoder = null;
        }

        if (secondaryDecoder != null) {
            secondaryDecoder.stop();
            secondaryDecoder = null;
        }

        if (virtualSource != null) {
            virtualSource.stop();
            virtualSource = null;
        }

        if (playerA != null) {
            playerA.releaseExoPlayer();
            playerA = null;
        }

        if (playerB != null) {
            playerB.releaseExoPlayer();
            playerB = null;
        }

        if (mixer != null) {
            mixer.stop();
            mixer = null;
        }

        // Reset vars.
        currentSong = null;

        Timber.d("Done!");
    }

    public final void stopCastPlayback() {
        if (primaryDecoder != null) {
            primaryDecoder.stop();
        }
        stopCastDecoder();
    }

    /**
     * Requires primaryDecoder to be set. Integer division by 1000 turns 215_000_999 into 215_000;
     * getCurrentCastTimePlayer scales the same way.
     */
    public Long getCastTrackDuration() {
        return primaryDecoder.getDuration() / 1000;
    }

    public Long getCurrentCastTimePlayer() {
        return primaryDecoder.getPosition() / 1000;
    }

    public BALExoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    public TrackListItem getCurrentSong() {
        return currentSong;
    }

    public Long getCurrentTimePlayed() {
        return currentPlayer.currentPosition();
    }

    public Long getTrackDuration() {
        return currentPlayer.duration();
    }

    public String getWifiStreamUrl() {
        if (virtualSource != null) {
            return virtualSource.getWifiUrl();
        }
        return null;
    }

    /**
     * The local player decides first; the primary decoder's state counts only when no local player
     * is playing.
     */
    public boolean isPlaying() {
        if (currentPlayer != null && currentPlayer.getExoPlayer().isPlaying()) {
            return true;
        } else if (primaryDecoder != null) {
            return primaryDecoder.isDecoding();
        }
        return false;
    }

    /**
     * Both players are paused, not just currentPlayer, so a track still fading out on the other
     * player stops too. Requires playerA and playerB to exist.
     */
    public void pause() {
        if (playerB.getExoPlayer().isPlaying()) {
            playerB.pauseExoPlayer();
        }
        if (playerA.getExoPlayer().isPlaying()) {
            playerA.pauseExoPlayer();
        }
        if (currentPlayer != null && currentPlayer.getExoPlayer().isPlaying()) {
            currentPlayer.pauseExoPlayer();
        }
    }

    /**
     * Stopping the secondary, rather than pausing it, keeps a fading-out track from returning on
     * resume.
     */
    public void pauseCast() {
        if (primaryDecoder == null) {
            Timber.e("Invalid decoder state!");
            return;
        }
        primaryDecoder.pause();
        stopCastDecoder();
    }

    /**
     * Stops cast playback and re-runs init if the players are gone. With a crossfade, the new
     * track goes to playerA when it is idle, and playerB fades out if it is playing. Otherwise the
     * track goes to playerB and playerA fades, so successive crossfades alternate A, B, A. With
     * DirectCut, playerB is stopped, playerA always takes the track and seeks to seekTime. The
     * crossfade branch ignores seekTime.
     */
    public void play(
            Context context,
            Player.Listener listener,
            TrackListItem trackListItem,
            long start,
            long seekTime,
            float audioVariation,
            CrossFade fade,
            long fadeTime
    ) {
        if (trackListItem == null) {
            Timber.e("Invalid track list item!");
            return;
        }

        if (playerA == null) {
            init(context);
        }

        stopCastPlayback();

        long nextTime = trackListItem.getNext_time();
        if (fade != CrossFade.DirectCut) {
            if (!playerA.getExoPlayer().isPlaying()) {
                startPlayer(playerA, listener, trackListItem, start, nextTime, audioVariation);
                if (playerB.getExoPlayer().isPlaying()) {
                    applyFadeOut(playerB, listener, fade, fadeTime);
                }
            } else {
                startPlayer(playerB, listener, trackListItem, start, nextTime, audioVariation);
                applyFadeOut(playerA, listener, fade, fadeTime);
            }
        } else {
            if (playerB.getExoPlayer().isPlaying()) {
                playerB.stopExoPlayer();
            }
            startPlayer(playerA, listener, trackListItem, start, nextTime, audioVariation);
            currentPlayer.getExoPlayer().seekTo(seekTime);
        }
        currentSong = trackListItem;
    }

    public void playCastPlayer(
            Context context,
            TrackListItem trackListItem,
            long start,
            long seekTime,
            float audioVariation,
            CrossFade fade,
            long fadeTime
    ) {

        String trackUrl;
        boolean streaming;

        // A non-empty local_m4a_file path is played from disk and reported as not streaming;
        // otherwise file_url is used and reported as streaming.
        if (!trackListItem.getLocal_m4a_file().equals("")) {
            trackUrl = trackListItem.getLocal_m4a_file();
            streaming = false;
        } else {
            trackUrl = trackListItem.getFile_url();
            streaming = true;
        }

        sendFetchTrackAnalytics(streaming, trackListItem);

        stopExoPlayer();
        // A crossfade swaps roles. With D1 primary on the left queue, D2 on the right queue
        // becomes primary and takes the new source, while D1 fades out over fadeTime; the next
        // crossfade swaps them back. With DirectCut the same primary decoder just gets the new
        // source.
        if (fade != CrossFade.DirectCut) {
            AudioDecoder aux = primaryDecoder;
            primaryDecoder = secondaryDecoder;
            secondaryDecoder = aux;
        }
        long timecode = trackListItem.getNext_time();
        long trackLenght = trackListItem.getDuration();

        primaryDecoder.setSource(trackUrl, start, seekTime, timecode, trackLenght, audioVariation);
        if (fade != CrossFade.DirectCut) {
            secondaryDecoder.setFadeOut(fadeTime, fade);
            secondaryDecoder.setExpiration(fadeTime);
        }
    }

    /**
     * Uses the local player's ended flag while it plays, else the primary decoder's.
     */
    public boolean playEnded() {
        if (currentPlayer != null && currentPlayer.getExoPlayer().isPlaying()) {
            return currentPlayer.getMPlaybackEndedSent();
        } else if (primaryDecoder != null) {
            return primaryDecoder.playEnded();
        }
        return false;
    }

    /**
     * After the players are released, destroy runs shutdown and clears the singleton, so create
     * must run again before further use.
     */
    public void release() {
        if (currentPlayer != null) {
            currentPlayer.releaseExoPlayer();
        }
        if (playerA != null) {
            playerA.releaseExoPlayer();
        }
        if (playerB != null) {
            playerB.releaseExoPlayer();
        }
        destroy();
    }

    /**
     * Returns early before init or after shutdown; otherwise restarts the local current player,
     * not the decoder.
     */
    public void resume() {
        if (primaryDecoder == null) {
            Timber.e("Invalid decoder state!");
            return;
        }
        currentPlayer.playExoPlayer();
    }

    public void resumeCast(long seekTime) {
        if (primaryDecoder == null) {
            Timber.e("Invalid decoder state!");
            return;
        }
        primaryDecoder.resume(seekTime);
    }

    public void seekCastTo(long seekTime) {
        if (primaryDecoder == null) {
            Timber.e("Invalid decoder state!");
            return;
        }
        primaryDecoder.seekTo(seekTime);
        // The secondary decoder is stopped so the faded-out track doesn't resume under the seek.
        // All three queues of castSources are then reset.
        stopCastDecoder();
        castSources.getLeftQueue().reset();
        castSources.getRightQueue().reset();
        castSources.getOutputQueue().reset();
    }

    /**
     * The seek timer starts even when there is no current player.
     */
    public void seekTo(long seekTime) {
        BALTimerUtils.start("Player - seek");
        if (currentPlayer != null) {
            currentPlayer.seekTo(seekTime);
        }
    }

    public void setCurrentSong(TrackListItem song) {
        currentSong = song;
    }

    /**
     * Going local turns streaming off and pauses the cast decoders. Going remote only turns
     * streaming back on and does not restart decoding.
     */
    public void setOutputLocal(boolean isLocal) {
        if (virtualSource != null) {
            virtualSource.setStreaming(!isLocal);
        }
        if (isLocal) {
            pauseCast();
        }
    }

    public void setTrackListener(AudioDecoder.Listener listener) {
        trackListener = listener;
    }

    /**
     * currentPlayer is one of playerA and playerB, so this stops both.
     */
    public void stopExoPlayer() {
        if (currentPlayer != null) {
            currentPlayer.stopExoPlayer();
        }
        if (playerA != null) {
            playerA.stopExoPlayer();
        }
        if (playerB != null) {
            playerB.stopExoPlayer();
        }

    }


    /**
     * Attaches the listeners, sets the next-track time and the volume (audioVariation), prepares
     * the track at tracklTime, and only then makes the player current. play's DirectCut branch
     * seeks currentPlayer right after this call.
     */
    public final void startPlayer(
            PlayListExoPlayer player,
            Player.Listener listener,
            TrackListItem trackListItem,
            long tracklTime,
            long nextTime,
            float audioVariation
    ) {
            player.addListener(listener);
            player.setupAudioListener(trackListener);
            player.setupNextTime(nextTime);
            player.getExoPlayer().setVolume(audioVariation);
            player.prepare(trackListItem, tracklTime);
            currentPlayer = player;
    }

    /**
     * Only NonLinear with a positive fadeTime hands the player to ExoPlayerMixer; any other fade
     * leaves its volume as is. In every case the caller's listener is detached, so the outgoing
     * player's events stop reaching it.
     */
    public final void applyFadeOut(PlayListExoPlayer player, Player.Listener listener, CrossFade fade, long fadeTime) {
        if (fade == CrossFade.NonLinear && fadeTime > 0) {
            mixer.setupPlayer(player);
            mixer.setupFadeOut(fadeTime, fade);
            mixer.start();
        }
        player.removeListener(listener);
    }

    /**
     * Stopping the secondary ends any track still fading out on the cast path.
     */
    public final void stopCastDecoder() {
        if (secondaryDecoder != null) {
            secondaryDecoder.stop();
        }
    }

    /**
     * Pairs a playlist model built from the album id and name with a track model marked m4a and
     * streaming or not. Sends them as the bal.player.fetch_track event.
     */
    public final void sendFetchTrackAnalytics(boolean isStreaming, TrackListItem track) {
        AnalyticsPlaylistModel analyticsPlaylistModel = new AnalyticsPlaylistModel(Integer.valueOf(track.getAlbumId()), track.getAlbumName(), "playlist");
        AnalyticsTrackModel analyticsTrackModel = new AnalyticsTrackModel(track.getId(), track.getTitle(), AnalyticsTrackModelKt.buildType(track.getJingle()), null, isStreaming, "m4a");
        AnalyticsGenericModel model = new AnalyticsGenericModel();
        model.setPlaylist(analyticsPlaylistModel);
        model.setTrack(analyticsTrackModel);
        BALAnalytics.Companion.getInstance().track("bal.player.fetch_track", model);
    }
}
