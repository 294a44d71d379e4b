// Stand-in for the Google Cast SDK (play-services-cast): the idle-reason constants of a receiver's media
// status, with the SDK's values.
package com.google.android.gms.cast;

public final class MediaStatus {
    public static final int IDLE_REASON_NONE = 0;
    public static final int IDLE_REASON_FINISHED = 1;

    private MediaStatus() {
    }
}
