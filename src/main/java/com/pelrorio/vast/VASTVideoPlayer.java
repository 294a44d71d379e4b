/*
 * Adds ad tracking to a video player built from two VASTMedia values. Progress is read straight
 * from exoPlayer and turned into one onProgress call per whole second and one onProgressPercent
 * call per percent crossed. State transitions and completion become VAST events. lastSecond and
 * lastPercent hold the last reported marks between callbacks. dispatchEnabled starts on only when
 * a dispatcher is given, can be changed later, and gates every dispatch. The superclass runs first
 * on progress and state changes, and last on completion.
 */
package com.pelrorio.vast;

import android.content.Context;
import android.media.MediaPlayer;

import com.pelrorio.player.IAudioPlayer;
import com.pelrorio.player.VideoPlayer;
import com.pelrorio.vast.model.VASTEvent;
import com.pelrorio.vast.model.VASTMedia;

public class VASTVideoPlayer extends VideoPlayer {
    protected final VASTDispatcher dispatcher;
    public int lastSecond;
    public int lastPercent;
    public boolean dispatchEnabled;

    public VASTVideoPlayer(Context context, VASTMedia vastMedia, VASTMedia fallbackMedia, boolean allowCache, VASTDispatcher dispatcher) {
        // The short form passes true where the long form passes muteEnabled.
        super(context, vastMedia, fallbackMedia, allowCache, true);
        this.dispatcher = dispatcher;
        this.lastSecond = 0;
        this.lastPercent = 0;
        this.dispatchEnabled = (dispatcher != null);
    }

    public VASTVideoPlayer(final Context context, final VASTMedia vastMedia, final VASTMedia fallbackMedia, final boolean allowCache, final VASTDispatcher dispatcher, boolean muteEnabled, IAudioPlayer.StateListener stateListener, IAudioPlayer.ProgressListener progressListener, IAudioPlayer.CompleteListener completeListener) {
        super(context, vastMedia, fallbackMedia, allowCache, muteEnabled, 3, stateListener, progressListener, completeListener);
        this.dispatcher = dispatcher;
        this.lastSecond = 0;
        this.lastPercent = 0;
        this.dispatchEnabled = (dispatcher != null);
    }

    @Override
    public boolean isDispatchEnabled() {
        return dispatchEnabled;
    }

    public boolean isPlaying() {
        // Reports exoPlayer's live playing flag rather than the state tracked through
        // onChangeState.
        return exoPlayer.isPlaying();
    }

    @Override
    public void onChangeProgress(int position, int duration) {
        super.onChangeProgress(position, duration);

        // Uses exoPlayer's own position and duration instead of the callback arguments. The long
        // division truncates before rounding, so 7500 ms gives second 7, while 7500 of 30000 ms
        // gives 25 percent.
        int second = Math.round(exoPlayer.getCurrentPosition() / 1000);
        int percent = Math.round(exoPlayer.getCurrentPosition() / (float)exoPlayer.getDuration() * 100);
        if (this.dispatchEnabled) {
            // invokes event
            for (int i = lastSecond; ++i<= second; ) {
                this.dispatcher.onProgress(i);
            }
            for (int i = lastPercent; ++i<= percent; ) {
                this.dispatcher.onProgressPercent(i);
            }
        }
        // Marks update even while dispatch is off, so re-enabling does not replay skipped marks.
        this.lastSecond = second;
        this.lastPercent = percent;
    }

    @Override
    public void onChangeState(IAudioPlayer.State oldState, IAudioPlayer.State newState) {
        super.onChangeState(oldState, newState);
        if (this.dispatchEnabled) {
            // Each READY to PLAYING move sends impression and then start.
            if (oldState == IAudioPlayer.State.READY && newState == IAudioPlayer.State.PLAYING) {
                this.dispatcher.dispatch(VASTEvent.impression);
                this.dispatcher.dispatch(VASTEvent.start);
            }
            if (oldState == IAudioPlayer.State.PLAYING && newState == IAudioPlayer.State.PAUSED) {
                this.dispatcher.dispatch(VASTEvent.pause);
            }
            if (oldState == IAudioPlayer.State.PAUSED && newState == IAudioPlayer.State.PLAYING) {
                this.dispatcher.dispatch(VASTEvent.resume);
            }
            // ERROR is reported from any previous state.
            if (newState == IAudioPlayer.State.ERROR) {
                this.dispatcher.dispatch(VASTEvent.error);
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (this.dispatchEnabled) {
            // complete goes out before the superclass handles completion.
            this.dispatcher.dispatch(VASTEvent.complete);
        }
        super.onCompletion(mediaPlayer);
    }

    @Override
    public void setDispatchEnabled(boolean isDispatchEnabled) {
        this.dispatchEnabled = isDispatchEnabled;
    }
}
