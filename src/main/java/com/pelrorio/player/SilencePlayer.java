/*
 * Simulates playback of a given length with no sound, advancing a position counter on a Timer and
 * reporting state changes, progress and completion to optional listeners. The constructor starts a
 * thread that runs prepare, which moves state from null through PREPARE to READY, creates the
 * Timer and then calls play if autoPlay is set. play schedules a task every period milliseconds
 * that adds period to position until position reaches duration. complete then cancels the task and
 * moves to STOPPED. Calls made before prepare reaches READY find a null state and do nothing.
 */
package com.pelrorio.player;

import android.media.MediaPlayer;

import java.util.Objects;

import java.util.Timer;
import java.util.TimerTask;

public class SilencePlayer implements IAudioPlayer {
    public static final String TAG = "Adman.SilencePlayer";

    public TimerTask progressTask;
    public Timer timer;
    /**
     * Both the tick interval in milliseconds and the amount added to position on each tick.
     */
    public long period;
    public boolean autoPlay;
    /**
     * Null until the preparing thread runs.
     */
    public State state;
    public long duration;
    public long position;

    public StateListener stateListener;
    public ProgressListener progressListener;
    public CompleteListener completeListener;

    public SilencePlayer(long duration, boolean autoPlay) {
        this(duration, autoPlay, null, null, null);
    }

    public SilencePlayer(long duration, boolean autoPlay, StateListener stateListener, ProgressListener progressListener, CompleteListener completeListener) {
        this.period = 500;
        this.autoPlay = autoPlay;
        this.state = null;
        this.duration = duration;
        this.position = 0;

        this.stateListener = stateListener;
        this.progressListener = progressListener;
        this.completeListener = completeListener;
        // Preparation runs on a new thread, so just after construction the state can still be
        // null.
        new Thread(this::prepare).start();
    }

    /**
     * Listeners and the onChangeState hook fire only on an actual change; the hook sees the old
     * state before the field is updated.
     */
    public void changeState(State state) {
        Objects.toString(state);
        if (this.state != state) {
            onChangeState(this.state, state);
            this.state = state;
            if (stateListener != null) {
                stateListener.onStateChange(state);
            }
        }
    }

    @Override
    public void complete() {
        cancelProgress();
        onCompletion();
    }

    @Override
    public void dispose() {
        stateListener = null;
        progressListener = null;
        completeListener = null;
        stop();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Needs a positive duration and a period strictly shorter than it; duration 3000 with period
     * 500 passes, while duration 400 fails.
     */
    public final boolean isPeriodValid() {
        return duration > 0 && period > 0 && period < duration;
    }

    /**
     * The Timer exists before READY is announced, so play can schedule on it.
     */
    public final void prepare() {
        changeState(State.PREPARE);
        timer = new Timer();
        changeState(State.READY);
        if (autoPlay)
            play();
    }

    @Override
    public int getDuration() {
        // Casts the long to int, so values above Integer.MAX_VALUE wrap.
        return (int) duration;
    }

    @Override
    public int getPosition() {
        return (int) position;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void setVolume(float volume) {

    }

    @Override
    public float getVolume() {
        return 0;
    }

    /**
     * An invalid period sets ERROR without scheduling anything, and play checks for that. With
     * duration 1200, runs at 0, 500 and 1000 ms report positions 500, 1000 and 1500; the run at
     * 1500 sees 1500 >= 1200 and completes, so position can overshoot duration.
     */
    public final void startProgress() {
        if (!isPeriodValid()) {
            changeState(State.ERROR);
            return;
        }
        progressTask = new TimerTask() {
            @Override
            public void run() {
                if (position >= duration) {
                    // Runs on the Timer thread, so completion and progress listeners are called
                    // there.
                    complete();
                    return;
                }
                position += period;
                onChangeProgress(getPosition(), getDuration());
            }
        };
        timer.schedule(progressTask, 0, period);
    }

    /**
     * Cancels only the task; the Timer stays alive so play can schedule again after a pause.
     */
    public final void cancelProgress() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    public void onChangeState(State oldState, State newState) {
    }

    public void onChangeProgress(int position, int duration) {
        if (progressListener != null) {
            progressListener.onProgressChange(position, duration);
        }
    }

    public void onCompletion() {
        changeState(State.STOPPED);
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    @Override
    public void pause() {
        // Position is kept, so a later play continues from it.
        if (state == State.PLAYING) {
            cancelProgress();
            changeState(State.PAUSED);
        }
    }

    @Override
    public void play() {
        Objects.toString(state);
        // Only PAUSED and READY can start playback; after completion or stop the state is STOPPED
        // and play does nothing.
        if (state == State.PAUSED || state == State.READY) {
            startProgress();
            // startProgress sets ERROR when the period is invalid, and PLAYING must not overwrite
            // it.
            if (state != State.ERROR)
                changeState(State.PLAYING);
        }
    }

    @Override
    public void resume() {
        play();
    }

    @Override
    public void rewind() {
        // Resets only the counter; a running task keeps ticking from zero.
        if (state == State.PLAYING || state == State.PAUSED) {
            position = 0;
        }
    }

    @Override
    public void setDispatchEnabled(boolean enabled) {

    }

    @Override
    public boolean isDispatchEnabled() {
        return false;
    }

    public void setCompleteListener(CompleteListener listener) {
        completeListener = listener;
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    @Override
    public void stop() {
        // Position is not reset, and STOPPED cannot be played again.
        if (state == State.PLAYING || state == State.PAUSED) {
            cancelProgress();
            changeState(State.STOPPED);
        }
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        return null;
    }
}
