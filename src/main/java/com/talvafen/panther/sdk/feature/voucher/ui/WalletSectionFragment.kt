/*
 * Shows a horizontally scrolling, snapping strip of the user's vouchers, or hides the whole
 * section when there are none. Once the view exists, the fragment fetches vouchers through the
 * activity-scoped WalletViewModel and observes the returned LiveData for the lifetime of the view.
 * A non-empty result fills the list and the page indicator; any other result hides the container.
 * An optional WalletSectionListener is told when loading starts, when a response arrives and when
 * the section is hidden. From onResume until onStop the fragment is registered on the default
 * EventBus, so a voucher expiry event triggers a fresh load.
 */
package com.talvafen.panther.sdk.feature.voucher.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.FragmentSectionWalletBinding
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.feature.sections.adapter.WalletHorizontalListAdapter
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherExpiredEvent
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherModel
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherResponse
import com.talvafen.panther.sdk.feature.voucher.ui.adapter.WalletAdapterList
import com.talvafen.panther.sdk.feature.voucher.ui.widget.VoucherItemView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletSectionFragment : Fragment(), WalletAdapterList.OnVoucherClickListener {

    private lateinit var binding: FragmentSectionWalletBinding
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var walletViewModel: WalletViewModel
    /**
     * Created once per fragment and attached again on each showVouchers call; the scroll listener
     * also uses it to find the centred item that drives the indicator.
     */
    private val snapHelper = LinearSnapHelper()
    /**
     * Set through setWalletSectionListener, and it must be set before onViewCreated for
     * onWalletSectionStart to be delivered; every callback is skipped while it is null.
     */
    private var listener: WalletSectionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSectionWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The isRegistered check stops a second register call from throwing when onResume runs
        // again without an onStop in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.onWalletSectionStart()
        // Scoped to the activity, so fragments of the same activity get the same WalletViewModel
        // instance.
        walletViewModel = ViewModelProvider(requireActivity()).get(WalletViewModel::class.java)
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        loadVouchers()
    }

    private fun loadVouchers() {
        // Each call starts a new request and returns a new LiveData. Observing it with
        // viewLifecycleOwner removes the observer when the view is destroyed.
        val itemWalletDataResponse = walletViewModel.launchGetVouchers()
        itemWalletDataResponse.observe(viewLifecycleOwner) { response: VoucherResponse? ->
            if(listener != null){
                listener?.onWalletSectionFinish()
            }
            // A null response, which is what the view model posts on error, takes the hide path,
            // as do null results and an empty list.
            if (response != null && response.results != null && response.results!!.isNotEmpty()) {
                showVouchers(response.results as MutableList<VoucherModel>)
            }
            else {
                hideSection()
            }
        }
    }

    fun setWalletSectionListener(listener: WalletSectionListener) {
        this.listener = listener
    }

    fun showVouchers(vouchers: MutableList<VoucherModel>) {
        binding.sectionWalletContainer.visibility = View.VISIBLE
        // Passing this fragment as the listener routes item taps back to onVoucherClick.
        val mAdapter: WalletHorizontalListAdapter = WalletHorizontalListAdapter(requireActivity(), vouchers, this)
        binding.walletHorizontalList.adapter = mAdapter
        layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.walletHorizontalList.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(binding.walletHorizontalList)
        binding.walletSectionBtn.text = getString(com.talvafen.commons.R.string.gotoWallet)
        binding.walletSectionTitle.text = getString(com.talvafen.commons.R.string.myWallet)
        binding.walletSectionBtn.setOnClickListener {
            findNavController().safeNavigate(R.id.action_to_navigation_wallet)

        }

        // A single voucher gets no indicator. With two or more, the dot count is the voucher
        // count, capped at 23: 5 vouchers give 5 dots and 40 give 23.
        if (vouchers.isNotEmpty() && vouchers.size > 1) {
            binding.indicatorRound.visibility = View.VISIBLE
            // The page indicator shows at most 23 dots
            if (vouchers.size > 23) {
                binding.indicatorRound.setCount(23)
            } else {
                binding.indicatorRound.setCount(vouchers.size)
            }
            binding.walletHorizontalList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The indicator changes only once scrolling settles, using the view that the
                    // snap helper has centred.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val snapView = snapHelper.findSnapView(layoutManager) ?: return
                        val position = recyclerView.getChildAdapterPosition(snapView)
                        // NO_POSITION means the snapped view is no longer bound to an adapter
                        // item, and in that case the indicator is left as it was.
                        if (position == RecyclerView.NO_POSITION) {
                            return
                        }
                        // Positions past the cap select index 23; for example, position 30 selects
                        // 23.
                        if (position > 23) {
                            binding.indicatorRound.setSelected(23)
                        } else {
                            binding.indicatorRound.setSelected(position)
                        }
                    }
                }
            })
        } else {
            binding.indicatorRound.visibility = View.GONE
        }
    }

    fun hideSection() {
        binding.sectionWalletContainer.visibility = View.GONE
        // Also reached when the fetch fails, because errors arrive as a null response.
        listener?.onWalletEmpty()
    }

    override fun onVoucherClick(view: VoucherItemView, voucher: VoucherModel) {
        val bundle = Bundle()
        // putSerializable requires VoucherModel to implement Serializable, and the destination has
        // to read the same keys.
        bundle.putSerializable("voucher", voucher)
        bundle.putBoolean("dismissOnScrolling", false)
        findNavController().safeNavigate(R.id.action_to_voucherDetailFragment, bundle)
    }

    /**
     * Delivered on the main thread, so the reload can touch views and observe LiveData directly.
     * The event only arrives between onResume and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onVoucherExpiredEvent(event: VoucherExpiredEvent) {
        loadVouchers()
    }

    /**
     * onWalletSectionStart fires in onViewCreated, onWalletSectionFinish fires on every response
     * including reloads, and onWalletEmpty follows it whenever the section is hidden.
     */
    interface WalletSectionListener {
        fun onWalletSectionStart()
        fun onWalletSectionFinish()
        fun onWalletEmpty()
    }

}
