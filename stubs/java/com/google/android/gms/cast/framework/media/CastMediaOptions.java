// Stand-in for the Google Cast SDK (play-services-cast-framework), which is not in this build: the
// media options of a Cast session, held as given (null notification options: no notification).
package com.google.android.gms.cast.framework.media;

public final class CastMediaOptions {
    private final NotificationOptions notificationOptions;

    private CastMediaOptions(NotificationOptions notificationOptions) {
        this.notificationOptions = notificationOptions;
    }

    public NotificationOptions getNotificationOptions() {
        return notificationOptions;
    }

    public static final class Builder {
        /**
         * Starts null, so no notification by default; the SDK's builder starts with default
         * notification options.
         */
        private NotificationOptions notificationOptions;

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            this.notificationOptions = notificationOptions;
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions(notificationOptions);
        }
    }
}
