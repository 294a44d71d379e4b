/*
 * Implements zzbd with two constructors that both do nothing; the int is ignored.
 */
package app.bridge;

import com.google.android.gms.ads.internal.util.zzbd;

public final class DefaultCallback implements zzbd {
    public DefaultCallback() {
    }

    public DefaultCallback(int ignored) {
    }
}
