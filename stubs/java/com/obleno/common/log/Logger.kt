// Stand-in for the ad SDK's Logger (com.obleno.common.log): a custom log sink an app may set on
// AdLogger.
package com.obleno.common.log

interface Logger {
    fun log(type: LogType, tag: String, message: String)
}
