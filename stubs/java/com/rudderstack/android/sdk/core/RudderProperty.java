// Plain stand-in for RudderStack Android SDK (not served here; no analytics service is rebuilt).
package com.rudderstack.android.sdk.core;

public class RudderProperty {
    /**
     * The value is dropped, unlike RudderStack.
     */
    public RudderProperty putValue(String key, Object value) {
        return this;
    }
}
