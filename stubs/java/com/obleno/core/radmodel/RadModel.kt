// Stand-in for the ad SDK's RadModel (com.obleno.core.radmodel): a podcast's RAD tracking document,
// its top-level JSON members by name.
package com.obleno.core.radmodel

data class RadModel(val map: Map<String, Any?>)
