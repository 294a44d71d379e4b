// Stand-in for the Google Cast SDK (play-services-cast-framework): the media client of a cast session,
// which never exists here.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaStatus;

public final class RemoteMediaClient {
    private RemoteMediaClient() {
    }

    public int getIdleReason() {
        // Always IDLE_REASON_NONE; the SDK reports the receiver's actual reason.
        return MediaStatus.IDLE_REASON_NONE;
    }
}
