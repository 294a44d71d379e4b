/*
 * Describes one ad request: a parsed ad URI, an optional PAL nonce handler and an analytics
 * lifecycle. The nested Builder gathers these through chained setters, and its build call hands
 * them to the secondary constructor, which delegates to the primary one first.
 */
package com.ad.core.adFetcher

import android.net.Uri
import com.ad.core.palSdk.PalNonceHandlerInterface
import com.obleno.common.SDKError
import com.obleno.common.analytics.AnalyticsCustomData
import com.obleno.common.analytics.AnalyticsLifecycle

class AdRequest(analyticsCustomData : AnalyticsCustomData? = null) {

    var uri: Uri? = null
    var palNonceHandler: PalNonceHandlerInterface? = null
    /**
     * Set up in the primary constructor, so it exists however the request is made, even when the
     * custom data is null.
     */
    internal val analyticsLifecycle = AnalyticsLifecycle(analyticsCustomData)

    internal var maxAds: Int = 0
    internal var enableEmptyAdsReporting: Boolean = false

    // region Builder
    constructor(adUrl: String, analyticsCustomData: AnalyticsCustomData?, palNonceHandler: PalNonceHandlerInterface?) :
            this(analyticsCustomData) {
        // Uri.parse does not validate, so a malformed string still yields a Uri.
        this.uri = Uri.parse(adUrl)
        this.palNonceHandler = palNonceHandler

    }

    class Builder {
        var urlString: String? = null
            private set
        var palNonceHandler: PalNonceHandlerInterface? = null
            private set
        var analyticsCustomData: AnalyticsCustomData? = null
            private set

        fun build(): AdRequest {
            // Only the URL is required; without it build throws a MISSING_URL error.
            val urlString =
                this.urlString ?: throw SDKError.buildSdkError(SDKError.SDKErrorCode.MISSING_URL)
            return AdRequest(urlString, analyticsCustomData, palNonceHandler)
        }

        /**
         * Accepts null, so an earlier value can be cleared.
         */
        fun withAnalyticsCustomData(analyticsCustomData: AnalyticsCustomData?): Builder {
            this.analyticsCustomData = analyticsCustomData
            return this
        }

        fun withNonceHandler(palNonceHandler: PalNonceHandlerInterface): Builder {
            this.palNonceHandler = palNonceHandler
            return this
        }

        fun withUrlString(urlString: String): Builder {
            this.urlString = urlString
            return this
        }

    }
    // endregion Builder
}
