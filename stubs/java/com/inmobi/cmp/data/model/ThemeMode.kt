// Stand-in for the InMobi CMP (com.inmobi.cmp, not served here, and the consent service is not rebuilt):
// the theme the CMP screens follow.
package com.inmobi.cmp.data.model

enum class ThemeMode { AUTO }
