/*
 * Supplies NavDirections factories for the onboarding screen. One action goes straight to the home
 * fragment by its own action id with no arguments. Every other function forwards its arguments
 * unchanged to the matching global action in BalNavGraphDirections. The private constructor leaves
 * the companion functions as the only way in, and callers pass their result to a NavController.
 */
package com.talvafen.panther.sdk.feature.onboarding.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.BalNavGraphDirections
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

public class OnboardingFragmentDirections private constructor() {
  public companion object {
    /**
     * This is the only action built here; ActionOnlyNavDirections carries just the action id and
     * an empty argument bundle.
     */
    public fun actionOnboardingFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboardingFragment_to_homeFragment)

    public fun actionToFragmentNewsAll(): NavDirections =
        BalNavGraphDirections.actionToFragmentNewsAll()

    public fun actionToFragmentAllArticle(): NavDirections =
        BalNavGraphDirections.actionToFragmentAllArticle()

    public fun actionToNavigationLivestream(): NavDirections =
        BalNavGraphDirections.actionToNavigationLivestream()

    /**
     * The id and playlistName are passed through to the global action in the same order.
     */
    public fun actionToLivestreamHistoryFragment(id: Int, playlistName: String): NavDirections =
        BalNavGraphDirections.actionToLivestreamHistoryFragment(id, playlistName)

    public fun actionToNavigationWallet(): NavDirections =
        BalNavGraphDirections.actionToNavigationWallet()

    /**
     * When mixId is omitted it defaults to -1 before being forwarded; playlistInList travels as an
     * array of PlaylistMixItem.
     */
    public fun actionToAddNewPlaylistToMixFragment(
      mixName: String,
      isEdit: Boolean,
      playlistInList: Array<PlaylistMixItem>,
      mixId: Int = -1
    ): NavDirections = BalNavGraphDirections.actionToAddNewPlaylistToMixFragment(mixName, isEdit, playlistInList, mixId)

    public fun actionToTrafficWidgetFragment(): NavDirections =
        BalNavGraphDirections.actionToTrafficWidgetFragment()

    public fun actionToNewsDetailFragment(): NavDirections =
        BalNavGraphDirections.actionToNewsDetailFragment()

    public fun actionToNavigationPodcast(): NavDirections =
        BalNavGraphDirections.actionToNavigationPodcast()

    public fun actionToNavigationPlaylist(): NavDirections =
        BalNavGraphDirections.actionToNavigationPlaylist()

    public fun actionToMixDetailsFragment(mixId: Int): NavDirections =
        BalNavGraphDirections.actionToMixDetailsFragment(mixId)

    public fun actionToPdfDetailFragment(id: Int, title: String): NavDirections =
        BalNavGraphDirections.actionToPdfDetailFragment(id, title)

    public fun actionToAddNewMixFragment(): NavDirections =
        BalNavGraphDirections.actionToAddNewMixFragment()

    public fun actionToFragmentAll(): NavDirections = BalNavGraphDirections.actionToFragmentAll()

    public fun actionToArticlesFragment(): NavDirections =
        BalNavGraphDirections.actionToArticlesFragment()

    public fun actionToNavigationPayment(): NavDirections =
        BalNavGraphDirections.actionToNavigationPayment()

    public fun actionToRecentlyPlayedFragment(): NavDirections =
        BalNavGraphDirections.actionToRecentlyPlayedFragment()

    /**
     * OnboardingFragment does not call this; it navigates to login through its own action id with
     * safeNavigate.
     */
    public fun actionToLoginNavigation(): NavDirections =
        BalNavGraphDirections.actionToLoginNavigation()

    /**
     * When fromMixesPlaylists is omitted it defaults to false.
     */
    public fun actionToSearchFragment(fromMixesPlaylists: Boolean = false): NavDirections =
        BalNavGraphDirections.actionToSearchFragment(fromMixesPlaylists)
  }
}
