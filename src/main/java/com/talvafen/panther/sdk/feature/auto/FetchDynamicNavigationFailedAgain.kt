/*
 * Reports a repeated dynamic navigation fetch failure through the same failure method.
 */
package com.talvafen.panther.sdk.feature.auto

import com.talvafen.panther.sdk.feature.auto.interfaces.onScreenChoicesCallback

fun fetchDynamicNavigationFailedAgain(callback: onScreenChoicesCallback) {
    callback.onScreenChoicesFailed()
}
