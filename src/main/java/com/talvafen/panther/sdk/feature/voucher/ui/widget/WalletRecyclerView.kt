/*
 * A vertical voucher list that wires in WalletAdapterList, a WalletItemDecorator and the bounce
 * edge effect. On each scroll it reports whether the first visible row has moved close to the top.
 * setup must run before any scroll, because onScrolled calls the listener that setup stores. Later
 * setup calls reuse the existing adapter and only swap its list.
 */
package com.talvafen.panther.sdk.feature.voucher.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherModel
import com.talvafen.panther.sdk.feature.voucher.ui.adapter.BounceEdgeEffectFactory
import com.talvafen.panther.sdk.feature.voucher.ui.adapter.WalletAdapterList
import com.talvafen.panther.sdk.feature.voucher.ui.adapter.WalletItemDecorator
import com.rd.utils.DensityUtils

class WalletRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {
    /**
     * Being lateinit, a scroll before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var scrollWalletListener: OnScrollWalletListener
    private var maxItems: Int = 100
    private var scrollX: Int = 0
    private var scrollY: Int = 0
    private var itemDecorator: WalletItemDecorator = WalletItemDecorator(-128)

    init {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(itemDecorator)
        edgeEffectFactory = BounceEdgeEffectFactory()
    }

    interface OnScrollWalletListener {
        fun onScrollWalletUp()
        fun onScrollWalletDown()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Returns early when there are no children, for example with an empty list.
        val firstView = getChildAt(0) ?: return
        // A first child whose top is less than 50 dp from the list's top counts as scrolled down:
        // a top of 10 dp reports down, and 80 dp reports up. One of the two callbacks fires on
        // every scroll event, not only when the state changes.
        if (firstView.top < DensityUtils.dpToPx(50)) {
            scrollWalletListener.onScrollWalletDown()
        } else {
            scrollWalletListener.onScrollWalletUp()
        }
    }

    fun setup(
        voucherList: List<VoucherModel?>,
        listener: WalletAdapterList.OnVoucherClickListener,
        scrollWalletListener: OnScrollWalletListener
    ) {
        this.scrollWalletListener = scrollWalletListener

        // The click listener is taken only on the first setup; later calls keep the adapter and
        // its original listener.
        if (adapter == null) {
            adapter =
                WalletAdapterList(
                    context,
                    listener
                )
        }

        (adapter as WalletAdapterList).also {
            it.voucherList = voucherList
            // Rebinds every row, because the whole list was replaced.
            it.notifyDataSetChanged()
        }
    }
}
