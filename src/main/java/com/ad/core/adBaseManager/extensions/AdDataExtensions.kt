/*
 * Parses the position of the first AdServer-typed extension into a Double, or null when either is
 * missing.
 */
package com.ad.core.adBaseManager.extensions

import androidx.annotation.Keep
import com.ad.core.adBaseManager.AdData
import com.ad.core.utils.common.extension.parseToDurationInDouble

@Keep
fun AdData.getCurrentPositionFromVastExtensions(): Double? {
    return extensions.firstOrNull { ext -> ext.type == "AdServer"}?.position?.parseToDurationInDouble()
}
