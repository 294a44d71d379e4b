/*
 * Turns a silent player's playback into ad tracking calls on the dispatcher. Progress callbacks
 * become one onProgress call per whole second and one onProgressPercent call per percent crossed.
 * State changes and completion become VAST events. The superclass runs first on progress and state
 * changes, and last on completion. lastSecond and lastPercent keep the marks already reported
 * between progress callbacks, and dispatchEnabled gates every dispatch.
 */
package com.pelrorio.vast;

import com.pelrorio.player.IAudioPlayer;
import com.pelrorio.player.SilencePlayer;
import com.pelrorio.vast.model.VASTEvent;

public class VASTPlayerSilence extends SilencePlayer {
    protected final VASTDispatcher dispatcher;
    public int lastSecond;
    public int lastPercent;
    public boolean dispatchEnabled;

    public VASTPlayerSilence(long duration, VASTDispatcher dispatcher, boolean allowDump, IAudioPlayer.StateListener stateListener, IAudioPlayer.ProgressListener progressListener, IAudioPlayer.CompleteListener completeListener) {
        super(duration, allowDump, stateListener, progressListener, completeListener);
        this.dispatcher = dispatcher;
        this.lastSecond = 0;
        this.lastPercent = 0;
        // Tracking starts switched on only when a dispatcher was supplied.
        this.dispatchEnabled = (dispatcher != null);
    }

    @Override
    public boolean isDispatchEnabled() {
        return dispatchEnabled;
    }

    @Override
    public void onChangeProgress(int position, int duration) {
        super.onChangeProgress(position, duration);

        int second = Math.round(getPosition() / 1000);
        // Percent keeps the fraction through the float cast: for example, 4500 of 30000 ms rounds
        // to 15.
        int percent = Math.round(getPosition() / (float)getDuration() * 100);
        if (this.dispatchEnabled) {
            // invokes event
            for (int i = lastSecond; ++i<= second; ) {
                this.dispatcher.onProgress(i);
            }
            for (int i = lastPercent; ++i<= percent; ) {
                this.dispatcher.onProgressPercent(i);
            }
        }
        // Marks advance even while dispatch is off, so re-enabling does not replay skipped marks;
        // a backward jump lowers them, so those marks fire again later.
        this.lastSecond = second;
        this.lastPercent = percent;
    }

    @Override
    public void onChangeState(IAudioPlayer.State oldState, IAudioPlayer.State newState) {
        super.onChangeState(oldState, newState);
        if (this.dispatchEnabled) {
            // impression is always dispatched just before start, on each move from READY to
            // PLAYING.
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
            // Errors are reported whatever the previous state was.
            if (newState == IAudioPlayer.State.ERROR) {
                this.dispatcher.dispatch(VASTEvent.error);
            }
        }
    }

    @Override
    public void onCompletion() {
        // complete is dispatched before the superclass handles completion.
        if (this.dispatchEnabled) {
            this.dispatcher.dispatch(VASTEvent.complete);
        }

        super.onCompletion();
    }

    @Override
    public void setDispatchEnabled(boolean isDispatchEnabled) {
        this.dispatchEnabled = isDispatchEnabled;
    }
}
