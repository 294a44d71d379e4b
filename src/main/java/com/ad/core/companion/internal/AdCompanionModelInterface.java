/*
 * Contract for a companion ad model, covering registration, data refresh, tracking URL firing,
 * visibility checks, touch handling, content load failures and cleanup. A single nullable Listener
 * receives content updates, initialization completion, visibility check requests and errors. Each
 * update carries the view id plus optional resource text, type, base URL and size.
 */
package com.ad.core.companion.internal;

import android.view.MotionEvent;

import com.ad.core.companion.CompanionResourceType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdCompanionModelInterface {

    void setListener(@Nullable Listener listener);

    void initialize();

    boolean register();

    void unregister();

    void checkForNewData();

    void fireCreatedViewTrackingUrls();

    void fireCompanionClickTrackingUrls();

    void checkVisibility();

    void notifyMotionEventUp(@NotNull MotionEvent motionEvent);

    void onContentFailedToLoad(@Nullable Integer errorCode, @Nullable String errorMessage);

    void cleanup();

    interface Listener {
        void onUpdate(int viewId, boolean hasContent, @Nullable String resource, @Nullable CompanionResourceType resourceType, @Nullable String baseUrl, @Nullable Integer width, @Nullable Integer height);

        void onInitializationFinished(int viewId);

        void onCheckVisibility();

        void onAfrError(@NotNull Error error);
    }
}
