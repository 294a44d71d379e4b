/*
 * Exposes the two navigation actions available from the mix details screen. Each function passes
 * its arguments unchanged to NavigationMixDetailsDirections and returns the NavDirections it gets
 * back.
 */
package com.talvafen.panther.sdk.feature.mixer.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationMixDetailsDirections
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class MixDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * position is -1 when the caller gives none.
         */
        fun actionAddPlaylistToMix(
            mixName: String,
            fromPlaylist: Boolean,
            playlistInList: Array<PlaylistMixItem>,
            position: Int = -1
        ): NavDirections {
            return NavigationMixDetailsDirections.actionAddPlaylistToMix(mixName, fromPlaylist, playlistInList, position)
        }

        fun actionToManageMixFragment(
            mixId: Int,
            mixName: String,
            fromPlaylist: Boolean = false
        ): NavDirections {
            return NavigationMixDetailsDirections.actionToManageMixFragment(
                mixId,
                mixName,
                fromPlaylist
            )
        }
    }
}
