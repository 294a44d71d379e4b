/*
 * Runnable that calls zzcbk.d with its target, the name surfaceCreated and an empty string array.
 */
package app.bridge;

import com.google.android.gms.internal.ads.zzcbk;

/**
 * Reports "surfaceCreated" through the target zzcbk.
 */
public final class SurfaceCreatedTask implements Runnable {
  public final zzcbk target;

  public SurfaceCreatedTask(zzcbk target) {
    this.target = target;
  }

  @Override
  public final void run() {
    zzcbk.d(target, "surfaceCreated", new String[0]);
  }
}
