/*
 * Recovers from a playback outcome: with no error it proceeds with the current ad, otherwise it
 * skips the ad.
 */
package com.obleno.core.player3

suspend fun errorRecoveryLambda(error: Error?, player: InternalAdPlayer) {
    if (error == null) {
        player.proceedWithCurrentAd(false)
    } else {
        player.skipAd(error)
    }
}
