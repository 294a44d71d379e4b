/*
 * Builds NavDirections for navigation_for_me's global actions. Every factory wraps one action id
 * in ActionOnlyNavDirections, whose arguments are an empty Bundle. None of these classes carries
 * data, so any argument a destination needs must be added to the navigation call separately. The
 * private constructor leaves the companion as the only entry point.
 */
package com.talvafen.panther.sdk

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Global actions of graph navigation_for_me; none carries arguments.
 */
public class NavigationForMeDirections private constructor() {
  public companion object {
    public fun actionToArticlesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_articlesFragment)

    public fun actionToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_login_navigation)

    /**
     * Targets the included mix details graph, which declares no argument here: the caller puts
     * mixId in the Bundle itself.
     */
    public fun actionToMixDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_MixDetailsFragment)

    /**
     * Of these directions classes, only this graph declares an action to the mixer graph.
     */
    public fun actionToMixer(): NavDirections = ActionOnlyNavDirections(R.id.action_to_mixer)

    public fun actionToNavigationLivestream(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_livestream)

    public fun actionToNavigationPlaylist(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_playlist)

    public fun actionToNavigationPodcast(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_podcast)

    public fun actionToNewsDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_newsDetailFragment)
  }
}
