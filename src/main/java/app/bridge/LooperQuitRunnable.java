/*
 * When run, quits the calling thread's Looper, so it must run on a thread that has one; the owner
 * argument is ignored.
 */
package app.bridge;

import android.os.Looper;

public final class LooperQuitRunnable implements Runnable {
    public LooperQuitRunnable() {
    }

    @Override
    public final void run() {
        Looper.myLooper().quit();
    }

    public LooperQuitRunnable(LooperOwner owner) {
    }
}
