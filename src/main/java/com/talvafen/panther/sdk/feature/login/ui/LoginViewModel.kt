/*
 * Drives sign-in, user-profile fetch and update, phone verification, account deletion and logout
 * by wrapping LoginRepository callbacks and turning their results into LiveData values. Most
 * public entry points run their request inside isBALSessionValid, with the view model passed on as
 * `model`. Login-flow outcomes go to loginResponse as VMEvent-wrapped LoginDataActions. Silent
 * refreshes go to userDataFetched, and each phone call gets its own fresh LiveData. The
 * askMoreData flag carries the server's hint from a login success into the next full user fetch,
 * and logOut chains the purchase, Google, FCM, local-data, navigation and web-cache cleanups.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.app.Application
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.managers.UserManager
import com.talvafen.commons.others.VMEvent
import com.talvafen.commons.rest.BALRestCallback
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.commons.ui.viewmodel.BALBaseViewModel
import com.talvafen.panther.sdk.feature.login.entities.LoginRedirectType
import com.talvafen.panther.sdk.feature.login.manager.BALGoogleLoginManager
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.helpers.MissingRequirementUtils
import com.talvafen.panther.sdk.managers.BALDatabaseManager
import com.talvafen.panther.sdk.managers.downloader.BALExoDownloadManager
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Calendar

class LoginViewModel(application: Application) : BALBaseViewModel(application) {
    /**
     * Shared repository instance; the session data, access timestamp and guest flag used below are
     * all read from or cleared through it.
     */
    private val repository = LoginRepository.instance

    /**
     * Posted with postValue, so callbacks may arrive on any thread; if two values are posted
     * before the main thread runs, observers only see the last one.
     */
    val loginResponse = MutableLiveData<VMEvent<LoginDataActions>>()
    val userDataFetched = MutableLiveData<Boolean>()
    /**
     * Set from onLoginSuccess and passed to the repository by fetchUserData. It is reset to false
     * only after a new-user sign-in that asked for more data.
     */
    private var askMoreData = false
    var userData: LoginUserDataResponse? = null
    var selectedDate: Calendar? = null

    fun setUserDataRegisteredFlag(registered: Boolean) {
        repository.setUserDataRegisteredFlag(registered)
    }

    fun hasAccessTime(): Boolean {
        // A timestamp of zero, or a negative one, counts as no access time recorded.
        return repository.accessTimestamp > 0
    }

    //****************************************************User Data required*********************************************************************

    @Suppress("unused")
    fun updateFcmToken() {
        // The token is null if nothing was ever stored under this key, and the null is sent as it
        // is.
        val fcmToken: String? = BALSharedPreferencesManager.getInstance()
            .sp.getString("notification_token", null)
        // A fresh response object carries only the token as a partial update body; its other
        // fields keep their default values.
        val userData = LoginUserDataResponse()
        userData.fcmToken = fcmToken
        // Sent with a null callback, so the result of the token push is never reported.
        isBALSessionValid {
            pushUserData(
                this,
                userData
            )
        }
    }

    @Suppress("unused")
    fun removeFcmToken() {
        val userData = LoginUserDataResponse()
        // An empty token is sent, and the session data is removed once that request completes (see
        // sendUserDataAndRemoveFcm).
        userData.fcmToken = ""
        isBALSessionValid {
            sendUserDataAndRemoveFcm(
                this,
                userData
            )
        }
    }

    @Suppress("unused")
    fun refreshUserData() {
        // Silent variant: results land in userDataFetched and no login-flow event is emitted,
        // unlike launchGetUserData.
        isBALSessionValid { requestUserData(this) }
    }

    fun launchGetUserData() {
        isBALSessionValid { fetchUserData(this) }
    }

    fun launchUpdateUserData(userData: LoginUserDataResponse) {
        isBALSessionValid {
            sendUserData(
                this,
                userData
            )
        }
    }

    fun updateUserSetNewPassword() {
        userData?.let {
            // Only updates the cached copy; nothing is sent to the server, and it does nothing
            // while userData is null.
            it.has_set_password = true
        }
    }

    private fun fetchUserData(model: LoginViewModel) {
        // askMoreData is read at call time, so it must already be set by the login callback before
        // this runs.
        model.repository.launchUserData(object : LoginRepository.OnUserDataResponse {
            override fun onSessionExpiredError() {
                // Hops to the main thread, clears the session, then navigates to login with the
                // SESSION_EXPIRED redirect.
                model.viewModelScope.launch(Dispatchers.Main) {
                    repository.removeSessionData()
                    model.sessionExpired()
                }
            }

            override fun onError() {
                model.loginResponse.postValue(VMEvent(LoginDataActions.ERROR_GETTING))
            }

            // A different user signed in: their data is saved and local prefs and database are
            // wiped while downloads are kept (false). Then, e.g. with askMoreData true, the flag
            // is cleared and ASK_MORE_DATA is posted; otherwise ALL_DATA_REGISTERED is posted.
            override fun onNewUserSignIn(userData: LoginUserDataResponse) {
                model.userData = userData
                UserManager.saveUser(userData)
                model.removeLocalUserData(false)
                if (model.askMoreData) {
                    model.askMoreData = false
                    model.loginResponse.postValue(VMEvent(LoginDataActions.ASK_MORE_DATA))
                } else {
                    model.loginResponse.postValue(VMEvent(LoginDataActions.ALL_DATA_REGISTERED))
                }
            }

            // Same user as before: nothing local is wiped, and ALL_DATA_REGISTERED is posted
            // whatever askMoreData holds.
            override fun onSameUserSignIn(userData: LoginUserDataResponse) {
                UserManager.saveUser(userData)
                model.userData = userData
                model.loginResponse.postValue(VMEvent(LoginDataActions.ALL_DATA_REGISTERED))
            }
        }, askMoreData)
    }

    /**
     * This is a silent refresh. Results go to userDataFetched instead of loginResponse (false on an
     * error, with userData unchanged), so no login flow events are emitted.
     */
    private fun requestUserData(model: LoginViewModel) {
        model.repository.launchUserData(object : LoginRepository.OnUserDataResponse {
            override fun onSessionExpiredError() {
                model.viewModelScope.launch(Dispatchers.Main) {
                    repository.removeSessionData()
                    model.sessionExpired()
                }
            }

            override fun onError() {
                model.userDataFetched.postValue(false)
            }
            // Unlike fetchUserData, a new user here only replaces the cached data; nothing is
            // saved or wiped.
            override fun onNewUserSignIn(userData: LoginUserDataResponse) {
                model.userData = userData
                model.userDataFetched.postValue(true)
            }

            override fun onSameUserSignIn(userData: LoginUserDataResponse) {
                model.userData = userData
                // Only the same-user path runs the missing-requirement check before reporting
                // success.
                MissingRequirementUtils.checkAllMissingRequirements(userData)
                model.userDataFetched.postValue(true)
            }
        }, false)
    }

    private fun sendUserData(
        model: LoginViewModel,
        userData: LoginUserDataResponse,
    ) {
        model.repository.launchUpdateUserData(
            userData,
            object : BALRestCallback<LoginUserDataResponse?> {
                override fun onError(errorMsg: String) {
                    model.loginResponse.postValue(VMEvent(LoginDataActions.ERROR_UPDATING))
                }

                // A null response still counts as success: nothing is saved, userData becomes null
                // and ALL_DATA_SENT is posted.
                override fun onSuccess(response: LoginUserDataResponse?) {
                    response?.let { UserManager.saveUser(it) }
                    model.userData = response

                    response?.let {
                        MissingRequirementUtils.checkAllMissingRequirements(it)
                    }
                    model.loginResponse.postValue(VMEvent(LoginDataActions.ALL_DATA_SENT))
                }
            },
        )
    }

    private fun sendUserDataAndRemoveFcm(
        model: LoginViewModel,
        userData: LoginUserDataResponse,
    ) {
        model.repository.launchUpdateUserData(
            userData,
            object : BALRestCallback<LoginUserDataResponse?> {
                // The session data is removed once the token update completes, whether it
                // succeeds or fails.
                override fun onError(errorMsg: String) {
                    model.repository.removeSessionData()
                }

                override fun onSuccess(response: LoginUserDataResponse?) {
                    model.repository.removeSessionData()
                }
            },
        )
    }

    private fun pushUserData(
        model: LoginViewModel,
        userData: LoginUserDataResponse,
    ) {
        // Fire-and-forget update used for the FCM token push.
        model.repository.launchUpdateUserData(userData, null)
    }

    //****************************************************Push require data*********************************************************************
    @Suppress("unused")
    fun launchLogin(
        accessToken: String,
        loginMethod: String,
    ) {
        repository.launchLogin(
            accessToken,
            loginMethod,
            object : LoginRepository.OnLoginResponse {
                override fun onLoginError() {
                    loginResponse.postValue(VMEvent(LoginDataActions.ERROR))
                }

                // The token is pushed and askMoreData is stored before launchGetUserData, because
                // fetchUserData reads the flag when it is called.
                override fun onLoginSuccess(askMoreUserData: Boolean) {
                    updateFcmToken()
                    askMoreData = askMoreUserData
                    launchGetUserData()
                }
            },
        )
    }

    fun launchLoginGuest(androidId: String) {
        repository.launchLoginGuest(
            androidId,
            object : LoginRepository.OnLoginResponse {
                override fun onLoginError() {
                    loginResponse.postValue(VMEvent(LoginDataActions.ERROR))
                }

                override fun onLoginSuccess(askMoreUserData: Boolean) {
                    updateFcmToken()
                    askMoreData = askMoreUserData
                    // ALL_DATA_REGISTERED is posted at once, and the following fetch may post a
                    // second action; with postValue, observers may see only the later one.
                    loginResponse.postValue(VMEvent(LoginDataActions.ALL_DATA_REGISTERED))

                    launchGetUserData()
                }
            },
        )
    }

    /**
     * Each call returns a new LiveData that turns true on success and false on error, so the
     * caller must observe the returned instance.
     */
    fun launchPhoneVerification(): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        isBALSessionValid { requestPhoneVerification(this, data) }
        return data
    }

    fun launchPhoneVerificationCode(code: String): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        isBALSessionValid { verifyPhoneCode(this, code, data) }
        return data
    }

    fun launchDeletePhone(): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        isBALSessionValid { deletePhoneNumber(this, data) }
        return data
    }

    private fun requestPhoneVerification(
        model: LoginViewModel,
        data: MutableLiveData<Boolean>,
    ) {
        model.repository.launchPhoneVerification(object : BALRestCallback<Any?> {
            override fun onError(errorMsg: String) {
                data.postValue(false)
            }

            override fun onSuccess(response: Any?) {
                data.postValue(true)
            }
        })
    }

    private fun verifyPhoneCode(
        model: LoginViewModel,
        code: String,
        data: MutableLiveData<Boolean>,
    ) {
        model.repository.launchPhoneVerificationCode(code, object : BALRestCallback<Any?> {
            override fun onError(errorMsg: String) {
                data.postValue(false)
            }

            override fun onSuccess(response: Any?) {
                data.postValue(true)
            }
        })
    }

    @Suppress("unused")
    fun isGuestUser(): Boolean {
        return repository.isGuestUser
    }

    private fun deletePhoneNumber(
        model: LoginViewModel,
        data: MutableLiveData<Boolean>,
    ) {
        model.repository.launchDeletePhoneNumber(object : BALRestCallback<Any?> {
            override fun onError(errorMsg: String) {
                data.postValue(false)
            }

            override fun onSuccess(response: Any?) {
                // After a successful delete, the cached phone data is cleared locally rather than
                // re-fetched.
                model.userData?.phoneNumber = ""
                model.userData?.phoneVerified = false
                data.postValue(true)
            }
        })
    }

    //****************************************************Delete require data*********************************************************************
    fun launchDeleteUserData() {
        isBALSessionValid { deleteUserDataRemote(this) }
    }

    private fun deleteUserDataRemote(model: LoginViewModel) {
        model.repository.launchDeleteUserData(object : BALRestCallback<Any?> {
            override fun onError(errorMsg: String) {
                model.loginResponse.postValue(VMEvent(LoginDataActions.ERROR))
            }

            override fun onSuccess(response: Any?) {
                // Order: the deletion event is posted first, then revokeAccessAndLogOut signs out,
                // wipes local data and navigates, and finally every shared preference is cleared.
                model.loginResponse.postValue(VMEvent((LoginDataActions.ALL_DATA_DELETED)))

                model.revokeAccessAndLogOut()

                model.clearPrefs()
            }
        })
    }

    @Suppress("unused")
    fun revokeAccessAndLogOut() {
        BALGoogleLoginManager.getInstance().revokeAccess()
        // Positional flags: Google sign-out yes, navigate yes, remove FCM no, remove local data
        // yes, keep purchases no.
        logOut(true, true, false, true, false)
    }

    /**
     * keepPurchases: Active purchases are not logged out.
     * */
    @Suppress("MemberVisibilityCanBePrivate")
    fun logOut(
        signOutGoogle: Boolean = true,
        navigateToLogin: Boolean = true,
        removeFCM: Boolean = true,
        removeLocalData: Boolean = false,
        keepPurchases: Boolean = false
    ) {
        // The RevenueCat logout runs only when payments are allowed and purchases are not kept.
        // Any exception is logged and swallowed, so the remaining logout steps still run.
        if (BALPlayer.paymentAllowed?.isPaymentAllowed == true && !keepPurchases) {
            try {
                if (Purchases.isConfigured) {
                    Purchases.sharedInstance.logOut()
                    Timber.d("✅ RevenueCat logout successful")
                } else {
                    Timber.w("⚠️ RevenueCat not configured - skipping logout")
                }
            } catch (e: Exception) {
                Timber.e(e, "❌ RevenueCat logout error: ${e.message}")
            }
        }
        // The Google sign-out, FCM removal (which also clears session data after its request),
        // local-data wipe including downloads, and navigation each run only when their flag is
        // set.
        if (signOutGoogle) {
            googleSignOut()
        }
        if (removeFCM) {
            removeFcmToken()
        }
        if (removeLocalData) {
            removeLocalUserData(true)
        }
        if (navigateToLogin) {
            navigate2Login()
        }
        // Runs on every logout, whatever the flags.
        clearQuantyooWebCache()
    }

    private fun clearPrefs() {
        BALSharedPreferencesManager.getInstance().clear()
    }

    /**
     * Removes three preference keys and clears the database. New-user sign-in passes false here so
     * downloaded media survive.
     */
    fun removeLocalUserData(removeDownloads: Boolean = true) {
        BALSharedPreferencesManager.getInstance().edit().remove("login_user_id").apply()
        BALSharedPreferencesManager.getInstance().edit().remove("ask_record_audio").apply()

        BALSharedPreferencesManager.getInstance().edit()
            .remove("login_notifications_enabled").apply()
        BALDatabaseManager.clearAll(getApplication(), true)
        if (removeDownloads) BALExoDownloadManager.instance(getApplication()).removeAllExoDownload()
    }

    @Suppress("unused")
    enum class LoginDataActions {
        ALL_DATA_REGISTERED, ALL_DATA_SENT, ALL_DATA_DELETED, ASK_MORE_DATA,
        ERROR, ERROR_GETTING, ERROR_UPDATING
    }

    fun clearQuantyooWebCache() {
        // Returns early when the login URL holds the literal text "null"; no web data is cleared
        // in that case.
        if (BALPlayer.quantyooLoginUrl == "null") return
        WebStorage.getInstance().deleteAllData()
        val cookieManager = CookieManager.getInstance()
        // Both removals are started with a null callback and then flushed; the per-domain pass
        // below expires any cookie that getCookie still returns.
        cookieManager.removeSessionCookies(null)
        cookieManager.removeAllCookies(null)
        cookieManager.flush()
        val domain = "https://portal.example"
        // getCookie gives null or a list like "a=1; b=2". That splits into "a=1" and " b=2", the
        // trimmed names a and b are taken, and each is reset with an empty value and an expiry at
        // the 1970 epoch.
        val cookieString = cookieManager.getCookie(domain)
        if (cookieString != null) {
            // Expire every remaining cookie of the domain by name
            val cookies = cookieString.split(";").toTypedArray()
            for (cookie in cookies) {
                val cookieName = cookie.split("=").toTypedArray()[0].trim()
                val expiredCookie = "$cookieName=; Expires=Thu, 01 Jan 1970 00:00:00 GMT; Domain=portal.example; Path=/"
                cookieManager.setCookie(domain, expiredCookie)
            }
        }
        // Flushes again so the expired cookies are written to persistent storage.
        cookieManager.flush()
    }

    private fun sessionExpired(){
        // Same login navigation as logout, but tagged SESSION_EXPIRED.
        navigate2Login(LoginRedirectType.SESSION_EXPIRED)
    }

    fun googleSignOut(){
        BALGoogleLoginManager.getInstance().signOut()
    }

}
