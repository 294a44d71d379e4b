// Stand-in for the InMobi CMP (com.inmobi.cmp, not served here, and the consent service is not rebuilt):
// what the CMP reports once loaded: which regulations apply.
package com.inmobi.cmp.model

data class PingReturn(val gdprApplies: Boolean?, val usRegulationApplies: Boolean?)
