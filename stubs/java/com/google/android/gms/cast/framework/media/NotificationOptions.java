// Stand-in for the Google Cast SDK (play-services-cast-framework), which is not in this build: the
// type of a Cast media notification's options; none is ever built here.
package com.google.android.gms.cast.framework.media;

public final class NotificationOptions {
    private NotificationOptions() {
    }
}
