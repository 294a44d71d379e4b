/*
 * Executes consent work on a single worker thread of a ThreadPoolExecutor with an unbounded queue;
 * the thread may end after 30 idle seconds and is recreated on demand. newThread names each thread
 * from a counter and records it weakly, and execute uses that record to run a command inline when
 * called from that thread.
 */
package app.bridge;

import com.google.android.gms.internal.consent_sdk.zzcq;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Executor that schedules consent work on a dedicated background thread.
 */
public final class ConsentWorkerExecutor implements Executor {
    public WeakReference lastThread;
    public final ThreadPoolExecutor executor;
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public ConsentWorkerExecutor(String unused) {
        this.lastThread = new WeakReference(null);
        zzcq threadFactory = new zzcq(this, "Google consent worker");
        // Core and maximum size 1 with a LinkedBlockingQueue: tasks run one at a time in
        // submission order.
        this.executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Lets even the single core thread end after 30 idle seconds.
        this.executor.allowCoreThreadTimeOut(true);
    }

    public static Thread newThread(ConsentWorkerExecutor executor, String unused, Runnable background) {
        AtomicInteger counter = executor.threadCounter;
        // The counter starts at 1, so the first thread is named Google consent worker #1, the next
        // #2.
        Thread thread = new Thread(background, StringConcat.concat("Google consent worker #", counter.getAndIncrement()));
        // A WeakReference lets a finished thread be collected while execute can still recognize
        // the current worker.
        executor.lastThread = new WeakReference(thread);
        return thread;
    }

    @Override
    public final void execute(Runnable command) {
        WeakReference weakRef = this.lastThread;
        // Commands submitted from the most recently created worker run at once on that thread
        // instead of queueing behind the current task.
        if (Thread.currentThread() == weakRef.get()) {
            command.run();
            return;
        }
        ThreadPoolExecutor executor = this.executor;

        executor.execute(command);
    }
}
