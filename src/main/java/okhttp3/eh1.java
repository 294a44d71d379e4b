/*
 * No-op zzcyv: both callbacks accept their argument and do nothing, and neither constructor keeps
 * the owner.
 */
package okhttp3;

import com.google.android.gms.internal.ads.zzbvl;
import com.google.android.gms.internal.ads.zzcqp;
import com.google.android.gms.internal.ads.zzcyv;
import com.google.android.gms.internal.ads.zzfcg;

public final class eh1 implements zzcyv {
    public eh1(zzcqp owner) {
    }

    /**
     * The request is ignored, so registering this listener has no side effects.
     */
    @Override
    public final void zzdn(zzbvl request) {
    }

    @Override
    public final void zzdo(zzfcg response) {
    }

    public eh1() {
    }
}
