// Stand-in for the ad SDK's OmidPartner (com.obleno.omsdk.plugin): the partner the OM SDK names
// in its measurements, with the host app's version.
package com.obleno.omsdk.plugin

import com.ad.core.AdSDK

object OmidPartner {
    val hostAppVersion: String?
        get() = AdSDK.applicationVersion
}
