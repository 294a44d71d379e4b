// Stand-in for the ad SDK's VASTVersion (com.ad.core.macro): the VAST versions the SDK's parser
// reads, with their codes from the VAST specification, for the VASTVERSIONS macro.
package com.ad.core.macro

enum class VASTVersion(val rawValue: Int) {
    VAST_2_0(2),
    VAST_3_0(3),
    VAST_2_0_WRAPPER(5),
    VAST_3_0_WRAPPER(6),
    VAST_4_0(7),
    VAST_4_0_WRAPPER(8),
    VAST_4_1(11),
    VAST_4_1_WRAPPER(12),
    VAST_4_2(13),
    VAST_4_2_WRAPPER(14);

    companion object {
        /** The codes of all supported versions, comma-separated, e.g. "2,3,5". */
        fun supported(): String = values().joinToString(",") { it.rawValue.toString() }
    }
}
