/*
 * Forwards a custom click on a native custom-format ad to the OnCustomClickListener held in
 * listenerHolder.b, passing the ad after it goes through listenerHolder.d, together with the
 * clicked asset name.
 */
package okhttp3;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.google.android.gms.internal.ads.zzbha;
import com.google.android.gms.internal.ads.zzbhj;
import com.google.android.gms.internal.ads.zzbsx;
import com.google.android.gms.internal.ads.zzbsy;

public final class ec1 extends zzbhj {
    public final zzbsy listenerHolder;

    /**
     * The owner argument is not stored.
     */
    public ec1(zzbsy listenerHolder, zzbsx owner) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void zze(zzbha nativeAd, String assetName) {
        NativeCustomFormatAd.OnCustomClickListener onCustomClickListener = this.listenerHolder.b;
        // The listener is read on every click, so a later change takes effect at once; while it is
        // null, clicks are dropped.
        if (onCustomClickListener != null) {
            onCustomClickListener.onCustomClick(this.listenerHolder.d(nativeAd), assetName);
        }
    }
}
