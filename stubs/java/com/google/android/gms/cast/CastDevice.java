// Stand-in for the Google Cast SDK (play-services-cast): a receiver device, never found here.
package com.google.android.gms.cast;

public final class CastDevice {
    private CastDevice() {
    }
}
