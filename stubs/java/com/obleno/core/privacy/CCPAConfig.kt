// Stand-in for the ad SDK's CCPAConfig (com.obleno.core.privacy): the user's CCPA choice.
package com.obleno.core.privacy

enum class CCPAConfig {
    CCPA_DOES_NOT_APPLY,
    OPT_OUT_SALE,
    ALLOW_SALE
}
