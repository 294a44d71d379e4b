/*
 * Gives AudioPlaybackBuffer the names AudioMixer uses. Each method forwards to one inherited call,
 * so queueing, buffer sizing and pooling, fade-out and volume all live in the base class. The
 * mixer holds three instances: two inputs whose volume scales each side, and one output.
 */
package okhttp3;

import java.nio.ByteBuffer;

import app.bridge.AudioPlaybackBuffer;

/**
 * A queue of the cast mixer (AudioMixer): the playback buffer of the audio engine under the names
 * that the mixer calls.
 */
public class MixerQueue extends AudioPlaybackBuffer {

    public boolean hasPending() {
        return size() > 0;
    }

    /** Puts a partly mixed buffer back at the front, so its leftover samples come next. */
    public void requeue(ByteBuffer data) {
        prepend(data);
    }

    public void offer(ByteBuffer data) {
        enqueue(data);
    }

    public ByteBuffer obtain(int size) {
        return obtainBuffer(size);
    }

    public int mixedSize(ByteBuffer left, ByteBuffer right) {
        return getLargerRequiredSize(left, right);
    }

    public int scaledSize(ByteBuffer in) {
        return getRequiredSize(in);
    }

    /** Advances the fade-out by one step before this queue's buffer is mixed. */
    public void beginMix() {
        applyFadeOut();
    }

    public float getScale() {
        return getVolume();
    }
}
