// Plain stand-in for the InMobi ads SDK (com.inmobi.ads, not served here, and no ad service is rebuilt):
// the meta data of a loaded ad; no ad is ever loaded here.
package com.inmobi.ads;

public final class AdMetaInfo {
    private AdMetaInfo() {
    }
}
