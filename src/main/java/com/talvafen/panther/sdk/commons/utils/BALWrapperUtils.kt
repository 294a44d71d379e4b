/*
 * Forwards density conversion and the splash logo animation to the shared commons utilities
 * unchanged, so code in this SDK reaches both through one object.
 */
package com.talvafen.panther.sdk.commons.utils

import android.view.View
import com.talvafen.commons.utils.BALAnimationUtils
import com.talvafen.commons.utils.BALDensityUtils

object BALWrapperUtils {

    fun dpToPx(dp: Int): Int {
        return BALDensityUtils.dpToPx(dp)
    }

    fun launchSplashAnimation(
        logo: View,
        startY: Float,
        endY: Float,
        duration: Long,
        startDelay: Long,
        onAnimationEndListener: (() -> Unit)? = null
    ) {
        // The end listener may be null and is passed through as given.
        BALAnimationUtils.launchSplashAnimation(
            logo, startY, endY, duration, startDelay, onAnimationEndListener
        )
    }
}
