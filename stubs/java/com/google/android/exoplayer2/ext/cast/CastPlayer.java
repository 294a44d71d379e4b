// Stand-in for ExoPlayer's Cast extension (exoplayer-cast, built on the Google Cast SDK), which is not in
// this build. No cast session is ever available, so the listener is never told of one and media items
// are not sent anywhere, as the real player does while it has no remote media client.
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.framework.CastContext;

public final class CastPlayer {
    private SessionAvailabilityListener sessionAvailabilityListener;

    /**
     * The cast context is ignored here; the library's player registers with its session manager to
     * learn of sessions.
     */
    public CastPlayer(CastContext castContext) {
    }

    /** Stored only; onCastSessionAvailable is never called because no session ever starts. */
    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    public boolean isCastSessionAvailable() {
        return false;
    }

    /** Ignored without a cast session, like the real player's without a remote media client. */
    public void setMediaItem(MediaItem mediaItem, long startPositionMs) {
    }

    public void release() {
        sessionAvailabilityListener = null;
    }
}
