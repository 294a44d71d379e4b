// Stand-in for the Google Cast SDK (play-services-cast-framework), which is not in this build: no cast
// device can be reached from here, so the shared context's SessionManager never has a current session.
package com.google.android.gms.cast.framework;

import android.content.Context;

public final class CastContext {
    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    /** Returns the one process-wide context; it never starts or joins a cast session. */
    public static synchronized CastContext getSharedInstance(Context context) {
        // Reads no OptionsProvider from the manifest, unlike the SDK, which needs one.
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
