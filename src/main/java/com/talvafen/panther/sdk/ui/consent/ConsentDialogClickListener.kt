/*
 * One callback per consent dialog button, so close, positive and negative taps are handled
 * separately.
 */
package com.talvafen.panther.sdk.ui.consent

/**
 * Told which button of the consent dialog was tapped; the dialog dismisses itself afterwards.
 */
interface ConsentDialogClickListener {
    fun onCloseButtonClick()
    fun onPositiveButtonClick()
    fun onNegativeButtonClick()
}
