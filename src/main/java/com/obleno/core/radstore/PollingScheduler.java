/*
 * Holds process-wide polling settings and reruns a PollTask on a Handler bound to the main Looper.
 * Settings live in static fields, so every caller shares one interval, batch size, handler and
 * task. setup stores valid values and restarts polling, and cleanup removes pending runs.
 */
package com.obleno.core.radstore;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

public final class PollingScheduler {
    @NotNull
    public static final PollingScheduler INSTANCE = new PollingScheduler();
    public static int fetchBatchSize = 100;
    public static final Handler handler;
    public static long interval = 3600L;
    public static final PollTask pollTask;

    public final void cleanup() {
        // Only pending posts of the task are removed; a run already in progress is not
        // interrupted.
        handler.removeCallbacks(pollTask);
    }

    public final void setup(long newInterval, int newBatchSize) {
        // A zero or negative interval keeps the current value, which starts at 3600.
        if (newInterval > 0) {
            interval = newInterval;
        }
        // Batch sizes outside 1 to 900 are ignored; for example 0 or 1000 leave the default of 100
        // in place.
        if (1 <= newBatchSize && 900 >= newBatchSize) {
            fetchBatchSize = newBatchSize;
        }
        Handler mainHandler = handler;
        PollTask task = pollTask;
        // Pending runs are dropped before the task runs at once on the calling thread, so repeated
        // setup calls do not leave extra queued copies.
        mainHandler.removeCallbacks(task);
        task.run();
    }

    static {
        Looper mainLooper = Looper.getMainLooper();
        handler = new Handler(mainLooper);
        pollTask = new PollTask();
    }
}
