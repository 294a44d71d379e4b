/*
 * Shows a bottom sheet that promotes the premium subscription, with a title, a subtitle, a
 * vertical list of benefits and a button that leads to the payment screen. binding() inflates the
 * layout and stores it in the lateinit field. configureView and bindPremiumBenefits read that
 * field, so they throw if they run before binding(). The texts and benefit list come from
 * BALPlayer, and the titles fall back to bundled string resources.
 */
package com.talvafen.panther.sdk.payment.ui

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseBottomSheetDialogFragment
import com.talvafen.panther.sdk.databinding.FragmentPaymentSheetDialogBinding
import com.talvafen.panther.sdk.extensions.visible

class PaymentSheetDialogFragment : BALBaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentPaymentSheetDialogBinding
    private lateinit var premiumBenefitsAdapter: PremiumSubscriptionsOptionsAdapter

    override fun binding(): ViewBinding {
        // The layout is inflated without being attached to containerGroup. The same instance is
        // kept in the field so that later methods can reach its typed views.
        return FragmentPaymentSheetDialogBinding.inflate(layoutInflater, containerGroup, false).also {
            binding = it
        }
    }

    override fun configureView() {
        super.configureView()
        binding.learnMoreButtonId.setOnClickListener {
            dismiss()
            findNavController().navigate(com.talvafen.panther.sdk.R.id.action_to_navigation_payment)
        }

        bindPremiumBenefits()
    }

    fun bindPremiumBenefits() {
        binding.apply {
            this.demoPremiumLayoutId.paymentScreenForRegisteredUserId.visible()
            this.demoPremiumLayoutId.premiumBenefitRecyclerViewId.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            this.demoPremiumLayoutId.premiumBenefitRecyclerViewId.setHasFixedSize(true)

            // ifEmpty falls back only when the configured text is empty. For example, a BALPlayer
            // title of "" shows the promotion_subscription_title resource, and any other value is
            // shown as it is.
            this.premiumBenefitTitle.text = BALPlayer.premiumBenefitTitle.ifEmpty { getString(com.talvafen.commons.R.string.promotion_subscription_title) }
            this.premiumBenefitSubtitle.text = BALPlayer.premiumBenefitSubitle.ifEmpty { getString(com.talvafen.commons.R.string.promotion_subscription_description) }

            // Each call builds a new adapter from the current premiumSubscriptionBenefit list and
            // replaces whatever adapter the RecyclerView had.
            premiumBenefitsAdapter = PremiumSubscriptionsOptionsAdapter(benefitList = BALPlayer.premiumSubscriptionBenefit)
            this.demoPremiumLayoutId.premiumBenefitRecyclerViewId.adapter = premiumBenefitsAdapter
        }
    }
}
