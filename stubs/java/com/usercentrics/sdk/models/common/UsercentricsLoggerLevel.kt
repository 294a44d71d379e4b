// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk), which is not available here:
// the log level named in the options.
package com.usercentrics.sdk.models.common

/**
 * Only NONE here; the real enum has more levels.
 */
enum class UsercentricsLoggerLevel { NONE }
