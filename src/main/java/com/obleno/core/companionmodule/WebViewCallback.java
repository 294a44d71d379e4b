/*
 * Callbacks from an embedded web view: loading started, finished or failed with an optional code
 * and message, a clicked URI, and loss of the render process.
 */
package com.obleno.core.companionmodule;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebViewCallback {
    void onClick(@NotNull Uri uri);

    void onContentFailedToLoad(@Nullable Integer num, @Nullable String str);

    void onContentLoaded();

    void onContentStartedLoading();

    void onRenderProcessGone(boolean z);
}
