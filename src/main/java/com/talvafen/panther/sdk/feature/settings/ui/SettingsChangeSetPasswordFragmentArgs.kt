/*
 * Holds the one required boolean navigation argument, stored under the key "setPassword", and
 * turns it into or reads it from a Bundle or a SavedStateHandle. Both write methods use that same
 * key, so either read method can rebuild the object from their output. Both readers throw
 * IllegalArgumentException when the key is absent, and the handle reader also throws when the
 * stored value is null.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingsChangeSetPasswordFragmentArgs(
    val setPassword: Boolean,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putBoolean("setPassword", this@SettingsChangeSetPasswordFragmentArgs.setPassword)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("setPassword", this@SettingsChangeSetPasswordFragmentArgs.setPassword)
    }

    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsChangeSetPasswordFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = SettingsChangeSetPasswordFragmentArgs::class.java.classLoader
            val __setPassword : Boolean
            // The key is checked first because getBoolean returns false for an absent key, which
            // would silently pass a missing argument as false.
            if (bundle.containsKey("setPassword")) {
                __setPassword = bundle.getBoolean("setPassword")
            } else {
                throw IllegalArgumentException("Required argument \"setPassword\" is missing and does not have an android:defaultValue")
            }
            return SettingsChangeSetPasswordFragmentArgs(__setPassword)
        }
        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SettingsChangeSetPasswordFragmentArgs {
            val __setPassword : Boolean?
            if (savedStateHandle.contains("setPassword")) {
                __setPassword = savedStateHandle["setPassword"]
                // A key that is present but holds null is rejected separately from a missing key.
                if (__setPassword == null) {
                    throw IllegalArgumentException("Argument \"setPassword\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"setPassword\" is missing and does not have an android:defaultValue")
            }
            return SettingsChangeSetPasswordFragmentArgs(__setPassword)
        }
    }
}
