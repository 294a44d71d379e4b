// Stand-in for the Google Cast SDK (play-services-cast-framework): with no cast device there is never a
// current session.
package com.google.android.gms.cast.framework;

public final class SessionManager {
    SessionManager() {
    }

    /** Always null: no cast session is ever started. */
    public CastSession getCurrentCastSession() {
        return null;
    }
}
