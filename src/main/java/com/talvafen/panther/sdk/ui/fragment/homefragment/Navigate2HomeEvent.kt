package com.talvafen.panther.sdk.ui.fragment.homefragment

/**
 * Asks the player activity to show the home screen. afterRegistration is true when posted at the
 * end of the register process (user data, phone or payment step), false after a plain login,
 * onboarding or email verification.
 */
data class Navigate2HomeEvent(val afterRegistration: Boolean = false)
