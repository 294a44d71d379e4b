/*
 * Decides whether a mixer click may proceed and keeps the user-mixing flag both in memory and in
 * shared preferences. Unlocked users get the supplied callback. Other users cause a
 * LockElementEvent carrying the payment permission and the mapped mixer item type. saveUserMixing
 * stores the server config, and setUserMixingFromPreference reloads the stored flag.
 */
package com.talvafen.panther.sdk.feature.mixer

import com.talvafen.commons.api.pojo.response.timeline.ConfigResponse
import com.talvafen.commons.events.LockElementEvent
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.options.UserTypeUtils

import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus

object BALMixerManager {
    @JvmField
    val userMixing = AtomicBoolean(false)

    fun handleMixerClick(
        mixerUnlockedClicked: (() -> Unit)
    ) {
        val userType = BALSharedPreferencesManager.getInstance().sp.getString("user_type", "")
        val mixerUserType = BALSharedPreferencesManager.getInstance().sp.getString("mixer_user_type", "")

        if (UserTypeUtils.isItemUnlocked(userType, mixerUserType)) {
            mixerUnlockedClicked.invoke()
        } else {
            EventBus.getDefault().post(
                LockElementEvent(
                    BALPlayer.paymentAllowed?.isPaymentAllowed == true,
                    UserTypeUtils.mapItemType(mixerUserType ?: ""),
                    userType,
                    mixerUserType,
                    true,
                    Payload.CreateMixPayload
                )
            )
        }
    }

    fun isUserMixingEnabled() = userMixing.get()

    fun saveUserMixing(response: ConfigResponse) {
        userMixing.set(response.userMixingEnabled)
        BALSharedPreferencesManager.getInstance().saveBoolean("user_mixer_enabled", response.userMixingEnabled)
        // A null access level is stored as an empty string.
        BALSharedPreferencesManager.applyString("mixer_user_type", response.mixerAccessLevel.orEmpty())
    }

    fun setUserMixingFromPreference() {
        userMixing.set(BALSharedPreferencesManager.getInstance().sp.getBoolean("user_mixer_enabled", false))
    }
}
