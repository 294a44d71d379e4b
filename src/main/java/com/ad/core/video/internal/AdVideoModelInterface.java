/*
 * Declares the operations for an ad video model and the Listener it reports to. The model
 * operations cover initializing and cleaning up, attaching and clearing a rendering Surface,
 * pushing video state, forwarding touch-up events and firing click tracking. The Listener reports
 * lifecycle, buffering, play state, size and click-through changes.
 */
package com.ad.core.video.internal;

import android.view.MotionEvent;
import android.view.Surface;

import com.ad.core.video.AdVideoPlayState;
import com.obleno.common.video.AdVideoState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdVideoModelInterface {

    /**
     * Every callback carries the modelId of the model that fired it, so a listener can tell apart
     * the models that report to it.
     */
    public interface Listener {
        void onAppStateChanged(int modelId, boolean isInForeground);

        void onCleanupFinished(int modelId);

        void onInitializationFinished(int modelId);

        void onVideoBufferingEnd(int modelId);

        void onVideoBufferingStart(int modelId);

        /**
         * The click-through URL is nullable, so a callback may carry no URL at all.
         */
        void onVideoClickThroughChanged(int modelId, @Nullable String clickThroughUrl);

        void onVideoEnded(int modelId);

        void onVideoPlayStateChanged(int modelId, @NotNull AdVideoPlayState adVideoPlayState);

        void onVideoSizeChanged(int modelId, int width, int height);

        void onVideoStarted(int modelId);
    }

    void cleanupModel();

    void clearSurface();

    void fireClickTrackingUrls();

    void initializeModel();

    void notifyMotionEventUp(@NotNull MotionEvent motionEvent);

    void setAdVideoState(@NotNull AdVideoState adVideoState);

    /**
     * Accepts null, which lets a caller detach the current listener.
     */
    void setListener(@Nullable Listener listener);

    void setSurface(@NotNull Surface surface);
}
