/*
 * Completion listener that, when a Task completes, wraps itself and the task in a
 * ContinuationRunnable and runs it on the given executor. It keeps the continuation and listener
 * and exposes them through getters; cancel is not supported.
 */
package app.bridge;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ContinuationTask implements TaskCompletionListener {

    public final Executor executor;
    public final Continuation continuation;
    public final ContinuationListener listener;

    public ContinuationTask(@NonNull Executor executor, @NonNull Continuation continuation, @NonNull ContinuationListener listener) {
        this.executor = executor;
        this.continuation = continuation;
        this.listener = listener;
    }

    @Override
    public final void onComplete(@NonNull Task task) {

        ContinuationRunnable runnable = new ContinuationRunnable(this, task);

        // onComplete returns once the runnable is handed over; the continuation runs on whatever
        // thread the executor chooses.
        this.executor.execute(runnable);
    }

    public final ContinuationListener getListener() {
        return this.listener;
    }

    @Override
    public final void cancel() {
        // Always throws UnsupportedOperationException, so callers must not try to detach this
        // listener.
        throw new UnsupportedOperationException();
    }

    public final Continuation getContinuation() {
        return this.continuation;
    }
}
