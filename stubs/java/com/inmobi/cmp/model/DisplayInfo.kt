// Stand-in for the InMobi CMP (com.inmobi.cmp, not served here, and the consent service is not rebuilt):
// the state of the CMP UI.
package com.inmobi.cmp.model

enum class DisplayStatus { VISIBLE, HIDDEN }

data class DisplayInfo(val displayStatus: DisplayStatus)
