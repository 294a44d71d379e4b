/*
 * Handles the result of a module install request. Any response is stored in a shared
 * AtomicReference, and the task is completed from the status. The install status listener is
 * unregistered when the status is not a success or the response's zaa() returns true.
 */
package app.bridge;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zaa;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicReference;

public final class InstallStatusCallback extends zaa {
    public final zay client;
    public final AtomicReference responseRef;
    public final TaskCompletionSource completionSource;
    public final InstallStatusListener listener;

    public InstallStatusCallback(zay client, AtomicReference responseRef, TaskCompletionSource completionSource, InstallStatusListener listener) {
        super();
        this.client = client;
        this.responseRef = responseRef;
        this.completionSource = completionSource;
        this.listener = listener;
    }

    @Override
    public final void zad(Status status, @Nullable ModuleInstallResponse moduleInstallResponse) {
        if (moduleInstallResponse != null) {
            // Stored before the task completes, so code continuing from the task can already read
            // it from the reference.
            this.responseRef.set(moduleInstallResponse);
        }
        // Sets a null result on a successful status, otherwise fails the task with an ApiException
        // built from the status.
        TaskUtil.trySetResultOrApiException(status, null, this.completionSource);
        if (!status.isSuccess() || (moduleInstallResponse != null && moduleInstallResponse.zaa())) {
            // The key is built from the same listener object and the type name
            // "InstallStatusListener"; the int is passed through unchanged.
            this.client.doUnregisterEventListener(ListenerHolders.createListenerKey(this.listener, "InstallStatusListener"), 27306);
        }
    }
}
