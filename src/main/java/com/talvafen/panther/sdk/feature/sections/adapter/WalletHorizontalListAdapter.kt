/*
 * Shows a list of VoucherModel entries as VoucherItemView cards. onCreateViewHolder builds each
 * card in code and sizes it from the screen width. onBindViewHolder fills the card from the model
 * at that position, tags it with a transition name and forwards clicks, with the view, to the
 * listener.
 */
package com.talvafen.panther.sdk.feature.sections.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.utils.BALDensityUtils
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherModel
import com.talvafen.panther.sdk.feature.voucher.ui.adapter.WalletAdapterList
import com.talvafen.panther.sdk.feature.voucher.ui.widget.VoucherItemView

/**
 * View layout for a [VoucherModel] item
 *
 */
class WalletHorizontalListAdapter(
    private val activity: Activity,
    private val voucherList: List<VoucherModel>,
    private val listener: WalletAdapterList.OnVoucherClickListener
) : RecyclerView.Adapter<WalletHorizontalListAdapter.WalletItemHolder>() {

    inner class WalletItemHolder(itemView: View) : BaseSectionViewHolder(itemView)

    override fun getItemCount(): Int = voucherList.size

    override fun onBindViewHolder(holder: WalletItemHolder, position: Int) {
        val voucherModel = voucherList[position]
        voucherModel?.let {
            holder.itemView.run {
                // Safe only because onCreateViewHolder always builds a VoucherItemView.
                this as VoucherItemView
                setupId(voucherModel.id)
                setupBrandName(voucherModel.brandName)
                setupTitle(voucherModel.title)
                setupSubtitle(voucherModel.subtitle)
                setupLogo(voucherModel.logoUrl)
                setupColor(voucherModel.color)
                setupExpirationTime(
                    voucherModel.activated,
                    voucherModel.userReceivedTime,
                    voucherModel.userExpiry,
                    voucherModel.activationExpiry
                )

                // add transition name
                this.transitionName = "voucherView-${voucherModel.id}"
                // The model gets the same name as the view. For example, id 42 gives
                // "voucherView-42", so the click handler can pair the view with its model for a
                // shared-element transition.
                voucherModel.transitionName = this.transitionName

                // Replaced on every bind, so a recycled card reports the voucher it currently
                // shows.
                this.setOnClickListener {
                    listener.onVoucherClick(this, voucherModel)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletItemHolder {
        val voucherItemView = VoucherItemView(parent.context)
        // Expects VoucherItemView to have set LinearLayout.LayoutParams on itself; a null or
        // different type throws here.
        val params = voucherItemView.layoutParams as LinearLayout.LayoutParams
        // Adds 16dp of right spacing on top of any existing right margin.
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin + BALDensityUtils.dpToPx(16),
            params.bottomMargin
        )
        // with several vouchers, each item takes a fraction of the screen width
        if (voucherList.size > 1)
            // With more than one voucher, each card takes 84% of the screen width, so part of the
            // next card stays in view. For example, a 1080px screen gives 907px, since 907.2 is
            // truncated. A single voucher keeps its own width.
            params.width = (BALDeviceUtils.screenWidth(activity) * 0.84).toInt()

        voucherItemView.layoutParams = params

        return WalletItemHolder(voucherItemView)
    }


}
