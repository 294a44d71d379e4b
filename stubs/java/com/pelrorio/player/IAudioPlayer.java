// Stand-in for the Pelrorio (Adman) SDK's IAudioPlayer (com.pelrorio.player): the player
// interface of the SDK's ad players, with the members its vendored players implement.
package com.pelrorio.player;

import android.media.MediaPlayer;

public interface IAudioPlayer {
    /** Player states, in the order a normal playback passes them. */
    enum State { PREPARE, READY, PLAYING, PAUSED, STOPPED, ERROR }

    interface StateListener {
        void onStateChange(State state);
    }

    interface ProgressListener {
        void onProgressChange(int position, int duration);
    }

    interface CompleteListener {
        void onComplete();
    }

    void complete();

    void dispose();

    /** Length in milliseconds. */
    int getDuration();

    /** Playhead in milliseconds. */
    int getPosition();

    State getState();

    void setVolume(float volume);

    float getVolume();

    void pause();

    void play();

    void resume();

    void rewind();

    void setDispatchEnabled(boolean enabled);

    boolean isDispatchEnabled();

    void stop();

    /** The platform player behind this one, or null when there is none. */
    MediaPlayer getMediaPlayer();
}
