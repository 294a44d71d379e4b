/*
 * Binds a list of voucher models to VoucherItemView rows and reports taps to a listener.
 * voucherList must be assigned before the RecyclerView asks for the item count. Each bind fills
 * the row from its model and gives the view a transitionName built from the voucher id. It also
 * writes that name back into the model and sends clicks to the listener along with the row view.
 */
package com.talvafen.panther.sdk.feature.voucher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherModel
import com.talvafen.panther.sdk.feature.voucher.ui.widget.VoucherItemView

class WalletAdapterList(
    val context: Context,
    val listener: OnVoucherClickListener,
) :
    RecyclerView.Adapter<WalletAdapterList.WalletAdapterViewHolder>() {
    lateinit var voucherList: List<VoucherModel?>

    override fun getItemCount() = voucherList.size

    override fun onBindViewHolder(holder: WalletAdapterViewHolder, position: Int) {
        // A null entry binds nothing, so the row keeps whatever it showed last.
        voucherList[position]?.let { currentVoucher ->
            (holder.itemView as VoucherItemView).apply {
                setupId(currentVoucher.id)
                setupBrandName(currentVoucher.brandName)
                setupTitle(currentVoucher.title)
                setupSubtitle(currentVoucher.subtitle)
                setupLogo(currentVoucher.logoUrl)
                // setupColor must run before setupExpirationTime, because the expiration path
                // tints or colors text with the stored color.
                setupColor(currentVoucher.color)
                setupExpirationTime(
                    currentVoucher.activated,
                    currentVoucher.userReceivedTime,
                    currentVoucher.userExpiry,
                    currentVoucher.activationExpiry
                )
                transitionName = "voucherView-${currentVoucher.id}"
                // Stored on the model so that whoever receives the click can find the view by the
                // same name.
                currentVoucher.transitionName = transitionName
                setOnClickListener { dispatchVoucherClick(this, currentVoucher) }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletAdapterViewHolder {
        return WalletAdapterViewHolder(
            VoucherItemView(context)
        )
    }

    private fun dispatchVoucherClick(transitionView: VoucherItemView, voucherModel: VoucherModel) {
        listener.onVoucherClick(transitionView, voucherModel)
    }
    class WalletAdapterViewHolder(v: VoucherItemView) : RecyclerView.ViewHolder(v)

    interface OnVoucherClickListener {
        fun onVoucherClick(transitionView: VoucherItemView, voucherModel: VoucherModel)
    }
}
