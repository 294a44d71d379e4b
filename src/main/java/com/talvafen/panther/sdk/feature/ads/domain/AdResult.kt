/*
 * Two outcomes for ad calls: Success, or Failed with a message.
 */
package com.talvafen.panther.sdk.feature.ads.domain

/**
 * Outcome of loading or showing an ad.
 */
sealed class AdResult {
    object Success : AdResult() {
        override fun toString(): String = "Success"
    }

    data class Failed(val message: String) : AdResult()
}
