/*
 * Builds NavDirections for the global actions of navigation_custom_three. Actions without
 * arguments return ActionOnlyNavDirections; actions with arguments return a private data class
 * whose arguments getter fills a new Bundle from its fields. The NavController navigates by the
 * action id and hands that Bundle to the destination, so Bundle key names and types must match the
 * argument declarations in the graph.
 */
package com.talvafen.panther.sdk

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

/**
 * Global actions of graph navigation_custom_three, the same set as navigation_standard_content;
 * actions whose destination takes arguments get a data class.
 */
public class NavigationCustomThreeDirections private constructor() {
  /**
   * Data class equality holds when both playlistId and playlistName match.
   */
  private data class ActionToLivestreamHistoryFragment(
    public val playlistId: Int,
    public val playlistName: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_livestreamHistoryFragment

    /**
     * Each read of arguments builds a fresh Bundle from the fields.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys must match the destination's argument names exactly, or the destination will
        // not find these values.
        result.putInt("playlistId", this.playlistId)
        result.putString("playlistName", this.playlistName)
        return result
      }
  }

  private data class ActionToPdfDetailFragment(
    public val pdfId: Int,
    public val title: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_pdfDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("pdfId", this.pdfId)
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionToSearchFragment(
    public val showBack: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_searchFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Written even for the default, so the key is always present.
        result.putBoolean("showBack", this.showBack)
        return result
      }
  }

  private data class ActionToAddNewPlaylistToMixFragment(
    public val mixName: String,
    public val isEdit: Boolean,
    public val playlistInList: Array<PlaylistMixItem>,
    public val mixId: Int = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_AddNewPlaylistToMixFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("mixName", this.mixName)
        result.putBoolean("isEdit", this.isEdit)
        // PlaylistMixItem must stay Parcelable for this call to compile.
        result.putParcelableArray("playlistInList", this.playlistInList)
        result.putInt("mixId", this.mixId)
        return result
      }
  }

  private data class ActionToMixDetailsFragment(
    public val mixId: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_MixDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("mixId", this.mixId)
        return result
      }
  }

  /**
   * With the constructor private, these factories are the only way to build directions for this
   * graph.
   */
  public companion object {
    /**
     * This action passes an empty Bundle through ActionOnlyNavDirections.
     */
    public fun actionToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_login_navigation)

    public fun actionToNewsDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_newsDetailFragment)

    public fun actionToNavigationPayment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_payment)

    public fun actionToArticlesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_articlesFragment)

    public fun actionToFragmentAll(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_fragmentAll)

    public fun actionToFragmentAllArticle(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_fragmentAllArticle)

    public fun actionToFragmentNewsAll(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_fragmentNewsAll)

    public fun actionToNavigationPlaylist(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_playlist)

    public fun actionToNavigationPodcast(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_podcast)

    public fun actionToNavigationLivestream(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_livestream)

    public fun actionToNavigationWallet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_navigation_wallet)

    public fun actionToLivestreamHistoryFragment(
      playlistId: Int,
      playlistName: String,
    ): NavDirections =
        ActionToLivestreamHistoryFragment(playlistId, playlistName)

    public fun actionToPdfDetailFragment(pdfId: Int, title: String): NavDirections =
        ActionToPdfDetailFragment(pdfId, title)

    public fun actionToSearchFragment(showBack: Boolean = false): NavDirections =
        ActionToSearchFragment(showBack)

    public fun actionToAddNewMixFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_AddNewMixFragment)

    /**
     * mixId comes last with a default, so callers may pass only the first three values.
     */
    public fun actionToAddNewPlaylistToMixFragment(
      mixName: String,
      isEdit: Boolean,
      playlistInList: Array<PlaylistMixItem>,
      mixId: Int = -1,
    ): NavDirections =
        ActionToAddNewPlaylistToMixFragment(mixName, isEdit, playlistInList, mixId)

    public fun actionToMixDetailsFragment(mixId: Int): NavDirections =
        ActionToMixDetailsFragment(mixId)

    public fun actionToRecentlyPlayedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_recentlyPlayedFragment)
  }
}
