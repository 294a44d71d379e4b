/*
 * Gives a volume multiplier for a nonlinear fade-out from a normalised time, using fixed
 * constants.
 */
package com.talvafen.panther.sdk.audioengine;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class BALFadeOutUtils {

    @NotNull
    public static final BALFadeOutUtils INSTANCE = new BALFadeOutUtils();

    public static final float eulerNumber = 2.71828F;
    public static final float fadeRate = 2.0f;
    public static final long interval = 100L;

    private BALFadeOutUtils() {
    }

    // Exponential decay scaled by the remaining fraction: e^(-rate * t) * (1 - t)
    @JvmStatic
    public static final float processFadeOut(float requestedTime) {
        // At t=0 the result is 1.0, at t=0.5 it is e^-1 × 0.5 ≈ 0.184, and at t=1 it is 0; past 1
        // it turns negative.
        final float currentVolume = (float) (Math.pow(eulerNumber, -fadeRate * requestedTime) * (1 - requestedTime));

        Timber.Forest.v("Player - Fadeout: volume " + currentVolume + " for requested time: " + requestedTime);
        return currentVolume;
    }
}
