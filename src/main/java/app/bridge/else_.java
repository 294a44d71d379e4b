package app.bridge;

/**
 * The cast mixer (okhttp3.else_) under the names that the AudioManager calls: two input queues,
 * one per AudioDecoder, mixed on a worker thread into the output queue that the VirtualAudioSource
 * serves.
 */
public class else_ extends okhttp3.else_ {

    /** @return the output queue holding the mixed PCM */
    public break_ a() {
        return getOutputQueue();
    }

    /** @return the input queue of the primary decoder */
    public break_ b() {
        return getLeftQueue();
    }

    /** @return the input queue of the secondary decoder */
    public break_ c() {
        return getRightQueue();
    }

    /** Starts the mixing thread, stopping a previous one first. */
    public void d() {
        start2();
    }

    /** Stops the mixing thread and waits for it to end. */
    public void e() {
        stop();
    }
}
