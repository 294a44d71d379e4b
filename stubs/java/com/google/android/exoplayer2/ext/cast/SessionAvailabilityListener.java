// Stand-in for ExoPlayer's Cast extension (exoplayer-cast, built on the Google Cast SDK), which is not in
// this build.
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
