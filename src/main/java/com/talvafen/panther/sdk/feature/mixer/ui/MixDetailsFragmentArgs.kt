/*
 * Holds the two navigation arguments of the mix details screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "mixId" and "fromPlaylist". The writers store both
 * values. The readers require mixId and fall back to false when fromPlaylist is absent. They throw
 * IllegalArgumentException when mixId is missing or a stored value is null.
 */
package com.talvafen.panther.sdk.feature.mixer.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MixDetailsFragmentArgs(
    val mixId: Int,
    val fromPlaylist: Boolean = false
) : NavArgs {
    /**
     * Writes both fields, so a Bundle built here always passes the mixId check in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("mixId", this.mixId)
        result.putBoolean("fromPlaylist", this.fromPlaylist)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("mixId", this.mixId)
        result.set("fromPlaylist", this.fromPlaylist)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MixDetailsFragmentArgs {
            bundle.setClassLoader(MixDetailsFragmentArgs::class.java.getClassLoader())
            if (!bundle.containsKey("mixId")) {
                throw IllegalArgumentException("Required argument \"mixId\" is missing and does not have an android:defaultValue")
            } else {
                val mixId: Int = bundle.getInt("mixId")
                // A missing fromPlaylist key yields false, the same as the constructor default, so
                // toBundle followed by fromBundle returns an equal object.
                val result = if (bundle.containsKey("fromPlaylist")) {
                    val fromPlaylist: Boolean = bundle.getBoolean("fromPlaylist")
                    MixDetailsFragmentArgs(mixId, fromPlaylist)
                } else {
                    val fromPlaylist = false
                    MixDetailsFragmentArgs(mixId, fromPlaylist)
                }
                return result
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MixDetailsFragmentArgs {
            if (!savedStateHandle.contains("mixId")) {
                throw IllegalArgumentException("Required argument \"mixId\" is missing and does not have an android:defaultValue")
            } else {
                // A key that is present but holds null is rejected here, apart from the
                // missing-key check above.
                val mixId = (savedStateHandle["mixId"] as Int?)
                    ?: throw IllegalArgumentException("Argument \"mixId\" of type integer does not support null values")
                return if (savedStateHandle.contains("fromPlaylist")) {
                    val fromPlaylist = (savedStateHandle["fromPlaylist"] as Boolean?)
                        ?: throw IllegalArgumentException("Argument \"fromPlaylist\" of type boolean does not support null values")
                    MixDetailsFragmentArgs(mixId, fromPlaylist)
                } else {
                    val fromPlaylist = false
                    MixDetailsFragmentArgs(mixId, fromPlaylist)
                }
            }
        }
    }
}
