/*
 * Opens the payment screen from the player activity, then clears BALPayloadManager's
 * premium-required flag.
 */
package com.talvafen.panther.sdk.ui.activity

import com.talvafen.commons.managers.BALPayloadManager
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.extensions.safeNavigate

internal fun navigateToPremium(activity: BALPlayerActivity) {
    activity.navController.safeNavigate(R.id.action_to_navigation_payment)
    BALPayloadManager.requirePremium = false
}
