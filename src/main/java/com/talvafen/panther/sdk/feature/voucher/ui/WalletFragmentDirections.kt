/*
 * Builds the navigation actions that leave the wallet screen. actionToVoucherDetailFragment wraps
 * a VoucherModel and a dismissOnScrolling flag in ActionToVoucherDetailFragment, whose arguments
 * getter builds a new Bundle on each access. The other companion functions take no arguments and
 * forward to NavigationWalletDirections.
 */
package com.talvafen.panther.sdk.feature.voucher.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationWalletDirections
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherModel
import java.io.Serializable

class WalletFragmentDirections {
  data class ActionToVoucherDetailFragment(
    val voucher: VoucherModel,
    val dismissOnScrolling: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_voucherDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the VoucherModel class rather than the instance, so the same branch
        // runs for every voucher. Parcelable wins if the class implements both interfaces; if it
        // implements neither, every access to arguments throws.
        if (Parcelable::class.java.isAssignableFrom(VoucherModel::class.java)) {
          result.putParcelable("voucher", this.voucher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VoucherModel::class.java)) {
          result.putSerializable("voucher", this.voucher as Serializable)
        } else {
          throw UnsupportedOperationException(VoucherModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is true unless the caller passes false, as in actionToVoucherDetailFragment's
        // default.
        result.putBoolean("dismissOnScrolling", this.dismissOnScrolling)
        return result
      }
  }

  companion object {
    fun actionToArticlesFragment(): NavDirections = NavigationWalletDirections.actionToArticlesFragment()

    fun actionToLoginNavigation(): NavDirections = NavigationWalletDirections.actionToLoginNavigation()

    fun actionToNavigationLivestream(): NavDirections = NavigationWalletDirections.actionToNavigationLivestream()

    fun actionToNavigationPlaylist(): NavDirections = NavigationWalletDirections.actionToNavigationPlaylist()

    fun actionToNavigationPodcast(): NavDirections = NavigationWalletDirections.actionToNavigationPodcast()

    fun actionToNewsDetailFragment(): NavDirections = NavigationWalletDirections.actionToNewsDetailFragment()

    /**
     * WalletFragment calls this both for a tapped voucher and for a voucher found from the
     * arguments, leaving dismissOnScrolling at true.
     */
    fun actionToVoucherDetailFragment(voucher: VoucherModel, dismissOnScrolling: Boolean = true): NavDirections =
       ActionToVoucherDetailFragment(voucher, dismissOnScrolling)
  }
}
