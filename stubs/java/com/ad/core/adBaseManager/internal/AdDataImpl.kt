// Stand-in for the ad SDK's AdDataImpl (com.ad.core.adBaseManager.internal), the SDK's own ad
// built from a VAST Ad. This app never receives ads, so no instance exists: the vendored code only
// checks whether an ad is one of these.
package com.ad.core.adBaseManager.internal

import com.ad.core.module.AdDataForModules

abstract class AdDataImpl : AdDataForModules
