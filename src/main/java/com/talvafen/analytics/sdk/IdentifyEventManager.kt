/*
 * Turns every identity-related change into one identify call to RudderstackAnalyticsManager, using
 * whatever user UserManager holds at that moment. Callers pass a Trigger, but only the log line
 * changes with it. The order of a call relative to clearing the stored user therefore decides
 * whose traits are sent.
 */
package com.talvafen.analytics.sdk

import com.talvafen.commons.managers.UserManager

import timber.log.Timber

/**
 * Sends the Rudderstack identify call whenever the user's identity, profile or consent changes.
 */
object IdentifyEventManager {

    /**
     * What changed; it is only logged, every trigger sends the same identify call.
     */
    enum class Trigger {
        LOGIN,
        PROFILE_UPDATE,
        PHONE_VERIFICATION,
        CONSENT_CHANGE,
        LOGOUT,
        ACCOUNT_DELETION
    }

    /**
     * Identifies the stored user, whose traits carry the current consent value; without a stored
     * user the identify is anonymous. Logout and account deletion trigger it before the stored
     * user is removed, so the last traits still belong to that user.
     */
    fun triggerIdentify(trigger: Trigger) {
        Timber.d("Identify triggered by $trigger")
        RudderstackAnalyticsManager.identify(UserManager.user)
    }
}
