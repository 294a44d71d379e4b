/*
 * Runnable that, each time it runs, calls f on the zabq instance given at construction.
 */
package app.bridge;

import com.google.android.gms.common.api.internal.zabq;

public final class ListenerFlushRunnable implements Runnable {
    public final zabq apiClient;

    public ListenerFlushRunnable(zabq apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final void run() {
        this.apiClient.f();
    }
}
