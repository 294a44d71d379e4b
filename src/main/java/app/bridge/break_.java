package app.bridge;

import java.nio.ByteBuffer;

/**
 * One input queue of the cast audio engine: an AudioDecoder writes its converted 16-bit PCM here,
 * and the mixer (else_) drains it, scaled by the volume and the fade-out state kept by
 * AudioPlaybackBuffer. The short names are the ones the decoder and the audio manager call.
 */
public class break_ extends AudioPlaybackBuffer {

    /** Starts fading the queued audio out over {@code fadeOutUs} microseconds. */
    public void a(long fadeOutUs) {
        startFadeOut(fadeOutUs);
    }

    /** Sets the scale the mixer applies to this queue's samples. */
    public void a(float volume) {
        setVolume(volume);
    }

    /** Marks whether audio is being written to this queue. */
    public void a(boolean active) {
        setActive(active);
    }

    /** Queues one buffer of PCM for the mixer. */
    public void b(ByteBuffer data) {
        enqueue(data);
    }

    /** Drops every queued and recycled buffer. */
    public void h() {
        reset();
    }

    /** @return true once a fade-out has brought the volume down to silence */
    public boolean f() {
        return isFadeComplete();
    }
}
