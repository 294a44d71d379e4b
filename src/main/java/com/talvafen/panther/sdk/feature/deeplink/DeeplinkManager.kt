/*
 * Creates share links and resolves deeplink URLs through Retrofit calls started on IO coroutines,
 * and reports results through callbacks. Before a link is resolved, ensureValidSession reads the
 * access expiry from LoginRepository or shared preferences. If the token is within three seconds
 * of expiry and the device is connected, it refreshes the token first; otherwise it runs the work
 * at once. A 401 on the first fetch triggers one token refresh and a single retry. A failed
 * refresh or a missing expiry stops playback, removes the mini player and posts a login event on
 * EventBus.
 */
package com.talvafen.panther.sdk.feature.deeplink

import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.feature.login.entities.LoginRedirectType
import com.talvafen.panther.sdk.feature.login.entities.Navigate2LoginEvent
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object DeeplinkManager {

    /**
     * Posts the data to the deeplink domain plus "/s/" without any session check. onSuccess gets
     * share_link, which can still be null. onFailed covers network failure, a non-2xx status and
     * an empty body.
     */
    fun generateShareLink(deeplinkData: DeeplinkData, onSuccess: (String?) -> Unit, onFailed: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val deeplinkRepository = DeeplinkRepository()
            val body = DeeplinkBody(deeplinkData)
            deeplinkRepository.getShareLink(
                BALPlayer.getDeeplinkDomain() + "/s/", body
            )
                .enqueue(object : Callback<DeeplinkResponseModel> {
                    override fun onFailure(call: Call<DeeplinkResponseModel>, t: Throwable) {
                        onFailed.invoke()
                    }

                    override fun onResponse(
                        call: Call<DeeplinkResponseModel>,
                        response: Response<DeeplinkResponseModel>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            val deeplinkResponseModel = response.body()
                            onSuccess.invoke(deeplinkResponseModel?.shareLink)
                        } else {
                            onFailed.invoke()
                        }
                    }
                })
        }
    }

    /**
     * onSuccess is called only when a response body arrives. Network failures and non-401 errors
     * produce no callback at all.
     */
    fun getDeeplinkData(url: String, onSuccess: (DeeplinkData?) -> Unit) {
        ensureValidSession {
            launchDeeplinkFetch(url, onSuccess)
        }
    }

    private fun launchDeeplinkFetch(
        url: String,
        onSuccess: (DeeplinkData?) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val deeplinkRepository = DeeplinkRepository()
            deeplinkRepository.getDeeplinkData(url)
                .enqueue(object : Callback<DeeplinkResponseModel> {
                    override fun onFailure(call: Call<DeeplinkResponseModel>, t: Throwable) {
                    }

                    override fun onResponse(
                        call: Call<DeeplinkResponseModel>, response: Response<DeeplinkResponseModel>
                    ) {
                        if (response.isSuccessful && response.body() != null) {
                            val deeplinkResponseModel = response.body()
                            onSuccess.invoke(deeplinkResponseModel?.deeplinkData)
                        } else if (response.code() == 401) {
                            launchRefreshToken {
                                refetchDeeplinkData(url, onSuccess)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Checks the session again before retrying. Every non-successful outcome is dropped silently.
     */
    private fun refetchDeeplinkData(
        url: String,
        onSuccess: (DeeplinkData?) -> Unit
    ) {
        ensureValidSession {
            GlobalScope.launch(Dispatchers.IO) {
                DeeplinkRepository().getDeeplinkData(url)
                    .enqueue(object : Callback<DeeplinkResponseModel> {
                        override fun onFailure(call: Call<DeeplinkResponseModel>, t: Throwable) {
                        }

                        override fun onResponse(
                            call: Call<DeeplinkResponseModel>, response: Response<DeeplinkResponseModel>
                        ) {
                            if (response.isSuccessful && response.body() != null) {
                                onSuccess.invoke(response.body()?.deeplinkData)
                            }
                        }
                    })
            }
        }
    }

    /**
     * The function runs only after a successful refresh. A refresh error sends the user to login
     * with SESSION_EXPIRED instead.
     */
    private fun launchRefreshToken(function: (() -> Unit)? = null) {
        LoginRepository.instance.refreshToken(object : LoginRepository.OnRefreshTokenResponse {
            override fun onRefreshError() {
                navigateToLogin(LoginRedirectType.SESSION_EXPIRED)
            }

            override fun onRefreshSuccess() {
                function?.invoke()
            }
        })
    }

    /**
     * Example: expiry 10,000 ms and current time 7,500 ms gives now = 10,500 ≥ 10,000, so the
     * token is refreshed before the function runs.
     */
    fun ensureValidSession(function: (() -> Unit)? = null) {
        // Refresh ahead of time when the token expires within the next three seconds
        val now = System.currentTimeMillis() + 3 * 1000
        var expireTimeStamp = LoginRepository.instance.accessTimestamp
        // Zero means no in-memory expiry, so the stored value is used. If that is also zero there
        // is no session: login opens without a redirect type and the function is never run.
        if (expireTimeStamp == 0L) {
            expireTimeStamp = BALSharedPreferencesManager.getInstance().sp
                .getLong("login_expired_access", 0)
            if (expireTimeStamp == 0L) {
                navigateToLogin()
                return
            }
        }
        val isDeviceConnected = BALPlayerManager.getInstance().isDeviceConnected
        // When the device is not connected, the function runs even if the token has already
        // expired.
        if (now >= expireTimeStamp && isDeviceConnected) {
            launchRefreshToken(function)
        } else {
            function?.invoke()
        }
    }

    /**
     * Stops the player service if one exists and removes the mini player before the login event is
     * posted.
     */
    fun navigateToLogin(redirectType: LoginRedirectType? = null) {

        BALPlayerManager.getInstance().pantherPlayerService?.stop()
        BALMiniPlayerManager.getInstance().removeMiniPlayer()

        EventBus.getDefault()
            .post(Navigate2LoginEvent(redirectType))
    }
}
