/*
 * Holds one static zzdul, created when the class initializes and shared through instance.
 */
package okhttp3;

import com.google.android.gms.internal.ads.zzdul;

public final class el1 {
    public static final zzdul instance = new zzdul();
}
