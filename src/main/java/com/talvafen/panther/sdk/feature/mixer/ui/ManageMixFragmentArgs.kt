/*
 * Reads the manage-screen arguments from a navigation Bundle. mixId and mixName are required, and
 * a missing one throws IllegalArgumentException; fromPlaylist defaults to false.
 */
package com.talvafen.panther.sdk.feature.mixer.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of manageMixFragment (navigation_mix_details), as NavigationMixDetailsDirections
 * .actionToManageMixFragment writes them.
 */
data class ManageMixFragmentArgs(
    val mixId: Int,
    val mixName: String,
    val fromPlaylist: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageMixFragmentArgs {
            // The class loader is set before reading, in the same way as the other argument
            // classes.
            bundle.classLoader = ManageMixFragmentArgs::class.java.classLoader
            // mixId has no default, and getInt alone would give 0, so its presence is checked
            // explicitly.
            if (!bundle.containsKey("mixId")) {
                throw IllegalArgumentException("Required argument \"mixId\" is missing and does not have an android:defaultValue")
            }
            val mixName = bundle.getString("mixName")
                ?: throw IllegalArgumentException("Required argument \"mixName\" is missing or null")
            return ManageMixFragmentArgs(
                bundle.getInt("mixId"),
                mixName,
                bundle.getBoolean("fromPlaylist", false)
            )
        }
    }
}
