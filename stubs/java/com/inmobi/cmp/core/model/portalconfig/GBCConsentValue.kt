// Stand-in for the InMobi CMP (com.inmobi.cmp, not served here, and the consent service is not rebuilt):
// a Google basic consent value.
package com.inmobi.cmp.core.model.portalconfig

enum class GBCConsentValue { GRANTED, DENIED }
