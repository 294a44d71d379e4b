/*
 * Shows vouchers fetched through an activity-scoped WalletViewModel. It swaps between a loader, an
 * empty view and the list, and opens a voucher's detail screen either on tap or from a voucher id
 * passed in the arguments. configureView postpones the enter transition, shows the loader and
 * starts the fetch. The observer then takes the empty branch or the list branch, and each branch
 * releases the transition. While resumed, the fragment is registered on the default EventBus, so a
 * VoucherExpiredEvent refetches the list; it is unregistered in onStop.
 */
package com.talvafen.panther.sdk.feature.voucher.ui

import android.os.Bundle
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.extensions.fadeIn
import com.talvafen.commons.extensions.fadeOut
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentWalletBinding
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherExpiredEvent
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherModel
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherResponse
import com.talvafen.panther.sdk.feature.voucher.ui.adapter.WalletAdapterList
import com.talvafen.panther.sdk.feature.voucher.ui.widget.VoucherItemView
import com.talvafen.panther.sdk.feature.voucher.ui.widget.WalletRecyclerView
import com.google.android.material.transition.MaterialFadeThrough
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletFragment : BALBaseFragment(), WalletAdapterList.OnVoucherClickListener {

    //region Override Methods
    override fun backBtnEnabled(): Boolean = true

    override fun binding(): ViewBinding {
        // Inflated with containerGroup as the parent for layout params but with attachToRoot
        // false, so the view is not attached here; the field is also assigned so later methods can
        // reach the views.
        binding = FragmentWalletBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()

        // Holds the enter transition until the list has laid out; showVouchers releases it in
        // doOnPreDraw. If the response is empty, it is released when the empty view is shown.
        postponeEnterTransition()

        // Scoped to the activity, so fragments that request WalletViewModel the same way from that
        // activity get the same instance.
        walletViewModel = ViewModelProvider(requireActivity()).get(WalletViewModel::class.java)

        showLoader()

        launchGetVouchers()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fadeThrough = MaterialFadeThrough().apply {
            duration = 750
        }
        // Plays when this fragment comes back into view after a screen opened from it is popped,
        // fading the wallet back in over 750 ms.
        reenterTransition = fadeThrough
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        // The guard keeps the fragment from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun launchScreenEvent() {
        super.launchScreenEvent()

        BALAnalytics.getInstance().track("bal.wallet.open")
    }
    //endregion

    //region Variables
    lateinit var binding: FragmentWalletBinding

    lateinit var walletViewModel: WalletViewModel

    var vouchers: List<VoucherModel>? = null

    companion object {
        /**
         * The voucher id must either exist and be valid or an empty string
         */
        const val EXTRA_VOUCHER_ID = "voucher_id"
    }
    //endregion

    //region Other Methods

    fun launchGetVouchers() {
        // Observed with the fragment as lifecycle owner, so responses arrive only while it is at
        // least started.
        walletViewModel.launchGetVouchers().observe(this) { response ->
            hideLoader()

            // isNullOrEmpty covers a null response, null results and an empty list, and all three
            // take the empty branch.
            if (response?.results.isNullOrEmpty()) {
                showEmptyView()
                startPostponedEnterTransition()
            } else {
                // Results are non-null here because the check above failed. showVouchers must run
                // first because showVoucherFromArguments searches the vouchers field it sets.
                response?.results?.let { results ->
                    showVouchers(results)
                    showVoucherFromArguments()
                }
            }
        }
    }

    /**
     * Runs on the main dispatcher in a coroutine not tied to the fragment lifecycle; the list
     * fades out before the empty view fades in.
     */
    fun showEmptyView(): Job = GlobalScope.launch(Dispatchers.Main) {
        binding.walletList.fadeOut(true)
        binding.walletEmptyView.fadeIn()
    }

    fun showVouchers(vouchers: List<VoucherModel>) {
        this.vouchers = vouchers
        // The listener passed to setup hides the toolbar on scrolling down and shows it again on
        // scrolling up.
        binding.walletList.setup(vouchers, this, object : WalletRecyclerView.OnScrollWalletListener {
            override fun onScrollWalletDown() {
                binding.toolbar.fadeOut()
            }

            override fun onScrollWalletUp() {
                binding.toolbar.fadeIn()
            }
        })

        // Releases the postponed transition only when the list is about to draw, so the list's
        // views exist when the transition starts.
        binding.walletList.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }

    fun showVoucherFromArguments() {
        val args = arguments
        if (args != null) {
            // A missing key yields the empty default, which skips navigation.
            val voucherId = args.getString(EXTRA_VOUCHER_ID, "")
            if (voucherId.isNotEmpty()) {
                // Matches on id: with vouchers v1 and v2, the id v2 opens v2's detail, while an id
                // not in the list opens nothing.
                val voucher = vouchers?.firstOrNull {
                    it?.id == voucherId
                }
                voucher?.let {
                    val directions = WalletFragmentDirections.actionToVoucherDetailFragment(it)
                    findNavController().safeNavigate(directions)
                }
            }

            // Clearing the arguments keeps a later refetch, such as one after a
            // VoucherExpiredEvent, from opening the same voucher again.
            args.clear()
        }
    }

    override fun onVoucherClick(voucherView: VoucherItemView, voucher: VoucherModel) {
        // Pairs the tapped view with the voucher's transition name so the detail screen can
        // animate from that view.
        val extras = FragmentNavigatorExtras(
            voucherView to voucher.transitionName
        )

        val directions = WalletFragmentDirections.actionToVoucherDetailFragment(voucher)
        findNavController().safeNavigate(directions, extras)
    }

    /**
     * Delivered on the main thread. It reloads the list through launchGetVouchers without showing
     * the loader first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onVoucherExpiredEvent(event: VoucherExpiredEvent) {
        launchGetVouchers()
    }

    //endregion
}
