/*
 * Reduces an ad fetch result to a two-value callback that is called exactly once. An error, a null
 * list or an empty list gives (null, null). Otherwise the first ad's parameters and its inline
 * data are passed on.
 */
package com.obleno.core.podcast.ads

import com.ad.core.adFetcher.model.AdParameters
import com.ad.core.adFetcher.model.InLine
import com.ad.core.module.AdDataForModules

/**
 * Callback for the fetched ad list; passes the first ad's parameters and inline data on.
 */
class AdListHandler(private val callback: (AdParameters?, InLine?) -> Unit) : Function4<List<AdDataForModules>?, Map<*, *>?, Error?, String?, Unit> {
        override fun invoke(
            ads: List<AdDataForModules>?,
            bumperAds: Map<*, *>?,
            error: Error?,
            sid: String?
        ) {
            // An error wins even when a non-empty list also came back.
            if (error != null || ads == null || ads.isEmpty()) {
                callback(null, null)
            } else {
                val ad: AdDataForModules? = ads.getOrNull(0)
                val adParameters = ad?.adParameters
                // Either value can still be null when the first ad lacks parameters or an inline
                // ad. This local name shadows the list parameter.
                val ads = ad?.inlineAd?.inLine
                callback(adParameters, ads)
            }
        }
    }
