// Plain stand-in for RudderStack Android SDK (not served here; no analytics service is rebuilt).
package com.rudderstack.android.sdk.core;

public class RudderConfig {
    public static class Builder {
        /**
         * Every setting is ignored and build gives an empty config, unlike RudderStack, whose
         * builder keeps each value.
         */
        public Builder withDataPlaneUrl(String dataPlaneUrl) {
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            return this;
        }

        public Builder withTrackLifecycleEvents(boolean trackLifecycleEvents) {
            return this;
        }

        public Builder withCollectDeviceId(boolean collectDeviceId) {
            return this;
        }

        public Builder withAutoSessionTracking(boolean autoSessionTracking) {
            return this;
        }

        public Builder withRecordScreenViews(boolean recordScreenViews) {
            return this;
        }

        public Builder withGzip(boolean gzip) {
            return this;
        }

        public Builder withAutoCollectAdvertId(boolean autoCollectAdvertId) {
            return this;
        }

        public Builder withDebug(boolean debug) {
            return this;
        }

        public RudderConfig build() {
            return new RudderConfig();
        }
    }
}
