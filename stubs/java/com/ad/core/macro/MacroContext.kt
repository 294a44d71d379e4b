// Stand-in for the ad SDK's MacroContext (com.ad.core.macro): values substituted for the VAST
// macros of tracking URLs (IAB VAST 4 macro list); a null value lets MacroType fall back to its
// SDK-wide default.
package com.ad.core.macro

import com.ad.core.adFetcher.model.Ad
import com.obleno.common.macro.VASTErrorCode
import java.util.Date

class MacroContext @JvmOverloads constructor(
    /** [ERRORCODE] */
    val errorCode: VASTErrorCode? = null,
    /** [TRANSACTIONID] */
    val transactionId: String? = null,
    /** [IFA]: the advertising id. */
    val ifa: String? = null,
    /** [LIMITADTRACKING] */
    val limitAdTracking: Boolean? = null,
    /** [TIMESTAMP] */
    val timestamp: Date? = null,
    /** [CACHEBUSTING] */
    val cacheBusting: Int? = null,
    /** [CONTENTPLAYHEAD], seconds. */
    val contentPlayHead: Double? = null,
    /** [MEDIAPLAYHEAD], seconds. */
    val mediaPlayHead: Double? = null,
    /** [ADPLAYHEAD], seconds. */
    val adPlayHead: Double? = null,
    /** [BREAKPOSITION] */
    val breakPosition: BreakPosition? = null,
    /** [BLOCKEDADCATEGORIES] */
    val blockedAdCategories: String? = null,
    /** [ADCOUNT] */
    val adCount: Int? = null,
    /** [ADTYPE] */
    val adType: Ad.AdType? = null,
    /** [IFATYPE] */
    val ifaType: String? = null,
    /** [CLIENTUA] */
    val clientUA: String? = null,
    /** [DEVICEUA] */
    val deviceUA: String? = null,
    /** [SERVERSIDE] */
    val serverSide: ServerSide? = null,
    /** [APPBUNDLE] */
    val appBundle: String? = null,
    /** [STOREID] */
    val storeId: String? = null,
    /** [VASTVERSIONS] */
    val vastVersions: String? = null,
    /** [PLAYERCAPABILITIES] */
    val playerCapabilities: String? = null,
    /** [PLAYERSTATE] */
    val playerState: String? = null,
    /** [ASSETURI] */
    val assetUri: String? = null,
    /** [ADSERVINGID] */
    val adServingId: String? = null
)
