package com.talvafen.commons.extensions

/**
 * Function form of Float.round2Decimals for callers that pass the value as an argument.
 */
fun round2Decimals(value: Float): Float = MathExtensionsKt.round2Decimals(value)
