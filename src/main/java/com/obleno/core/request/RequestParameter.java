/*
 * Names the parameters of an ad request. Each constant holds the exact key string for that
 * parameter, which callers read through key or getRawValue.
 */
package com.obleno.core.request;

import org.jetbrains.annotations.NotNull;

public enum RequestParameter {
    /**
     * Most keys have a dotted prefix and name, while a few, such as tagsArray, us_privacy and the
     * permission names, are bare. Constant names often differ from their keys, for example ZONES
     * maps to aw_0_req.adEvents, so code must use the key field and not name().
     */
    ZONE_ALIAS("aw_0_1st.zonealias"),
    COMPANION_ZONE("aw_0_1st.companionzones"),
    REFERRER("aw_0_1st.referrer"),
    TAGS_ARRAY("tagsArray"),
    PAL_NONCE("aw_0_1st.pal_nonce"),
    SESSION_ID("aw_0_1st.sessionid"),
    CB("aw_0_1st.cb"),
    SDK_VERSION("aw_0_1st.version"),
    LISTENER_ID("aw_0_awz.listenerid"),
    IFA("aw_0_1st.ifa"),
    IFA_TYPE("aw_0_1st.ifaType"),
    APP_VERSION("aw_0_awz.appVers"),
    LIMIT_AD_TRACKING("aw_0_req.lmt"),
    PLAYER_ID("aw_0_1st.playerId"),
    TIMESTAMP("aw_0_1st.ts"),
    GDPR("aw_0_req.gdpr"),
    USERCONSENT_V2("aw_0_req.userConsentV2"),
    CCPA("us_privacy"),
    GPP_CONSENT("aw_0_req.gpp"),
    APP_PERMISSIONS("aw_0_req.permissions"),
    CALENDAR_PERMISSION("calendar"),
    GPS_LAT("aw_0_1st.gpslat"),
    GPS_LONG("aw_0_1st.gpslong"),
    SUPPORT_STATUS("aw_0_1st.suppstatus"),
    BUNDLE_ID("aw_0_req.bundleId"),
    COMPANION_ADS("companionAds"),
    ZONES("aw_0_req.adEvents"),
    DURATION("aw_0_1st.duration"),
    SPEECH("speech"),
    SDKIAD("sdkiad"),
    CALL("call"),
    PASS("pkpass"),
    MIC("mic"),
    PHOTO("photoLib"),
    SKIP_AD("aw_0_ais.skipad"),
    WATCH_OPPORTUNITY("aw_0_req.wopp"),
    TAP_TAP_CAPABILITY("aw_0_req.tapOpp"),
    TAP_TAP_CAPABILITY_WATCH("aw_0_req.tapWOpp"),
    APP_STATE("aw_0_req.appState"),
    REPOKEY("repokey"),
    PLAY_LIVE("playLive"),
    TOPICS_LIST("aw_0_req.topics"),
    TOPICS_STATUS("aw_0_req.topics_status");
    
    /**
     * getRawValue returns this same field, so the two are interchangeable.
     */
    @NotNull
    public final String key;

    @NotNull
    public final String getRawValue() {
        return this.key;
    }

    private RequestParameter(String key) {
        this.key = key;
    }
}
