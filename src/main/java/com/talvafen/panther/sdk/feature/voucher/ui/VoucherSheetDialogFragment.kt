/*
 * Shows one voucher in a bottom sheet, with a button that closes the sheet and opens the wallet.
 * binding() inflates the layout and stores it in the binding field, which configureView and
 * bindVoucher then read, so binding() must run before either of them. The voucher must be assigned
 * before configureView runs for it to be shown.
 */
package com.talvafen.panther.sdk.feature.voucher.ui

import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseBottomSheetDialogFragment
import com.talvafen.panther.sdk.databinding.FragmentSheetVoucherBinding
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherModel

class VoucherSheetDialogFragment : BALBaseBottomSheetDialogFragment() {

    lateinit var binding: FragmentSheetVoucherBinding
    lateinit var voucher: VoucherModel

    override fun binding(): ViewBinding {
        binding = FragmentSheetVoucherBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()
        // This guard avoids an UninitializedPropertyAccessException when no voucher was set, in
        // which case the voucher view is left unfilled. bindVoucher has no such check, so calling
        // it directly requires the voucher to be assigned first.
        if (::voucher.isInitialized) {
            bindVoucher()
        }

        binding.goWalletBtn.setOnClickListener {
            dismiss()
            findNavController().safeNavigate(R.id.action_to_navigation_wallet)
        }
    }

    fun bindVoucher() {
        binding.voucherView.apply {
            setupId(voucher.id)
            setupBrandName(voucher.brandName)
            setupTitle(voucher.title)
            setupSubtitle(voucher.subtitle)
            setupLogo(voucher.logoUrl)
            setupColor(voucher.color)
            // All four timing values are passed together, and the voucher view receives the
            // activation state alongside them.
            setupExpirationTime(
                voucher.activated,
                voucher.userReceivedTime,
                voucher.userExpiry,
                voucher.activationExpiry
            )
        }
    }
}
