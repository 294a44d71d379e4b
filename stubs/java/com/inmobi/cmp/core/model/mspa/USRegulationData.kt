// Stand-in for the InMobi CMP (com.inmobi.cmp, not served here, and the consent service is not rebuilt):
// the US-regulation choice (1 = the user opted out of sharing).
package com.inmobi.cmp.core.model.mspa

data class USRegulationData(val sharingOptOut: Int?)
