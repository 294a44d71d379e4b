/*
 * Creates the internal AdPlayer at run time by looking its class up by name and calling its
 * constructor that takes an InternalAdPlayerSettings built from the four arguments. Any failure is
 * logged as critical and rethrown as IllegalStateException.
 */
@file:JvmName("InternalAdPlayerLoader")

package com.obleno.core.player

import com.obleno.common.AdPlayer
import com.obleno.common.log.AdLogger
import com.obleno.core.internalPlayer.InternalAdPlayerSettings

/*
 *  This function calls the constructor of the internal ad player through reflection.
 */
fun tryToGetInternalAdPlayerInstance(cacheAssets: Boolean, enqueueEnabled: Boolean, timeoutInterval: Double?, automaticallyManageAudioFocus: Boolean = false): AdPlayer {
    try {
        // asSubclass throws if the class exists but is not an AdPlayer, and that case also lands
        // in the catch below.
        val klass = Class.forName("com.obleno.player.InternalAdPlayer").asSubclass(AdPlayer::class.java)
        return klass.getConstructor(InternalAdPlayerSettings::class.java).newInstance(
            InternalAdPlayerSettings(cacheAssets, enqueueEnabled, timeoutInterval, automaticallyManageAudioFocus))
    } catch (e : Exception) {
        val errorMessage = "Couldn't found InternalAdPlayer class. Add 'com.obleno:exoplayer' dependency if you want to use the internal AdPlayer."
        AdLogger.logCritical(errorMessage)
        throw IllegalStateException(errorMessage)
    }
}
