/*
 * Provides navigation factories for the custom two-tab screen. Each factory passes its arguments
 * unchanged to the factory of the same name on NavigationCustomDirections and returns the
 * NavDirections it builds, so this class keeps no state of its own.
 */
package com.talvafen.panther.sdk.ui.fragment.customfragment

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationCustomDirections
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

class CustomTwoFragmentDirections {
    companion object {
        fun actionToAddNewMixFragment(): NavDirections = NavigationCustomDirections.actionToAddNewMixFragment()

        /**
         * When a caller leaves out index it is -1, and that value is passed on as is, the same as
         * any other index.
         */
        fun actionToAddNewPlaylistToMixFragment(
            mixName: String,
            flag: Boolean,
            playlistInList: Array<PlaylistMixItem>,
            index: Int = -1
        ): NavDirections =
            NavigationCustomDirections.actionToAddNewPlaylistToMixFragment(mixName, flag, playlistInList, index)

        fun actionToArticlesFragment(): NavDirections = NavigationCustomDirections.actionToArticlesFragment()

        fun actionToFragmentAll(): NavDirections = NavigationCustomDirections.actionToFragmentAll()

        fun actionToFragmentAllArticle(): NavDirections = NavigationCustomDirections.actionToFragmentAllArticle()

        fun actionToFragmentNewsAll(): NavDirections = NavigationCustomDirections.actionToFragmentNewsAll()

        /**
         * The id and playlistName go to the destination exactly as given, with no checking here.
         */
        fun actionToLivestreamHistoryFragment(id: Int, playlistName: String): NavDirections =
            NavigationCustomDirections.actionToLivestreamHistoryFragment(id, playlistName)

        fun actionToLoginNavigation(): NavDirections = NavigationCustomDirections.actionToLoginNavigation()

        fun actionToMixDetailsFragment(id: Int): NavDirections =
            NavigationCustomDirections.actionToMixDetailsFragment(id)

        fun actionToNavigationLivestream(): NavDirections = NavigationCustomDirections.actionToNavigationLivestream()

        fun actionToNavigationPayment(): NavDirections = NavigationCustomDirections.actionToNavigationPayment()

        fun actionToNavigationPlaylist(): NavDirections = NavigationCustomDirections.actionToNavigationPlaylist()

        fun actionToNavigationPodcast(): NavDirections = NavigationCustomDirections.actionToNavigationPodcast()

        fun actionToNavigationWallet(): NavDirections = NavigationCustomDirections.actionToNavigationWallet()

        fun actionToNewsDetailFragment(): NavDirections = NavigationCustomDirections.actionToNewsDetailFragment()

        /**
         * The same factory pattern as above: the PDF id and title are forwarded without any
         * change.
         */
        fun actionToPdfDetailFragment(id: Int, title: String): NavDirections =
            NavigationCustomDirections.actionToPdfDetailFragment(id, title)

        fun actionToRecentlyPlayedFragment(): NavDirections = NavigationCustomDirections.actionToRecentlyPlayedFragment()

        /**
         * showBack is false unless the caller sets it. HomeTabDelegate.openSearch does not use
         * this factory; it builds its own bundle with showBack set to true.
         */
        fun actionToSearchFragment(showBack: Boolean = false): NavDirections =
            NavigationCustomDirections.actionToSearchFragment(showBack)
    }
}
