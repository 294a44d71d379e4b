// Plain stand-in for RudderStack Android SDK (not served here; no analytics service is rebuilt).
package com.rudderstack.android.sdk.core;

import android.content.Context;

public class RudderClient {
    private static RudderClient instance;

    private RudderClient() {
    }

    /** Creates the shared client on the first call; later calls return the same client. */
    public static synchronized RudderClient getInstance(Context context, String writeKey, RudderConfig config) {
        // Arguments are ignored and no event is sent, unlike RudderStack, which sends events with
        // them.
        if (instance == null) {
            instance = new RudderClient();
        }
        return instance;
    }

    /** The shared client, or null before {@link #getInstance(Context, String, RudderConfig)}. */
    public static synchronized RudderClient getInstance() {
        return instance;
    }

    public void startSession() {
    }

    public void identify(String userId, RudderTraits traits, RudderOption option) {
    }

    public void track(String event, RudderProperty property, RudderOption option) {
    }

    public void reset() {
    }
}
