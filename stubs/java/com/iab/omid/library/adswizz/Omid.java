// Stand-in for the IAB Open Measurement SDK's Omid entry class (com.iab.omid.library.adswizz, the
// OM SDK build the ad SDK uses). The OM SDK is not available here: activation is only recorded
// and no measurement runs.
package com.iab.omid.library.adswizz;

import android.content.Context;

public final class Omid {
    private static boolean active;

    private Omid() {
    }

    /** Whether activate was called. */
    public static boolean isActive() {
        return active;
    }

    public static void activate(Context applicationContext) {
        if (applicationContext == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }
}
