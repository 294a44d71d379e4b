/*
 * Factory methods for the global actions of this navigation graph. Each returns a NavDirections
 * whose actionId is a global action ID from R.id. Actions without arguments use
 * ActionOnlyNavDirections. The history action packs its values into a Bundle under the argument
 * names the destination reads.
 */
package com.talvafen.panther.sdk

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Global actions of graph navigation_livestream; only the history action carries arguments.
 */
public class NavigationLivestreamDirections private constructor() {
  /**
   * Being a data class, two instances with the same playlist id and name are equal.
   */
  private data class ActionToLivestreamHistoryFragment(
    public val playlistId: Int,
    public val playlistName: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_livestreamHistoryFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so callers never share or change one
        // instance.
        val result = Bundle()
        result.putInt("playlistId", this.playlistId)
        result.putString("playlistName", this.playlistName)
        return result
      }
  }

  public companion object {
    public fun actionToNewsDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_newsDetailFragment)

    public fun actionToArticlesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_articlesFragment)

    public fun actionToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_login_navigation)

    public fun actionToLivestreamHistoryFragment(
      playlistId: Int,
      playlistName: String,
    ): NavDirections =
        ActionToLivestreamHistoryFragment(playlistId, playlistName)
  }
}
