/*
 * Collects the navigation requests for the standard content graph. Most companion functions wrap a
 * bare action id in ActionOnlyNavDirections. Routes that carry data go through private data
 * classes that implement NavDirections and turn their fields into a Bundle each time arguments is
 * read. Callers receive only the NavDirections interface and pass it to NavController.navigate,
 * and nothing is shared between calls.
 */
package com.talvafen.panther.sdk

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

class NavigationStandardContentDirections private constructor() {
    /**
     * Carries the playlist id and name; playlistName is a non-null String, so the Bundle never
     * holds a null under that key.
     */
    private data class ActionToLivestreamHistoryFragment(
        val playlistId: Int,
        val playlistName: String
    ) : NavDirections {
        override val actionId get() = R.id.action_to_livestreamHistoryFragment

        override val arguments get() = Bundle().apply {
            putInt("playlistId", this@ActionToLivestreamHistoryFragment.playlistId)
            putString("playlistName", this@ActionToLivestreamHistoryFragment.playlistName)
        }
    }

    /**
     * Same pattern for the PDF screen: pdfId as an int and title as a string, both required.
     */
    private data class ActionToPdfDetailFragment(val pdfId: Int, val title: String) : NavDirections {
        override val actionId get() = R.id.action_to_pdfDetailFragment

        override val arguments get() = Bundle().apply {
            putInt("pdfId", this@ActionToPdfDetailFragment.pdfId)
            putString("title", this@ActionToPdfDetailFragment.title)
        }
    }

    /**
     * showBack defaults to false, so the search screen gets an explicit false rather than a
     * missing key when the caller omits it.
     */
    private data class ActionToSearchFragment(val showBack: Boolean = false) : NavDirections {
        override val actionId get() = R.id.action_to_searchFragment

        override val arguments get() = Bundle().apply {
            putBoolean("showBack", this@ActionToSearchFragment.showBack)
        }
    }

    /**
     * Data-class equality compares playlistInList by reference, so two instances with equal items
     * but distinct arrays are not equal.
     */
    private data class ActionToAddNewPlaylistToMixFragment(
        val mixName: String,
        val isEdit: Boolean,
        val playlistInList: Array<PlaylistMixItem>,
        val mixId: Int = -1
    ) : NavDirections {
        override val actionId get() = R.id.action_to_AddNewPlaylistToMixFragment

        override val arguments get() = Bundle().apply {
            putString("mixName", this@ActionToAddNewPlaylistToMixFragment.mixName)
            putBoolean("isEdit", this@ActionToAddNewPlaylistToMixFragment.isEdit)
            // mixId is always written, so when the caller omits it the receiver sees -1 rather
            // than a missing key; isEdit travels separately.
            putInt("mixId", this@ActionToAddNewPlaylistToMixFragment.mixId)
            // putParcelableArray only accepts Parcelable elements, so PlaylistMixItem must
            // implement Parcelable for this to compile; an empty array is stored as is.
            putParcelableArray(
                "playlistInList",
                this@ActionToAddNewPlaylistToMixFragment.playlistInList
            )
        }
    }

    /**
     * Unlike the playlist graph's variant, this route uses action_to_MixDetailsFragment and sends
     * no fromPlaylist flag.
     */
    private data class ActionToMixDetailsFragment(val mixId: Int) : NavDirections {
        override val actionId get() = R.id.action_to_MixDetailsFragment

        override val arguments get() = Bundle().apply {
            putInt("mixId", this@ActionToMixDetailsFragment.mixId)
        }
    }

    companion object {
        fun actionToLoginNavigation(): NavDirections = ActionOnlyNavDirections(R.id.action_to_login_navigation)

        fun actionToNewsDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_newsDetailFragment)

        fun actionToNavigationPayment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_navigation_payment)

        fun actionToArticlesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_articlesFragment)

        fun actionToFragmentAll(): NavDirections = ActionOnlyNavDirections(R.id.action_to_fragmentAll)

        fun actionToFragmentAllArticle(): NavDirections = ActionOnlyNavDirections(R.id.action_to_fragmentAllArticle)

        fun actionToFragmentNewsAll(): NavDirections = ActionOnlyNavDirections(R.id.action_to_fragmentNewsAll)

        fun actionToNavigationPlaylist(): NavDirections = ActionOnlyNavDirections(R.id.action_to_navigation_playlist)

        fun actionToNavigationPodcast(): NavDirections = ActionOnlyNavDirections(R.id.action_to_navigation_podcast)

        fun actionToNavigationLivestream(): NavDirections = ActionOnlyNavDirections(R.id.action_to_navigation_livestream)

        fun actionToNavigationWallet(): NavDirections = ActionOnlyNavDirections(R.id.action_to_navigation_wallet)

        fun actionToLivestreamHistoryFragment(playlistId: Int, playlistName: String): NavDirections =
            ActionToLivestreamHistoryFragment(playlistId, playlistName)

        fun actionToPdfDetailFragment(pdfId: Int, title: String): NavDirections =
            ActionToPdfDetailFragment(pdfId, title)

        fun actionToSearchFragment(showBack: Boolean = false): NavDirections = ActionToSearchFragment(showBack)

        fun actionToAddNewMixFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_AddNewMixFragment)

        /**
         * Parameter order mirrors the data class; mixId may be omitted and then travels as -1.
         */
        fun actionToAddNewPlaylistToMixFragment(
            mixName: String, isEdit: Boolean, playlistInList:
            Array<PlaylistMixItem>, mixId: Int = -1
        ): NavDirections =
            ActionToAddNewPlaylistToMixFragment(mixName, isEdit, playlistInList, mixId)

        fun actionToMixDetailsFragment(mixId: Int): NavDirections = ActionToMixDetailsFragment(mixId)

        fun actionToRecentlyPlayedFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_recentlyPlayedFragment)


    }
}
