// Stand-in for the ad SDK's InLine VAST model (com.ad.core.adFetcher.model): the fields the
// vendored parser and analytics code read and write.
package com.ad.core.adFetcher.model

class InLine {
    var adSystem: AdSystem? = null
    var adServingId: String? = null
    var adTitle: String? = null
    var description: String? = null
    var advertiser: Advertiser? = null
    var errors: MutableList<String>? = null
    var viewableImpression: ViewableImpression? = null
    val impressions: MutableList<Impression> = ArrayList()
    var adVerifications: MutableList<Verification>? = null
    /** Value of the Expires element, in seconds. */
    var expires: Int? = null
    var categories: MutableList<Category>? = null
    val creatives: MutableList<Creative> = ArrayList()
    var survey: Survey? = null
    var extensions: MutableList<VastExtension>? = null
    var pricing: Pricing? = null
    var xmlString: String? = null
}
