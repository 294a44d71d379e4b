/*
 * Reads the density from Resources.getSystem(), so results follow the device display rather than
 * any context's configuration.
 */
package com.talvafen.commons.utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts between dp and px with the system display density.
 */
object BALDensityUtils {

    /**
     * 10 dp at density 2.625 is 26.25, which rounds to 26 px.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /**
     * Example: 48 px on a density of 3 gives 16 dp.
     */
    fun pxToDp(px: Float): Int = (px / Resources.getSystem().displayMetrics.density).roundToInt()
}
