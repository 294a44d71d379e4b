/*
 * Shows payment options as RecyclerView rows and reports a tapped row to a listener. Each bind
 * builds the row title from the configured subscription names or from string resources. The
 * subtitle comes from the trial period, or else from the billing period. The price comes from a
 * formatted resource string. A click passes the row's position, title and price to
 * SelectedPaymentOptionListener, then forces every row to rebind.
 */
package com.talvafen.panther.sdk.payment.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.R
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.databinding.PaymentOptionItemBinding
import com.talvafen.panther.sdk.extensions.getTrialPeriodString

class PaymentOptionsAdapter(
    private val context: Context,
    private val paymentOptionLists: List<PaymentPackagesViewData>,
    private val selectedPaymentOptionListener: SelectedPaymentOptionListener
) : RecyclerView.Adapter<PaymentOptionsAdapter.ViewHolder>() {

    /**
     * Receives the tapped position, the same title the row shows, and the raw price value.
     */
    interface SelectedPaymentOptionListener {
        fun onPaymentClicked(position: Int, paymentOptionName: String, priceValue: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = PaymentOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val listItem = paymentOptionLists[position]

        val paymentOptionName = mapPaymentTypeToString(
            context,
            listItem.type,
            BALPlayer.paymentAllowed?.monthlySubscriptionName,
            BALPlayer.paymentAllowed?.yearlySubscriptionName
        )
        // Default subtitle by billing period; types other than MONTHLY and ANNUAL get an empty
        // one.
        val periodOption = when (listItem.type) {
            PaymentType.MONTHLY -> context.getString(R.string.subscription_monthly_subtitle)
            PaymentType.ANNUAL -> context.getString(R.string.subscription_yearly_subtitle)
            else -> ""
        }

        holder.binding.titleItemAppName.text = paymentOptionName
        // A non-empty trial period text replaces the default subtitle
        val trialPeriod =
            if (listItem.trialDuration.isNotEmpty()) listItem.trialDuration.getTrialPeriodString(context) else ""
        holder.binding.paymentSubtitleLbl.text = trialPeriod.ifEmpty { periodOption }
        // The price value is inserted into the payment_option_value_item format string.
        holder.binding.paymentOptionTextId.text =
            context.getString(R.string.payment_option_value_item, paymentOptionLists[position].priceValue)
        holder.binding.paymentOptionRootId.setOnClickListener(createClickListener(position))

    }


    /**
     * The position is captured at bind time, but the title and price are read again when the click
     * happens.
     */
    private fun createClickListener(position: Int) = View.OnClickListener {
        selectedPaymentOptionListener.onPaymentClicked(
            position,
            mapPaymentTypeToString(
                context,
                paymentOptionLists[position].type,
                BALPlayer.paymentAllowed?.monthlySubscriptionName,
                BALPlayer.paymentAllowed?.yearlySubscriptionName
            ),
            paymentOptionLists[position].priceValue
        )
        // Rebinds every row after the listener returns, so all rows re-read their names and
        // prices.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = paymentOptionLists.size


    class ViewHolder(val binding: PaymentOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
