/*
 * Checks the session as a coroutine before running a suspend callback. isBallSessionValidSuspend
 * finds the access expiry in LoginRepository or shared preferences, then runs the callback, awaits
 * a token refresh first, or goes to login. The refresh result counts only when it is a Success,
 * and cancellation is passed through unchanged. navigate2LoginSuspend moves to Dispatchers.Main
 * before touching the player, the mini player and EventBus, so callers may be on any dispatcher.
 */
package com.talvafen.panther.sdk.commons.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.rest.Success
import com.talvafen.panther.sdk.feature.login.entities.LoginRedirectType
import com.talvafen.panther.sdk.feature.login.entities.Navigate2LoginEvent
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

open class BaseViewModel : ViewModel() {

    /**
     * Any non-Success response is treated as an expired session; an exception from the refresh call
     * also goes to login, but without a redirect type.
     */
    private suspend fun launchRefreshTokenSuspend(function: (suspend () -> Unit)? = null) {
        val response = try {
            LoginRepository.instance.refreshToken()
        } catch (exception: CancellationException) {
            // Cancellation is rethrown before the generic catch, so a cancelled coroutine is not
            // mistaken for a failed refresh and sent to login.
            throw exception
        } catch (exception: Exception) {
            navigate2LoginSuspend()
            return
        }
        if (response is Success<*>) {
            function?.invoke()
        } else {
            navigate2LoginSuspend(LoginRedirectType.SESSION_EXPIRED)
        }
    }

    suspend fun isBallSessionValidSuspend(function: (suspend () -> Unit)? = null) {
        // Treat the token as expired when it runs out within the next three seconds
        val currentSeconds: Long = System.currentTimeMillis() + 3000
        var tokenExpiredAccessSeconds = LoginRepository.instance.accessTimestamp

        // A 0 both in memory and in preferences means no session was stored. Login opens with a
        // null redirect type, and the function is never invoked.
        if (tokenExpiredAccessSeconds == 0L) {
            tokenExpiredAccessSeconds = BALSharedPreferencesManager.instance.sp.getLong(
                "login_expired_access", 0L
            )
            if (tokenExpiredAccessSeconds == 0L) {
                navigate2LoginSuspend()
                return
            }
        }

        val isDeviceActive = BALPlayerManager.instance.isDeviceConnected()
        // With now at 5000, the threshold is 8000. An expiry of 7000 is refreshed first when a
        // device is connected, and 9000 runs the function straight away. When no device is
        // connected, the function runs without a refresh.
        if (currentSeconds >= tokenExpiredAccessSeconds && isDeviceActive) {
            launchRefreshTokenSuspend(function)
        } else {
            function?.invoke()
        }
    }

    suspend fun navigate2LoginSuspend(type: LoginRedirectType? = null) {
        withContext(Dispatchers.Main) {
            BALPlayerManager.instance.pantherPlayerService?.stop()
            BALMiniPlayerManager.instance.removeMiniPlayer()
            EventBus.getDefault().post(Navigate2LoginEvent(type))
        }
    }
}
