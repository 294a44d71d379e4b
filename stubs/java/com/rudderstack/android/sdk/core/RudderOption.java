// Plain stand-in for RudderStack Android SDK (not served here; no analytics service is rebuilt).
package com.rudderstack.android.sdk.core;

public class RudderOption {
    /**
     * The id is dropped, unlike RudderStack.
     */
    public RudderOption putExternalId(String type, String id) {
        return this;
    }
}
