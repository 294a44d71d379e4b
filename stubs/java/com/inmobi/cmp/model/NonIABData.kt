// Stand-in for the InMobi CMP (com.inmobi.cmp, not served here, and the consent service is not rebuilt):
// consents of vendors outside the IAB list, by vendor id.
package com.inmobi.cmp.model

data class NonIABData(val nonIabVendorConsents: Map<Int, Boolean>)
