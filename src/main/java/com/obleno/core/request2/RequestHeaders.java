/*
 * Builds the optional header map for ad requests from two sources: a Sec-GPC header from the core
 * manager's GPC consent and a User-Agent from the common context. Both helpers change the given
 * map in place and do nothing for a null map.
 */
package com.obleno.core.request2;

import com.obleno.common.CommonContext;
import com.obleno.core.OblenoCoreManager;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public abstract class RequestHeaders {
    public static final void addGlobalPrivacyControlHeader(@Nullable Map<String, String> map, boolean z) {
        if(map == null) {
            return;
        }
        // True sets Sec-GPC to 1. False removes any earlier entry instead of sending 0.
        if((z)) {
            map.put("Sec-GPC", "1");
        } else {
            map.remove("Sec-GPC");
        }
    }

    public static final void addUserAgentHeader(@Nullable Map<String, String> map, @Nullable String str) {
        if(map == null) {
            return;
        }
        // A null or blank user agent leaves the map unchanged, keeping any existing User-Agent
        // entry.
        if(!(str == null) && !StringsKt.isBlank(str)) {
            map.put("User-Agent", str);
        }
    }

    @Nullable
    public static final Map<String, String> constructAdRequestHeaders() {
        Map<String, String> map = new LinkedHashMap<>();
        addGlobalPrivacyControlHeader(map, OblenoCoreManager.INSTANCE.getGpcConsent());
        addUserAgentHeader(map, CommonContext.INSTANCE.getUserAgent());
        // Returns null instead of an empty map, for example when GPC is off and the user agent is
        // blank, so callers must handle null.
        if(map.isEmpty()) {
            return null;
        }
        return map;
    }
}
