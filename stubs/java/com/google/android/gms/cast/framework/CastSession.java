// Stand-in for the Google Cast SDK (play-services-cast-framework). No instance is ever created, since
// SessionManager never has a current session; the members exist only for the callers' signatures.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastSession {
    private CastSession() {
    }

    public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callbacks) {
    }

    /**
     * Returns no result, unlike the SDK, which gives a PendingResult for the send.
     */
    public void sendMessage(String namespace, String message) {
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return null;
    }
}
