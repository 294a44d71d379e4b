/*
 * Runs a background loop that turns buffers of 16-bit samples from two input queues into scaled,
 * clamped buffers on an output queue. Each pass either mixes one buffer from each side sample by
 * sample or, when only one side has data, scales that side alone. Leftover samples go back to the
 * front of their queue, and fully consumed inputs are recycled. start and stop control the loop
 * through the volatile running flag and join the worker. The three MixerQueue fields are shared
 * between this thread and whatever fills and drains them.
 */
package okhttp3;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import timber.log.Timber;

/**
 * Worker that mixes 16-bit samples from the left and right queues into the output queue on its own
 * thread.
 */
public class AudioMixer implements Runnable {
    public static final String TAG = "AE.Mixer";

    /**
     * Replaced on every start, and stop joins it only while it is still alive.
     */
    public Thread thread;
    public MixerQueue leftQueue = new MixerQueue();
    public MixerQueue rightQueue = new MixerQueue();
    public MixerQueue outputQueue = new MixerQueue();
    /**
     * Written by start and stop and read by the worker loop; it is volatile, so the loop sees a
     * change made on another thread.
     */
    public volatile boolean running = false;

    public AudioMixer() {
    }

    public MixerQueue getLeftQueue() {
        return leftQueue;
    }

    public MixerQueue getRightQueue() {
        return rightQueue;
    }

    public MixerQueue getOutputQueue() {
        return outputQueue;
    }

    public void start() {
        // Stops any previous worker first so only one thread drains the queues.
        stop();
        // running is set true only after any old worker has been joined, so the old loop cannot
        // see it and keep going.
        running = true;
        thread = new Thread(this, TAG);
        thread.start();
        Timber.d("Thread started");
    }

    public void stop() {
        if (thread == null)
            return;

        // A thread that has already ended needs no join, and running is left unchanged.
        if (!thread.isAlive())
            return;

        running = false;
        try {
            // Waits for the loop to see running as false; an interrupt ends the wait early and the
            // message is still logged.
            thread.join();
        } catch (InterruptedException e) {
        }

        Timber.d("Thread stopped");
    }

    @Override
    public void run() {
        // running is checked once per pass, so a stop takes effect only after the current pass and
        // its sleep finish.
        while (running) {
            ByteBuffer inLeft = null;
            ByteBuffer inRight = null;
            ByteBuffer outMerged;

            // Mix only when both sides have data; otherwise one side is scaled alone.
            if (leftQueue.hasPending() && rightQueue.hasPending()) {
                inLeft = leftQueue.poll();
                inRight = rightQueue.poll();

                if (inLeft != null && inRight != null) {
                    int outLen = outputQueue.mixedSize(inLeft, inRight);
                    outMerged = outputQueue.obtain(outLen);
                    // The fade-out step is taken on both queues only here, so it advances only
                    // while both sides have data. The single-side branches below never call
                    // beginMix.
                    leftQueue.beginMix();
                    rightQueue.beginMix();

                    mixPair(
                            inLeft,
                            inRight,
                            leftQueue.getScale(),    //Scale
                            rightQueue.getScale(),    //Scale
                            outMerged);

                    // mixPair stops at the shorter input, so a longer buffer keeps its leftover
                    // samples and is requeued for the next pass.
                    if (inLeft.hasRemaining()) {
                        leftQueue.requeue(inLeft);
                        // Clearing the reference keeps a requeued buffer from also being recycled
                        // below.
                        inLeft = null;
                    }

                    if (inRight.hasRemaining()) {
                        rightQueue.requeue(inRight);
                        inRight = null;
                    }

                    ((Buffer) outMerged).flip();
                    // After the flip above, the limit marks the samples written and the position
                    // is back at 0, ready for whatever drains the output queue.
                    outputQueue.offer(outMerged);
                } else {
                    // If either poll came back empty, both are returned to their queues and
                    // neither is recycled.
                    leftQueue.requeue(inLeft);
                    rightQueue.requeue(inRight);
                    inLeft = null;
                    inRight = null;
                }
            } else if (leftQueue.hasPending()) {
                inLeft = leftQueue.poll();
                if (inLeft != null) {
                    // Single-side output is sized from this input alone and passed through at its
                    // own queue's scale.
                    int outLen = outputQueue.scaledSize(inLeft);
                    outMerged = outputQueue.obtain(outLen);
                    mixScaled(inLeft, leftQueue.getScale(), outMerged);
                    ((Buffer) outMerged).flip();
                    outputQueue.offer(outMerged);
                }
            } else if (rightQueue.hasPending()) {
                inRight = rightQueue.poll();
                if (inRight != null) {
                    int outLen = outputQueue.scaledSize(inRight);
                    outMerged = outputQueue.obtain(outLen);
                    mixScaled(inRight, rightQueue.getScale(), outMerged);
                    ((Buffer) outMerged).flip();
                    outputQueue.offer(outMerged);
                }
            }

            // Only buffers still referenced here are recycled. These are fully consumed paired
            // inputs and every single-side input, which mixScaled always drains.
            if (inLeft != null) {
                leftQueue.recycle(inLeft);
            }

            if (inRight != null) {
                rightQueue.recycle(inRight);
            }

            // Sleeps 5 ms after any pass without a left buffer to recycle, including right-only or
            // requeued passes, so an idle loop does not spin.
            if (inLeft == null) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * Output follows a's byte order; each pair is scaled, summed and clamped, e.g. 30000*1 +
     * 10000*1 = 40000 becomes 32767.
     */
    public void mixPair(ByteBuffer a, ByteBuffer b, float aScale, float bScale, ByteBuffer out) {
        out.order(a.order());
        // getShort reads in each buffer's own byte order, so a and b may differ while the output
        // follows a. For example, scales 0.5 and 0.8 on samples 20000 and 10000 give 10000 + 8000
        // = 18000.
        while (a.hasRemaining() && b.hasRemaining()) {
            float va = a.getShort() * aScale;
            float vb = b.getShort() * bScale;
            // Summing in float before the cast lets the clamp catch overflow instead of wrapping
            // at 16 bits.
            int vm = (int) (va + vb);
            out.putShort(clampToShort(vm));
        }
    }

    /**
     * scale操作
     */
    public void mixScaled(ByteBuffer in, float scale, ByteBuffer out) {
        // Scaling truncates toward zero and then clamps, e.g. 20000 at scale 2 gives 40000, stored
        // as 32767, and -3 at 0.5 gives -1.
        out.order(in.order());

        // At unit scale the bytes are copied as they are, with no per-sample conversion.
        if (scale == 1f) {
            // put copies all remaining bytes and leaves in drained, so out must have room for
            // them.
            out.put(in);
        } else {
            while (in.hasRemaining()) {
                int v = (int) (in.getShort() * scale);
                out.putShort(clampToShort(v));
            }
        }
    }

    /**
     * Saturates into the 16-bit sample range, e.g. -40000 becomes -32768.
     */
    public static short clampToShort(int v) {
        // Values inside the range pass unchanged, e.g. 1234 stays 1234.
        if (v > Short.MAX_VALUE) {
            v = Short.MAX_VALUE;
        } else if (v < Short.MIN_VALUE) {
            v = Short.MIN_VALUE;
        }
        return (short) v;
    }
}
