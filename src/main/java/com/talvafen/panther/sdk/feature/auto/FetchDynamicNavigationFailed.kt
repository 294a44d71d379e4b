/*
 * Reports a failed dynamic navigation fetch through the callback's failure method.
 */
package com.talvafen.panther.sdk.feature.auto

import com.talvafen.panther.sdk.feature.auto.interfaces.onScreenChoicesCallback

fun fetchDynamicNavigationFailed(callback: onScreenChoicesCallback) {
    callback.onScreenChoicesFailed()
}
