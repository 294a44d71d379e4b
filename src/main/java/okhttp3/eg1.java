/*
 * Holds one static zzcko, created when the class initializes and shared by every reader of
 * lockHolder.
 */
package okhttp3;

import com.google.android.gms.internal.ads.zzcko;

public final class eg1 {
    public static final zzcko lockHolder = new zzcko();
}
