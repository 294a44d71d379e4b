// Stand-in for the Google Cast SDK (play-services-cast-framework), which is not in this build: no
// cast device can be reached, so setting up a route button gives it no route selector and leaves it
// as it is.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    private CastButtonFactory() {
    }

    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
    }
}
