/*
 * Reads the arguments of the playlist-choice screen back from a navigation Bundle. mixName, isEdit
 * and playlistInList are required, and a missing one throws IllegalArgumentException. mixId is
 * optional.
 */
package com.talvafen.panther.sdk.feature.mixer.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

/**
 * Arguments of addNewPlaylistToMixFragment (navigation_mixer, navigation_mix_details), as the
 * actionAddPlaylistToMix / actionToAddNewPlaylistToMixFragment directions write them: the mix name,
 * whether an existing mix (mixId) is edited, and the playlists it starts with.
 */
data class AddNewPlaylistToMixFragmentArgs(
    val mixName: String,
    val isEdit: Boolean,
    val playlistInList: Array<PlaylistMixItem>,
    val mixId: Int = -1
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddNewPlaylistToMixFragmentArgs {
            // The class loader is set before anything is read, so that the PlaylistMixItem
            // parcelables can be unmarshalled.
            bundle.classLoader = AddNewPlaylistToMixFragmentArgs::class.java.classLoader
            val mixName = bundle.getString("mixName")
                ?: throw IllegalArgumentException("Required argument \"mixName\" is missing or null")
            // isEdit has no default, and getBoolean alone would silently give false, so its
            // presence is checked explicitly.
            if (!bundle.containsKey("isEdit")) {
                throw IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue")
            }
            // Each element is cast to PlaylistMixItem, so an array holding any other Parcelable
            // throws ClassCastException.
            @Suppress("DEPRECATION")
            val playlists = bundle.getParcelableArray("playlistInList")
                ?.map { it as PlaylistMixItem }
                ?.toTypedArray()
                ?: throw IllegalArgumentException("Required argument \"playlistInList\" is missing or null")
            // mixId falls back to -1 when absent, as it is for the create flow from
            // AddNewMixFragment.
            return AddNewPlaylistToMixFragmentArgs(
                mixName,
                bundle.getBoolean("isEdit"),
                playlists,
                bundle.getInt("mixId", -1)
            )
        }
    }
}
