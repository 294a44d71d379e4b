package com.talvafen.commons.extensions

/**
 * Rounds to two decimals as MathExtensionsKt.round2Decimals does (half even, 0 for NaN).
 */
fun Float.round2Decimals(): Float = MathExtensionsKt.round2Decimals(this)
