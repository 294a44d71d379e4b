// Stand-in for the ad SDK's FuzzyDouble (com.ad.core.utils.common): compares floating point
// values with a small tolerance.
package com.ad.core.utils.common

import kotlin.math.abs

object FuzzyDouble {
    private const val EPSILON = 1e-5

    /** True when [a] and [b] differ by less than the tolerance. */
    fun equals(a: Float, b: Float): Boolean = abs(a.toDouble() - b.toDouble()) < EPSILON
}
