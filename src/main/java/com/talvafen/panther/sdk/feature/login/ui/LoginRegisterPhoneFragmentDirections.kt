/*
 * Typed navigation directions from the add-phone step to the payment step. They pack a single
 * enableCloseButton flag into the Bundle that the Navigation component hands to the destination.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.R

class LoginRegisterPhoneFragmentDirections private constructor() {
    data class ActionLoginAddPhoneFragmentToLoginRegisterUserPaymentFragment(
        val enableCloseButton: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_loginAddPhoneFragment_to_loginRegisterUserPaymentFragment
        /**
         * Builds a new Bundle on every read. Its key matches the one LoginRegisterProcessFragment
         * uses when it builds its own Bundle for this action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("enableCloseButton", this.enableCloseButton)
                return result
            }
    }

    companion object {
        /**
         * Omitting the argument yields enableCloseButton = false in the resulting arguments.
         */
        fun actionLoginAddPhoneFragmentToLoginRegisterUserPaymentFragment(enableCloseButton: Boolean =
                false): NavDirections = ActionLoginAddPhoneFragmentToLoginRegisterUserPaymentFragment(enableCloseButton)
    }
}
