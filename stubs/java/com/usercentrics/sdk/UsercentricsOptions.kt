// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk), which is not available here:
// the initialisation options, held as given.
package com.usercentrics.sdk

import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel

data class UsercentricsOptions(
    val settingsId: String = "",
    val defaultLanguage: String = "",
    val loggerLevel: UsercentricsLoggerLevel = UsercentricsLoggerLevel.NONE,
    val consentMediation: Boolean = false,
)
