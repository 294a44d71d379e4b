/*
 * Adapts the four zzfgm callbacks to zzdbo's listener set. Each callback wraps its task in its own
 * event type, with the error added for zzb, and hands that event to the inherited zzq.
 */
package app.bridge;

import com.google.android.gms.internal.ads.zzdbo;
import com.google.android.gms.internal.ads.zzffz;
import com.google.android.gms.internal.ads.zzfgm;
import com.google.android.gms.internal.ads.zzfgo;
import com.google.android.gms.internal.ads.zzfgp;
import com.google.android.gms.internal.ads.zzfgq;
import com.google.android.gms.internal.ads.zzfgr;

import java.util.Set;

/**
 * Forwards each callback as an event to the listeners in the given set.
 */
public final class ListenerNotifier extends zzdbo implements zzfgm {
    /**
     * @param listenerSet Set to use for notifying listeners.
     */
    public ListenerNotifier(Set listenerSet) {
        super(listenerSet);
    }

    @Override
    public final void zza(zzffz task) {
        this.zzq(new zzfgq(task));
    }

    @Override
    public final void zzb(zzffz task, Throwable error) {
        // Only this callback carries a Throwable into its event.
        this.zzq(new zzfgo(task, error));
    }

    @Override
    public final void zzc(zzffz task) {
        this.zzq(new zzfgr(task));
    }

    @Override
    public final void zzd(zzffz task) {
        this.zzq(new zzfgp(task));
    }

    /**
     * Both constructors pass the set to zzdbo unchanged; the int here is ignored.
     */
    public ListenerNotifier(Set listenerSet, int i) {
        super(listenerSet);
    }
}
