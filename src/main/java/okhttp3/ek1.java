/*
 * Binder callback for a location request: zzd completes the held task from the status of the zzl
 * it receives, with a null result on success or an ApiException otherwise, and zze forwards to the
 * stored zzz callback's zze.
 */
package okhttp3;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.internal.location.zzq;
import com.google.android.gms.location.zzz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ek1 extends zzq {
    public final zzz callback;
    public final TaskCompletionSource taskSource;

    public ek1(TaskCompletionSource taskCompletionSource, zzz callback) {
        this.taskSource = taskCompletionSource;
        this.callback = callback;
    }

    @Override
    public final void zzd(zzl result) {
        // The set-variant throws if the task is already complete, so zzd may be reached at most
        // once per task.
        TaskUtil.setResultOrApiException(result.getStatus(), this.taskSource);
    }

    @Override
    public final void zze() throws RemoteException {
        this.callback.zze();
    }
}
