/*
 * Exposes the playlist screen's navigation actions, each delegating to
 * NavigationPlaylistDirections, so callers get NavDirections from one place.
 */
package com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist

import androidx.navigation.NavDirections

import com.talvafen.panther.sdk.NavigationPlaylistDirections

/**
 * The private constructor blocks instances, so only the companion functions are used.
 */
class FragmentPlaylistDirections private constructor() {
    companion object {
        fun actionToNewsDetailFragment(): NavDirections = NavigationPlaylistDirections.actionToNewsDetailFragment()

        fun actionToArticlesFragment(): NavDirections = NavigationPlaylistDirections.actionToArticlesFragment()

        fun actionToNavigationPayment(): NavDirections = NavigationPlaylistDirections.actionToNavigationPayment()

        fun actionToLoginNavigation(): NavDirections =
                NavigationPlaylistDirections.actionToLoginNavigation()

        /**
         * shouldShowPlayer defaults to false, so callers may pass only the channel id.
         */
        fun actionPlaylistToMixDetailsFragment(channelId: Int, shouldShowPlayer: Boolean =
                false): NavDirections = NavigationPlaylistDirections.actionPlaylistToMixDetailsFragment(channelId, shouldShowPlayer)
    }
}
