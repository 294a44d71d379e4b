// Stand-in for the ad SDK's BreakPosition (com.ad.core.macro): where an ad break sits in the
// content, for the VAST BREAKPOSITION macro (values 1 to 4).
package com.ad.core.macro

enum class BreakPosition(val rawValue: Int) {
    PREROLL(1),
    MIDROLL(2),
    POSTROLL(3),
    STANDALONE(4)
}
