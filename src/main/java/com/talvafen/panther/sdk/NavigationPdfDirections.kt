/*
 * Factory methods for the global actions of this navigation graph. Most wrap an action ID in
 * ActionOnlyNavDirections and pass no arguments. The PDF detail action carries an id and a title,
 * written to a fresh Bundle each time arguments is read.
 */
package com.talvafen.panther.sdk

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Global actions of graph navigation_pdf; only the PDF detail action carries arguments.
 */
public class NavigationPdfDirections private constructor() {
  /**
   * Equal instances have the same pdfId and title, since this is a data class.
   */
  private data class ActionToPdfDetailFragment(
    public val pdfId: Int,
    public val title: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_pdfDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys "pdfId" and "title" must match the argument names the detail destination reads.
        result.putInt("pdfId", this.pdfId)
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    public fun actionToArticlesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_articlesFragment)

    public fun actionToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_login_navigation)

    public fun actionToNavigationLivestream(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_livestream)

    public fun actionToNavigationPlaylist(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_playlist)

    public fun actionToNavigationPodcast(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_podcast)

    public fun actionToNavigationWallet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_wallet)

    /**
     * The only factory here that takes parameters; it passes both unchanged into the Bundle.
     */
    public fun actionToPdfDetailFragment(pdfId: Int, title: String): NavDirections =
        ActionToPdfDetailFragment(pdfId, title)
  }
}
