/*
 * Supplies just the podcast, playlist and livestream actions as argument-free
 * ActionOnlyNavDirections, reusing the other classes' R.id values.
 */
package com.talvafen.panther.sdk

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The explicit public modifiers change nothing, since Kotlin defaults to public.
 */
public class SearchNavGraphDirections private constructor() {
  public companion object {
    public fun actionToNavigationPodcast(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_podcast)

    public fun actionToNavigationPlaylist(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_playlist)

    public fun actionToNavigationLivestream(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_livestream)
  }
}
