/*
 * Overrides zzbma's zzb to pass the received list unchanged to the owner's b.
 */
package app.bridge;

import com.google.android.gms.internal.ads.zzbma;
import com.google.android.gms.internal.ads.zzdux;

import java.util.List;

/** Forwards the list callback to zzdux. */
public final class ListCallbackAdapter extends zzbma {
  public final zzdux owner;

  public ListCallbackAdapter(zzdux owner) {
    this.owner = owner;
  }

  @Override
  public final void zzb(List list) {
    this.owner.b(list);
  }
}
