package app.bridge;

import com.talvafen.panther.sdk.audioengine.BALFadeOutUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * The pendingBuffers monitor guards both lists. Buffers move from obtainBuffer to enqueue or
 * prepend, then poll, then recycle, and back to obtainBuffer.
 */
public class AudioPlaybackBuffer {

    /** The pending audio buffers */
    public final List<ByteBuffer> pendingBuffers = new ArrayList<>();
    /** Recycled buffers that obtainBuffer can hand out again */
    public final List<ByteBuffer> freeBuffers = new ArrayList<>();

    /**
     * Whether playback is active
     */
    public boolean active = false;
    /**
     * Largest buffer size requested so far. Starts at 0.
     */
    public int maxRequestedSize = 0;

    public float volume = 1.0f;
    public long fadeOutTimeUs = -1;
    public float fadeProgress = 0;
    public boolean fadeComplete = false;

    /**
     * @return number of available input audio buffers in the queue
     */
    public int size() {
        synchronized (pendingBuffers) {
            return pendingBuffers.size();
        }
    }

    /**
     * Adds the buffer at the end of the playback queue.
     */
    public void enqueue(final ByteBuffer data) {
        // A null buffer is ignored and not queued.
        if (data == null) {
            return;
        }
        synchronized (pendingBuffers) {
            pendingBuffers.add(data);
        }
    }

    /**
     * Adds the buffer at the front of the playback queue.
     */
    public void prepend(final ByteBuffer data) {
        if (data == null) {
            return;
        }
        synchronized (pendingBuffers) {
            // The prepended buffer is the next one poll returns.
            pendingBuffers.add(0, data);
        }
    }

    public float getVolume() {
        return volume;
    }

    public long getMaxRequestedSize() {
        return maxRequestedSize;
    }

    public boolean isFadeComplete() {
        return fadeComplete;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Cleans the input/output buffers
     */
    public void reset() {
        // Clears both lists and resets maxRequestedSize to 0.
        synchronized (pendingBuffers) {
            pendingBuffers.clear();
            freeBuffers.clear();
            maxRequestedSize = 0;
        }
    }

    /**
     * Grabs another ByteBuffer from the playback queue.
     *
     * @return a ByteBuffer, or null if the queue is empty
     */
    public ByteBuffer poll() {
        synchronized (pendingBuffers) {
            if (pendingBuffers.isEmpty()) {
                return null;
            }
            // The queue is first in, first out: poll takes from the front.
            final ByteBuffer data = pendingBuffers.get(0);
            pendingBuffers.remove(0);
            return data;
        }
    }

    /**
     * Releases a buffer back to the free pool of ByteBuffers.
     */
    public void recycle(final ByteBuffer data) {
        // Recycled buffers are not queued for playback, but getTotalCapacity still counts them.
        synchronized (pendingBuffers) {
            freeBuffers.add(data);
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public long getTotalCapacity() {
        long capacity;
        synchronized (pendingBuffers) {
            int total = 0;
            for (ByteBuffer bb : pendingBuffers) {
                total += bb.capacity();
            }
            for (ByteBuffer bb : freeBuffers) {
                total += bb.capacity();
            }
            capacity = total;
        }
        return capacity;
    }

    public void applyFadeOut() {
        if (fadeOutTimeUs > -1) {
            // Each call adds 0.1 divided by the fade length in seconds. Example: 2,000,000 us adds
            // 0.05 per call, so progress reaches 1.0 after 20 calls.
            fadeProgress = (float) (0.1 / (fadeOutTimeUs / 1000000f) + fadeProgress);
            volume = BALFadeOutUtils.processFadeOut(fadeProgress);
            // Once silent, the fade resets and the buffer becomes inactive. Setting fadeOutTimeUs
            // to -1 makes later calls do nothing.
            if (volume <= 0) {
                fadeProgress = 0;
                volume = 0;

                // Stop fading and mark the buffer inactive once silent
                fadeOutTimeUs = -1;
                active = false;

                fadeComplete = true;
            }
            setVolume(volume);
        }
    }

    /**
     * @return a cleared buffer of at least {@code size} bytes, reused from
     * the free pool when possible
     */
    public ByteBuffer obtainBuffer(int size) {
        // maxRequestedSize only grows; only reset lowers it.
        if (size > maxRequestedSize) {
            maxRequestedSize = size;
        }
        ByteBuffer data;
        synchronized (pendingBuffers) {
            // First fit: the first free buffer with enough capacity is reused, even if it is
            // larger than size.
            for (int i = 0; i != freeBuffers.size(); i++) {
                data = freeBuffers.get(i);
                if (data.capacity() >= size) {
                    freeBuffers.remove(i);
                    ((Buffer) data).clear();
                    return data;
                }
            }
        }
        // A new buffer is exactly size bytes and belongs to no list until it is enqueued or
        // recycled.
        data = ByteBuffer.allocate(size);
        ((Buffer) data).clear();
        return data;
    }

    /**
     * Returns the minimum required buffer size
     *
     * @return bytes
     */
    public int getRequiredSize(ByteBuffer inputBuffer) {
        // Returns the larger of the buffer's limit and maxRequestedSize. Example: limit 4096 and
        // max 8192 give 8192.
        if (inputBuffer.limit() > maxRequestedSize) {
            return inputBuffer.limit();
        } else {
            return maxRequestedSize;
        }
    }

    public int getLargerRequiredSize(ByteBuffer otherBuffer, ByteBuffer inputBuffer) {
        // Returns the largest of both limits and maxRequestedSize.
        int size = getRequiredSize(otherBuffer);
        if (inputBuffer.limit() > size) {
            return inputBuffer.limit();
        } else {
            return size;
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void startFadeOut(long timeUs) {
        // fadeProgress is not reset here, so a fade restarted before finishing continues from the
        // current progress.
        this.fadeOutTimeUs = timeUs;
        this.fadeComplete = false;
    }
}
