// Stand-in for the Google Cast SDK (play-services-cast-framework), which is not in this build: the
// Cast options, held as given.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

/**
 * Holds only the receiver application id, the media options and the stop-on-end flag copied from
 * its Builder; the Cast SDK's CastOptions carries many more settings, such as launch options and
 * supported namespaces.
 */
public final class CastOptions {
    private final String receiverApplicationId;
    private final CastMediaOptions castMediaOptions;
    private final boolean stopReceiverApplicationWhenEndingSession;

    private CastOptions(Builder builder) {
        this.receiverApplicationId = builder.receiverApplicationId;
        this.castMediaOptions = builder.castMediaOptions;
        this.stopReceiverApplicationWhenEndingSession = builder.stopReceiverApplicationWhenEndingSession;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public CastMediaOptions getCastMediaOptions() {
        return castMediaOptions;
    }

    public boolean getStopReceiverApplicationWhenEndingSession() {
        return stopReceiverApplicationWhenEndingSession;
    }

    public static final class Builder {
        private String receiverApplicationId = "";
        private CastMediaOptions castMediaOptions;
        private boolean stopReceiverApplicationWhenEndingSession;

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            this.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            this.castMediaOptions = castMediaOptions;
            return this;
        }

        public Builder setStopReceiverApplicationWhenEndingSession(boolean stop) {
            this.stopReceiverApplicationWhenEndingSession = stop;
            return this;
        }

        public CastOptions build() {
            return new CastOptions(this);
        }
    }
}
