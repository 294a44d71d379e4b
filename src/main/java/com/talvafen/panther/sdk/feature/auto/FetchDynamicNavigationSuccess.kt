/*
 * Reports a successful dynamic navigation fetch through the callback's success method.
 */
package com.talvafen.panther.sdk.feature.auto

import com.talvafen.panther.sdk.feature.auto.interfaces.onScreenChoicesCallback

fun fetchDynamicNavigationSuccess(callback: onScreenChoicesCallback) {
    callback.onScreenChoicesSuccess()
}
