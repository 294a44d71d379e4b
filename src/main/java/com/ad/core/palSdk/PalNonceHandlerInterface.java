/*
 * Nonce source that is also told about ad clicks, playback start and end, and touch events.
 */
package com.ad.core.palSdk;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public interface PalNonceHandlerInterface {

    @NotNull
    String getNonce();

    void sendAdClick();

    void sendPlaybackStart();

    void sendPlaybackEnd();

    void sendTouch(@NotNull MotionEvent motionEvent);
}
