// Plain stand-in for Google Mobile Ads' initialisation status (see MobileAds).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /** The state of each ad adapter by class name; the stand-in has none. */
    Map<String, Object> getAdapterStatusMap();
}
