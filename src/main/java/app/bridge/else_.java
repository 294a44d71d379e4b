package app.bridge;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import timber.log.Timber;

/**
 * Cast mixer: two input queues, one per AudioDecoder, are mixed as 16-bit samples on a worker
 * thread into the output queue that the VirtualAudioSource serves. Each input is scaled by its
 * volume, which its fade-out lowers step by step.
 */
public class else_ implements Runnable {
    public static final String TAG = "AE.Mixer";

    public Thread thread;
    public final break_ leftQueue = new break_();
    public final break_ rightQueue = new break_();
    public final break_ outputQueue = new break_();
    public volatile boolean running = false;

    /** @return the output queue holding the mixed PCM */
    public break_ a() {
        return outputQueue;
    }

    /** @return the input queue of the primary decoder */
    public break_ b() {
        return leftQueue;
    }

    /** @return the input queue of the secondary decoder */
    public break_ c() {
        return rightQueue;
    }

    /** Starts the mixing thread, stopping a previous one first. */
    public void d() {
        e();
        running = true;
        thread = new Thread(this, TAG);
        thread.start();
        Timber.d("Thread started");
    }

    /** Stops the mixing thread and waits for it to end. */
    public void e() {
        if (thread == null || !thread.isAlive()) {
            return;
        }
        running = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
        }
        Timber.d("Thread stopped");
    }

    @Override
    public void run() {
        while (running) {
            ByteBuffer inLeft = null;
            ByteBuffer inRight = null;
            ByteBuffer outMerged;

            if (leftQueue.size() > 0 && rightQueue.size() > 0) {
                inLeft = leftQueue.poll();
                inRight = rightQueue.poll();

                if (inLeft != null && inRight != null) {
                    outMerged = outputQueue.obtainBuffer(outputQueue.getLargerRequiredSize(inLeft, inRight));
                    leftQueue.applyFadeOut();
                    rightQueue.applyFadeOut();
                    mixPair(inLeft, inRight, leftQueue.getVolume(), rightQueue.getVolume(), outMerged);

                    // Mixing stops at the shorter input; the rest of the longer one goes back to
                    // the front of its queue.
                    if (inLeft.hasRemaining()) {
                        leftQueue.prepend(inLeft);
                        inLeft = null;
                    }
                    if (inRight.hasRemaining()) {
                        rightQueue.prepend(inRight);
                        inRight = null;
                    }

                    ((Buffer) outMerged).flip();
                    outputQueue.enqueue(outMerged);
                } else {
                    leftQueue.prepend(inLeft);
                    rightQueue.prepend(inRight);
                    inLeft = null;
                    inRight = null;
                }
            } else if (leftQueue.size() > 0) {
                inLeft = leftQueue.poll();
                if (inLeft != null) {
                    leftQueue.applyFadeOut();
                    outMerged = outputQueue.obtainBuffer(outputQueue.getRequiredSize(inLeft));
                    mixScaled(inLeft, leftQueue.getVolume(), outMerged);
                    ((Buffer) outMerged).flip();
                    outputQueue.enqueue(outMerged);
                }
            } else if (rightQueue.size() > 0) {
                inRight = rightQueue.poll();
                if (inRight != null) {
                    rightQueue.applyFadeOut();
                    outMerged = outputQueue.obtainBuffer(outputQueue.getRequiredSize(inRight));
                    mixScaled(inRight, rightQueue.getVolume(), outMerged);
                    ((Buffer) outMerged).flip();
                    outputQueue.enqueue(outMerged);
                }
            }

            if (inLeft != null) {
                leftQueue.recycle(inLeft);
            }
            if (inRight != null) {
                rightQueue.recycle(inRight);
            }

            // Nothing was taken from the primary queue: wait a little so an idle loop does not
            // spin.
            if (inLeft == null) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /** Sums each scaled sample pair, clamped to 16 bits, in a's byte order. */
    public static void mixPair(ByteBuffer a, ByteBuffer b, float aScale, float bScale, ByteBuffer out) {
        out.order(a.order());
        b.order(a.order());
        while (a.hasRemaining() && b.hasRemaining()) {
            int v = (int) (a.getShort() * aScale + b.getShort() * bScale);
            out.putShort(clampToShort(v));
        }
    }

    /** Copies the samples scaled by {@code scale}, clamped to 16 bits. */
    public static void mixScaled(ByteBuffer in, float scale, ByteBuffer out) {
        out.order(in.order());
        if (scale == 1f) {
            out.put(in);
        } else {
            while (in.hasRemaining()) {
                out.putShort(clampToShort((int) (in.getShort() * scale)));
            }
        }
    }

    public static short clampToShort(int v) {
        if (v > Short.MAX_VALUE) {
            return Short.MAX_VALUE;
        } else if (v < Short.MIN_VALUE) {
            return Short.MIN_VALUE;
        }
        return (short) v;
    }
}
