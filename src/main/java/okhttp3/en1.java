/*
 * Ad action handler: zzb fetches an AdOverlayInfoParcel from overlayInfoSupplier and passes it,
 * with the context, true and adConfig.e, to zzn.zza, while zza returns the tracker given at
 * construction. The boolean and listener arguments of zzb are not read.
 */
package okhttp3;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.zzcaf;
import com.google.android.gms.internal.ads.zzcwg;
import com.google.android.gms.internal.ads.zzdgi;
import com.google.android.gms.internal.ads.zzeeu;
import com.google.android.gms.internal.ads.zzfbu;

public final class en1 implements zzdgi {
    public final zzfbu tracker;
    public final zzeeu adConfig;
    public final zzcaf overlayInfoSupplier;

    public en1(zzeeu adConfig, zzcaf overlayInfoSupplier, zzfbu tracker) {
        this.overlayInfoSupplier = overlayInfoSupplier;
        this.tracker = tracker;
        this.adConfig = adConfig;
    }

    @Override
    @Nullable
    public final zzfbu zza() {
        // May be null, as annotated; it is whatever tracker the constructor received.
        return this.tracker;
    }

    @Override
    public final void zzb(boolean z, Context context, @Nullable zzcwg listener) {
        // Any exception in this block is caught and dropped, so a failure here is silent to the
        // caller.
        try {
            zzv.zzj();
            // The supplier is read on each call; a value that is not an AdOverlayInfoParcel throws
            // ClassCastException, which the catch below absorbs.
            AdOverlayInfoParcel adOverlayInfoParcel = (AdOverlayInfoParcel) this.overlayInfoSupplier.get();
            zzn.zza(context, adOverlayInfoParcel, true, this.adConfig.e);
        } catch (Exception unused) {
        }
    }
}
