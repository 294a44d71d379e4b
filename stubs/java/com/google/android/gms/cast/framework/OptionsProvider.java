// Stand-in for the Google Cast SDK (play-services-cast-framework), which is not in this build: the
// interface an app implements to hand the Cast context its options.
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
