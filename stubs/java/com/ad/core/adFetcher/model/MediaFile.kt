// Stand-in for the ad SDK's MediaFile VAST model (com.ad.core.adFetcher.model); only the size is
// read in this app.
package com.ad.core.adFetcher.model

class MediaFile(
    var width: Int? = null,
    var height: Int? = null
)
