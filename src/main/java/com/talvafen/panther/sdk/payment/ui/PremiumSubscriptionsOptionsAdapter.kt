/*
 * Shows a list of benefit strings in a RecyclerView, one row per string. Each row is inflated from
 * PremiumBenefitItemBinding. An empty list produces no rows. The last row hides its separator
 * line.
 */
package com.talvafen.panther.sdk.payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.panther.sdk.databinding.PremiumBenefitItemBinding
import com.talvafen.panther.sdk.extensions.gone

class PremiumSubscriptionsOptionsAdapter (
    private val benefitList: List<String>
) : RecyclerView.Adapter<PremiumSubscriptionsOptionsAdapter.ViewHolder>(){
    override fun getItemCount(): Int {
        return benefitList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val benefit = benefitList[position]
        holder.benefitItem.text = benefit
        // For a list of three benefits, position 2 is the last, so its separator is set to gone
        // and no line trails the final benefit.
        if(position == benefitList.size-1){
            holder.premiumBenefitLineSeparator.gone()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(PremiumBenefitItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The holder looks up the text view and the separator once, when it is created, so binding
     * only sets their state.
     */
    class ViewHolder(
        val binding: PremiumBenefitItemBinding
    ) : RecyclerView.ViewHolder(binding.root){
        val benefitItem = binding.premiumBenefitItemId
        val premiumBenefitLineSeparator = binding.premiumBenefitLineSeparatorId
    }
}
