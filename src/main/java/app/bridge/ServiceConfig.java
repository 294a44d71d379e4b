/*
 * Holds a calling package name and two flags, and builds a zzp request from them together with a
 * wrapped Context.
 */
package app.bridge;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.zzp;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class ServiceConfig {
    public final String callingPackage;
    public final boolean allowTestKeys;
    public final boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final zzp createRequest(Context context) {
        IObjectWrapper wrapper = ObjectWrapper.wrap(context);
        // Only callingPackage and allowTestKeys come from fields; the remaining booleans are fixed
        // constants, and the wrapped context is passed as an IBinder.
        return new zzp(this.callingPackage, this.allowTestKeys, false, (IBinder) wrapper, false, true, false);
    }

    /**
     * Only callingPackage, allowTestKeys and enabled are kept; the other three flags and
     * extraBytes are not stored.
     */
    public ServiceConfig(String callingPackage, boolean allowTestKeys, boolean secondFlag, boolean thirdFlag, boolean enabled, boolean sixthFlag, byte[] extraBytes) {
        this.callingPackage = callingPackage;
        this.allowTestKeys = allowTestKeys;
        this.enabled = enabled;
    }
}
