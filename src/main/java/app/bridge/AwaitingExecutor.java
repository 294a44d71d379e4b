/*
 * Scheduled thread pool usable in try-with-resources, whose close shuts the pool down and blocks
 * until every task has finished.
 */
package app.bridge;

import android.os.Build;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class AwaitingExecutor extends ScheduledThreadPoolExecutor implements AutoCloseable {
    public AwaitingExecutor(int ignoredSize, ThreadFactory threadFactory) {
        // The size argument is ignored; the core pool size is always 3.
        super(3, threadFactory);
    }

    @Override
    public final void close() {
        if (Build.VERSION.SDK_INT <= 23 || (Object) this != ForkJoinPool.commonPool()) {
            // A pool that has already terminated returns at once.
            if (isTerminated()) {
                return;
            }
            shutdown();
            boolean terminated = false;
            boolean interrupted = false;
            // Waits until termination; the first interrupt forces an immediate shutdown.
            while (!terminated) {
                try {
                    // Waits in one-day slices until termination is reached.
                    terminated = awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException unused) {
                    if (!interrupted) {
                        // Only the first interrupt cancels running and queued tasks via
                        // shutdownNow; later ones just keep waiting.
                        shutdownNow();
                    }
                    interrupted = true;
                }
            }
            if (interrupted) {
                // Restores the interrupt status so the caller still sees it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The third argument is ignored; corePoolSize is used as given.
     */
    public AwaitingExecutor(int corePoolSize, ThreadFactory threadFactory, int ignoredFlag) {
        super(corePoolSize, threadFactory);
    }
}
