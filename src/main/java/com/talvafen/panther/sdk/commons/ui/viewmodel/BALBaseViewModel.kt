/*
 * Runs a caller's callback only while the login session is usable. isBALSessionValid reads the
 * access expiry from LoginRepository, falling back to the persisted copy in shared preferences. It
 * then runs the callback, refreshes the token first, or sends the user to login. Because the
 * refresh reports back through a listener, the callback runs only after onRefreshSuccess.
 */
package com.talvafen.panther.sdk.commons.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.feature.login.entities.LoginRedirectType
import com.talvafen.panther.sdk.feature.login.entities.Navigate2LoginEvent
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import org.greenrobot.eventbus.EventBus

open class BALBaseViewModel(application: Application): AndroidViewModel(application) {

    fun isBALSessionValid(function: (() -> Unit)? = null) {
        // Treat the token as expired when it runs out within the next three seconds
        val currentSeconds: Long = System.currentTimeMillis() + 3000
        var tokenExpiredAccessSeconds = LoginRepository.instance.accessTimestamp

        // An in-memory value of 0 means no expiry is held, so the stored entry is read. If that is
        // also 0, login opens with no redirect type and the function never runs.
        if (tokenExpiredAccessSeconds == 0L) {
            tokenExpiredAccessSeconds = BALSharedPreferencesManager.instance.sp.getLong(
                "login_expired_access", 0
            )
            if (tokenExpiredAccessSeconds == 0L) {
                navigate2Login()
                return
            }
        }

        val isDeviceActive = BALPlayerManager.instance.isDeviceConnected()
        // With now at 5000, the threshold is 8000. An expiry of 7000 triggers a refresh when a
        // device is connected, while 9000 runs the function directly. When no device is connected,
        // the function runs without a refresh.
        if (currentSeconds >= tokenExpiredAccessSeconds && isDeviceActive) {
            launchRefreshToken(function)
        } else {
            function?.invoke()
        }
    }

    fun launchRefreshToken(function: (() -> Unit)? = null) {
        LoginRepository.instance.refreshToken(
            object : LoginRepository.OnRefreshTokenResponse {
                override fun onRefreshError() {
                    navigate2Login(LoginRedirectType.SESSION_EXPIRED)
                }

                override fun onRefreshSuccess() {
                    function?.invoke()
                }
            }
        )
    }

    fun navigate2Login(type: LoginRedirectType? = null) {
        // The player service may be null, in which case only the mini player is removed and the
        // event is posted.
        BALPlayerManager.instance.pantherPlayerService?.stop()
        BALMiniPlayerManager.instance.removeMiniPlayer()
        EventBus.getDefault().post(Navigate2LoginEvent(type))
    }

}
