/*
 * Reports that all screens loaded through the callback's success method.
 */
package com.talvafen.panther.sdk.feature.auto

import com.talvafen.panther.sdk.feature.auto.interfaces.onScreenChoicesCallback

fun getAllScreenSuccess(callback: onScreenChoicesCallback) {
    callback.onScreenChoicesSuccess()
}
