/*
 * Reacts to a message map for a zzcfb target: a "start" key calls zzax(true) and a "stop" key
 * calls zzax(false); values are never read.
 */
package app.bridge;

import com.google.android.gms.internal.ads.zzbjw;
import com.google.android.gms.internal.ads.zzcfb;

import java.util.Map;

public final class StartStopEventHandler implements zzbjw {
    public StartStopEventHandler() {
    }

    @Override
    public final void zza(Object obj, Map map) {
        zzcfb target = (zzcfb) obj;
        if (map.keySet().contains("start")) {
            target.zzax(true);
        }
        // With both keys present, start runs first and stop second, so the last call passes false.
        if (map.keySet().contains("stop")) {
            target.zzax(false);
        }
    }

    public StartStopEventHandler(int ignored) {
    }
}
