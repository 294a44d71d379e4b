/*
 * Network callback that calls owner.o.set(true) from onAvailable and owner.o.set(false) from
 * onLost.
 */
package app.bridge;

import android.net.ConnectivityManager;
import android.net.Network;

import com.google.android.gms.internal.ads.zzbzn;

/** Mirrors network availability into the owner's flag. */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
  public final zzbzn owner;

  public NetworkStateCallback(zzbzn owner) {
    this.owner = owner;
  }

  @Override
  public final void onAvailable(Network network) {
    owner.o.set(true);
  }

  @Override
  public final void onLost(Network network) {
    // Events are not counted, so the most recent callback alone decides the stored value.
    owner.o.set(false);
  }
}
