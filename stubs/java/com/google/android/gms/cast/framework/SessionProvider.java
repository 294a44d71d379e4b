// Stand-in for the Google Cast SDK (play-services-cast-framework), which is not in this build: the
// type of an extra session provider; none exists here.
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
