/*
 * Bridges a module-install status callback to a Play services Task: when zab receives a Status,
 * the held TaskCompletionSource gets a null result on success or an ApiException otherwise.
 */
package okhttp3;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class eZ0 extends zaa {
    public final TaskCompletionSource taskSource;

    /**
     * The client argument is accepted but not stored; only the completion source is kept.
     */
    public eZ0(zay client, TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zab(Status status) {
        // The try-variant does not throw if the task is already complete, so a repeated callback
        // is ignored.
        TaskUtil.trySetResultOrApiException(status, null, this.taskSource);
    }
}
