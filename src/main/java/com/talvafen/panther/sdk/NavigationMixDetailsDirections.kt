/*
 * Factory methods for the two global actions of this navigation graph. The companion functions
 * only pass their parameters into private NavDirections classes. Those classes turn the fields
 * into a fresh Bundle each time arguments is read. Each Bundle key must match an argument name of
 * the target destination.
 */
package com.talvafen.panther.sdk

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

/**
 * Global actions of graph navigation_mix_details; both carry the mix they work on.
 */
public class NavigationMixDetailsDirections private constructor() {
  /**
   * mixId falls back to -1 when the caller does not pass one, and -1 is then written to the bundle
   * like any other id.
   */
  private data class ActionAddPlaylistToMix(
    public val mixName: String,
    public val isEdit: Boolean,
    public val playlistInList: Array<PlaylistMixItem>,
    public val mixId: Int = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_addPlaylistToMix

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("mixName", this.mixName)
        result.putBoolean("isEdit", this.isEdit)
        // playlistInList is stored as a Parcelable array, which requires PlaylistMixItem to be
        // Parcelable. The array reference itself goes into the Bundle.
        result.putParcelableArray("playlistInList", this.playlistInList)
        result.putInt("mixId", this.mixId)
        return result
      }
  }

  /**
   * fromPlaylist defaults to false, so the bundle always holds all three keys.
   */
  private data class ActionToManageMixFragment(
    public val mixId: Int,
    public val mixName: String,
    public val fromPlaylist: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_manageMixFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("mixId", this.mixId)
        result.putString("mixName", this.mixName)
        result.putBoolean("fromPlaylist", this.fromPlaylist)
        return result
      }
  }

  public companion object {
    /**
     * The defaults repeat those of the data class, so leaving out mixId gives -1 here too.
     */
    public fun actionAddPlaylistToMix(
      mixName: String,
      isEdit: Boolean,
      playlistInList: Array<PlaylistMixItem>,
      mixId: Int = -1,
    ): NavDirections =
        ActionAddPlaylistToMix(mixName, isEdit, playlistInList, mixId)

    public fun actionToManageMixFragment(
      mixId: Int,
      mixName: String,
      fromPlaylist: Boolean = false,
    ): NavDirections =
        ActionToManageMixFragment(mixId, mixName, fromPlaylist)
  }
}
