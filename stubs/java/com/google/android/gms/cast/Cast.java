// Stand-in for the Google Cast SDK (play-services-cast): only the callback for messages sent by a receiver.
package com.google.android.gms.cast;

public final class Cast {
    private Cast() {
    }

    public interface MessageReceivedCallback {
        void onMessageReceived(CastDevice castDevice, String namespace, String message);
    }
}
