// Stand-in for the InMobi CMP (com.inmobi.cmp, not served here, and the consent service is not rebuilt):
// why the CMP failed; CMP_NOT_AVAILABLE is what this stand-in reports.
package com.inmobi.cmp.model

enum class ChoiceError { CMP_NOT_AVAILABLE }
