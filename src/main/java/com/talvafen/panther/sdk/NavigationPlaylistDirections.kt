/*
 * Builds navigation requests for the playlist graph. Each companion function returns a
 * NavDirections with an action id, ready for NavController.navigate. Only the mix-details route
 * also carries a Bundle of arguments. The private constructor leaves the companion functions as
 * the only entry point.
 */
package com.talvafen.panther.sdk

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationPlaylistDirections private constructor() {
    private data class ActionPlaylistToMixDetailsFragment(
        val mixId: Int,
        val fromPlaylist: Boolean = false
    ) : NavDirections {
        override val actionId get() = R.id.action_playlist_to_MixDetailsFragment

        /**
         * A fresh Bundle is built on each read, and fromPlaylist is stored as false unless the
         * caller passes true.
         */
        override val arguments get() = Bundle().apply {
            putInt("mixId", this@ActionPlaylistToMixDetailsFragment.mixId)
            putBoolean("fromPlaylist", this@ActionPlaylistToMixDetailsFragment.fromPlaylist)
        }
    }

    companion object {
        fun actionToLoginNavigation(): NavDirections = ActionOnlyNavDirections(R.id.action_to_login_navigation)

        fun actionToNewsDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_newsDetailFragment)

        fun actionToNavigationPayment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_navigation_payment)

        fun actionToArticlesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_articlesFragment)

        fun actionPlaylistToMixDetailsFragment(mixId: Int, fromPlaylist: Boolean = false):
                NavDirections = ActionPlaylistToMixDetailsFragment(mixId,fromPlaylist)
    }
}
