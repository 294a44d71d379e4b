// Stand-in for the Pelrorio (Adman) SDK's VideoPlayer (com.pelrorio.player): the ExoPlayer-based
// player of video ads. The Adman SDK is never configured here, so its ExoPlayer is never given
// media: it never plays, and progress, state and completion are only passed to the listeners when a
// subclass reports them.
package com.pelrorio.player;

import android.content.Context;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.ExoPlayer;
import com.pelrorio.vast.model.VASTMedia;

public class VideoPlayer {
    protected final ExoPlayer exoPlayer;
    private final IAudioPlayer.StateListener stateListener;
    private final IAudioPlayer.ProgressListener progressListener;
    private final IAudioPlayer.CompleteListener completeListener;

    public VideoPlayer(Context context, VASTMedia media, VASTMedia fallbackMedia, boolean allowCache, boolean muteEnabled) {
        this(context, media, fallbackMedia, allowCache, muteEnabled, 0, null, null, null);
    }

    /** retries is how often a failed load would be tried again. */
    public VideoPlayer(Context context, VASTMedia media, VASTMedia fallbackMedia, boolean allowCache, boolean muteEnabled, int retries,
            IAudioPlayer.StateListener stateListener, IAudioPlayer.ProgressListener progressListener,
            IAudioPlayer.CompleteListener completeListener) {
        this.exoPlayer = new ExoPlayer.Builder(context).build();
        this.stateListener = stateListener;
        this.progressListener = progressListener;
        this.completeListener = completeListener;
    }

    public void onChangeProgress(int position, int duration) {
        if (progressListener != null) {
            progressListener.onProgressChange(position, duration);
        }
    }

    public void onChangeState(IAudioPlayer.State oldState, IAudioPlayer.State newState) {
        if (stateListener != null) {
            stateListener.onStateChange(newState);
        }
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    public boolean isDispatchEnabled() {
        return false;
    }

    public void setDispatchEnabled(boolean enabled) {
    }
}
