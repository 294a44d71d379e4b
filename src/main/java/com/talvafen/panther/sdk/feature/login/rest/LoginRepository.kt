/*
 * Keeps the app's login session by calling the backend's login, guest login, user data, token
 * refresh, profile update, account deletion and phone endpoints through Retrofit, and reports each
 * result asynchronously through the nested listener interfaces or BALRestCallback. Tokens live
 * both in memory fields and in shared preferences: saveAccessData writes them, computes the expiry
 * from the JWT and installs the Authorization header on BALNetworkModule, while setupUserData
 * reloads the stored values into the fields when the app starts. release clears only the memory
 * state and the header, and removeSessionData also deletes the stored session keys. A 401 from the
 * user endpoint triggers one token refresh and one retry. The suspend refreshToken returns an
 * ApiResult instead of using a listener, and a lazily created shared instance is exposed through
 * instance.
 */
package com.talvafen.panther.sdk.feature.login.rest

import android.content.Context
import com.auth0.android.jwt.JWT
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.analytics.sdk.IdentifyEventManager
import com.talvafen.analytics.sdk.IdentifyEventManager.Trigger
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.managers.UserManager
import com.talvafen.commons.managers.UserSyncManager
import com.talvafen.commons.rest.ApiResult
import com.talvafen.commons.rest.BALBaseRepository
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.BALRestCallback
import com.talvafen.commons.rest.BALRestErrorManager
import com.talvafen.commons.rest.Error
import com.talvafen.commons.rest.Success
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.feature.login.AutoGuestLoginManager
import com.talvafen.panther.sdk.feature.login.entities.LoginModel
import com.talvafen.panther.sdk.feature.login.entities.LoginPhoneVerificationCodeIn
import com.talvafen.panther.sdk.feature.login.entities.LoginRedirectType
import com.talvafen.panther.sdk.feature.login.entities.LoginResponse
import com.talvafen.panther.sdk.feature.login.entities.Navigate2LoginEvent
import com.talvafen.panther.sdk.feature.login.entities.RefreshAccessModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every network method enqueues its call and returns at once, so the fields below change later on
 * Retrofit's callback thread, not before the caller's next line.
 */
class LoginRepository : BALBaseRepository() {
    /**
     * Created once per repository from the shared Retrofit instance, so each request uses that
     * instance's configured client and headers.
     */
    private val api: LoginApi = BALNetworkModule.getRetrofitInstance().create(
        LoginApi::class.java
    )
    /**
     * An empty string means no token; hasValidSession needs both this and refreshToken to be
     * non-empty.
     */
    var accessToken: String = ""
    var refreshToken: String = ""
    /**
     * Access token expiry in epoch milliseconds taken from the JWT, or 0 when it is unknown.
     */
    var accessTimestamp: Long = 0
    /**
     * Changed only when saveAccessData gets a non-null guest flag, by setupUserData, or reset to
     * false by release.
     */
    var isGuestUser: Boolean = false

    interface OnLoginResponse {
        /**
         * isNewSignUp comes from the response's newSignUp, with true used when the server omits
         * it.
         */
        fun onLoginSuccess(isNewSignUp: Boolean)

        fun onLoginError()
    }

    interface OnUserDataResponse {
        /**
         * Chosen when the response's user differs from the stored login_user_id, or whenever the
         * call came from 2FA.
         */
        fun onNewUserSignIn(userData: LoginUserDataResponse)

        fun onSameUserSignIn(userData: LoginUserDataResponse)

        /**
         * Sent on a 401 that the error manager classifies as "user not found"; no refresh is
         * attempted in that case.
         */
        fun onSessionExpiredError()

        fun onError()
    }

    interface OnLoginGuestResponse {
        fun onLoginAsGuestSuccess()
        fun onLoginAsGuestError()
    }

    interface OnQuantyooUpdateResponse {
        fun onUpdateSuccess()

        fun onUpdateError()
    }

    interface OnRefreshTokenResponse {
        fun onRefreshSuccess()

        /**
         * By the time this fires, release has already cleared the in-memory tokens and the
         * Authorization header.
         */
        fun onRefreshError()

        /** The refresh got no answer; the session is kept. */
        fun onRefreshNetworkError() {}
    }

    /**
     * The URL carries the login method as a path segment, so loginMethod "email" gives appGroup +
     * "/social/email/login/".
     */
    fun launchLogin(userId: String, loginMethod: String, callback: OnLoginResponse) {
        val url: String = BALEndPoints.appGroup + "/social/" + loginMethod + "/login/"
        val model: LoginModel = LoginModel(userId)
        api.login(url, model).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    val loginResponse = response.body()!!
                    // Passing false marks the stored session as a non-guest one, replacing any
                    // earlier guest flag.
                    saveAccessData(loginResponse, false)
                    setUserDataRegisteredFlag(true)
                    callback.onLoginSuccess(loginResponse.newSignUp ?: true)
                } else {
                    // Reached for any non-2xx code or an empty body; onFailure below handles
                    // transport and conversion failures the same way.
                    callback.onLoginError()
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                callback.onLoginError()
            }
        })
    }

    /**
     * The device's Android ID stands as the guest identity, so the same device gets the same guest
     * account request each time.
     */
    fun launchLoginGuest(androidId: String, callback: OnLoginResponse) {
        val url: String =
            BALEndPoints.appGroup + "/social/guest/login/"
        val model = LoginModel(androidId)
        api.loginGuest(url, model).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    val loginResponse = response.body()!!
                    saveAccessData(loginResponse, true)
                    // Stores user id -1 (the same value getUserId returns when nothing is stored),
                    // the "guest_users" type and notifications enabled, and sets the analytics
                    // user id to -1.
                    saveUserSettings(-1, true, true, "guest_users")
                    setUserDataRegisteredFlag(true)
                    callback.onLoginSuccess(loginResponse.newSignUp ?: true)
                } else {
                    callback.onLoginError()
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                callback.onLoginError()
            }
        })
    }

    /**
     * Callers leave retried false; it is set to true only by the recursive call after a refresh,
     * which caps the retry at one.
     */
    fun launchUserData(callback: OnUserDataResponse, isFrom2FA: Boolean, retried: Boolean = false) {
        val url: String = BALEndPoints.appGroup + "/user/"
        api.userData(url).enqueue(object : Callback<LoginUserDataResponse> {
            override fun onResponse(
                call: Call<LoginUserDataResponse>,
                response: Response<LoginUserDataResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    val userData: LoginUserDataResponse = response.body()!!
                    // The user is saved and identified before the same-user check, so both
                    // outcomes see the fresh data in UserManager.
                    UserManager.saveUser(userData)

                    // Identify user
                    IdentifyEventManager.triggerIdentify(Trigger.LOGIN)

                    // Example: stored login_user_id 42, response id 42 and isFrom2FA false gives
                    // onSameUserSignIn with settings left unchanged; with isFrom2FA true the same
                    // data falls through to the new-user path.
                    if (!isFrom2FA && userData.id != null && userData.id == getUserId()) {
                        callback.onSameUserSignIn(userData)
                        return
                    }
                    // Only the id and user type are written; a null id leaves login_user_id as it
                    // was.
                    saveUserSettings(userData.id?.toInt(), userType = userData.userType)
                    callback.onNewUserSignIn(userData)
                } else if (response.code() == 401) {
                    val errorManager: BALRestErrorManager = BALRestErrorManager.getInstance()
                    if (errorManager.isErrorUserNotFound(response)) {
                        callback.onSessionExpiredError()
                    } else if (retried) {
                        callback.onError()
                    } else {
                        // On a 401 that is not "user not found", the token is refreshed once and
                        // the whole request is retried once with the same callback and flag; a
                        // 401 on the retry is reported as an error.
                        refreshToken(object : OnRefreshTokenResponse {
                            override fun onRefreshSuccess() {
                                launchUserData(callback, isFrom2FA, true)
                            }

                            override fun onRefreshError() {
                                callback.onError()
                            }

                            // A dropped connection during the refresh keeps the session, but the
                            // user data request is still reported as failed.
                            override fun onRefreshNetworkError() {
                                callback.onError()
                            }
                        })
                    }
                } else {
                    callback.onError()
                }
            }

            override fun onFailure(call: Call<LoginUserDataResponse>, t: Throwable) {
                callback.onError()
            }
        })
    }

    /**
     * Reads the tokens from preferences rather than from the fields, so it works before
     * setupUserData has run; these local values shadow the fields of the same names.
     */
    fun loginUserForAndroidAutoIfNeeded(
        context: Context,
        onLoginGuestResponse: OnLoginGuestResponse
    ) {
        val pref = BALSharedPreferencesManager.getInstance()
        val refreshToken: String = pref.sp.getString("login_refresh_token", "") ?: ""
        val accessToken: String = pref.sp.getString("login_access_token", "") ?: ""
        // Both stored tokens must be present to count as logged in; if either is missing, a guest
        // login is made with the device's Android ID.
        if (refreshToken.isEmpty() || accessToken.isEmpty()) {
            launchLoginGuest(BALDeviceUtils.androidID(context), object : OnLoginResponse {
                override fun onLoginSuccess(isNewSignUp: Boolean) {
                    onLoginGuestResponse.onLoginAsGuestSuccess()
                }

                override fun onLoginError() {
                    onLoginGuestResponse.onLoginAsGuestError()
                }
            })
        } else {
            onLoginGuestResponse.onLoginAsGuestSuccess()
        }
    }

    /**
     * The callback is optional; with null, the response still updates stored settings and
     * UserManager but nobody is notified.
     */
    fun launchUpdateUserData(data: LoginUserDataResponse, callback: BALRestCallback<LoginUserDataResponse?>?, sendErrorToCrashlytics: Boolean = true, fromAccountBuilder: Boolean = false) {
        val url: String = BALEndPoints.appGroup + "/user/"
        // no profile-update event for the account builder or when no user is stored yet
        val shouldSkipTracking = fromAccountBuilder || UserManager.user == null
        api.updateUserData(url, data).enqueue(object : Callback<LoginUserDataResponse> {
            override fun onResponse(
                call: Call<LoginUserDataResponse>,
                response: Response<LoginUserDataResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    // Missing flags in the response default to enabled.
                    val analyticsEnabled: Boolean = response.body()?.analyticsEnabled ?: true
                    val notificationsEnabled: Boolean = response.body()?.notificationEnabled ?: true
                    // Settings are written only when the response carries an id; the user object
                    // itself is saved either way.
                    response.body()?.id?.let {
                        saveUserSettings(it.toInt(), analyticsEnabled, notificationsEnabled, response.body()?.userType)
                    }
                    response.body()?.let { UserManager.saveUser(it) }

                    if (!shouldSkipTracking) {
                        IdentifyEventManager.triggerIdentify(Trigger.PROFILE_UPDATE)
                    }

                    if (callback != null) {
                        callback.onSuccess(response.body())
                    }
                } else {
                    if (callback != null) {
                        // The error is built by the base repository's handleError, and the flag
                        // decides whether it is also sent to Crashlytics.
                        callback.onError(handleError(response, sendErrorToCrashlytics))
                    }
                }
            }

            override fun onFailure(call: Call<LoginUserDataResponse>, t: Throwable) {
                if (callback != null) {
                    callback.onError(handleDefaultError(sendErrorToCrashlytics))
                }
            }
        })
    }

    /**
     * The logout identify event fires before any stored data is removed.
     */
    fun removeSessionData() {
        IdentifyEventManager.triggerIdentify(Trigger.LOGOUT)
        // Each key is removed in its own edit and apply; login_user_id, user_type,
        // login_notifications_enabled and login_all_data_registered are not among them, so
        // getUserId still returns the previous id afterwards.
        BALSharedPreferencesManager.getInstance().edit().remove("login_access_token").apply()
        BALSharedPreferencesManager.getInstance().edit().remove("login_refresh_token").apply()
        BALSharedPreferencesManager.getInstance().edit().remove("login_expired_access").apply()
        BALSharedPreferencesManager.getInstance().edit().remove("login_guest_user").apply()
        BALSharedPreferencesManager.getInstance().edit().remove("user_data").apply()
        AutoGuestLoginManager().clearOneTimeAutoLoginFlag()
        // Clears the in-memory tokens and the Authorization header, which the preference removals
        // above do not touch.
        release()
    }

    /**
     * The refresh token comes from preferences, not from the field; if none is stored, an empty
     * string is sent.
     */
    fun refreshToken(callback: OnRefreshTokenResponse) {
        val url: String = BALEndPoints.appGroup + "/token/refresh/"
        val model: RefreshAccessModel = RefreshAccessModel(
            BALSharedPreferencesManager.getInstance()
                .sp.getString("login_refresh_token", "") ?: ""
        )
        api.refreshToken(url, model).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    // No guest flag is passed, so the current guest state carries over to the
                    // refreshed session.
                    saveAccessData(response.body()!!)
                    callback.onRefreshSuccess()
                } else {
                    // A rejected refresh drops only the in-memory session; the stored tokens stay
                    // in preferences, so setupUserData would load them again.
                    release()
                    callback.onRefreshError()
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                // Every failure is recorded, including the IOException case that keeps the
                // session.
                FirebaseCrashlytics.getInstance().recordException(
                    Throwable(
                        "onFailure refresh token error:",
                        t
                    )
                )
                // An IOException means the request never got an answer, so the session is kept and
                // only onRefreshNetworkError fires; the caller is not logged out over a dropped
                // connection.
                if (t is IOException) {
                    callback.onRefreshNetworkError()
                    return
                }
                release()
                callback.onRefreshError()
            }
        })
    }

    /**
     * Replaces the whole extraHeaders map with one holding only Authorization, so any other extra
     * headers are dropped; unlike applyAuthorizationHeader it does not check whether a token
     * exists.
     */
    fun addStoredAuthorizationHeader() {
        val extra: MutableMap<String, String?> = HashMap<String, String?>()
        extra.put(
            "Authorization", "JWT " + BALSharedPreferencesManager.getInstance()
                .getString("login_access_token")
        )
        BALNetworkModule.extraHeaders = extra
    }

    /**
     * Preferences are left as they are; only memory state, the Authorization header and
     * UserSyncManager are reset.
     */
    fun release() {
        accessToken = ""
        refreshToken = ""
        accessTimestamp = 0
        isGuestUser = false
        BALNetworkModule.extraHeaders.remove("Authorization")
        UserSyncManager.reset()
    }

    /**
     * Returns true if user is using application in guest mode
     */
    fun isGuestSession(): Boolean {
        // Needs both tokens as well as the flag, so after release this is false even when the
        // guest flag was set.
        return hasValidSession() && isGuestUser
    }

    /**
     * Any argument left null leaves its stored value unchanged.
     */
    fun saveUserSettings(id: Int? = null, isAnalyticsEnabled: Boolean? = null, isNotificationEnabled: Boolean? = null, userType: String? = null) {
        if (id != null) {
            BALSharedPreferencesManager.getInstance().edit()
                .putInt("login_user_id", id)
                .apply()
            // A stored id is also pushed to analytics as the user id.
            setAnalyticsUserId(id)
        }

        userType?.let {
            BALSharedPreferencesManager.getInstance().applyString("user_type", it)
        }

        isNotificationEnabled?.let {
            BALSharedPreferencesManager.getInstance().edit()
                .putBoolean("login_notifications_enabled", it)
                .apply()
        }
    }

    fun setAnalyticsUserId(id: Int? = null) {
        if (id != null) {
            BALAnalytics.getInstance().setupUserId(id)
        }
    }

    fun setUserDataRegisteredFlag(isAllDataRegistered: Boolean) {
        BALSharedPreferencesManager.getInstance().edit()
            .putBoolean("login_all_data_registered", isAllDataRegistered)
            .apply()
    }

    /**
     * Null tokens become empty strings in memory, which hasValidSession then treats as no session.
     */
    fun saveAccessData(response: LoginResponse, isGuest: Boolean? = null) {
        accessToken = response.access.orEmpty()
        refreshToken = response.refresh.orEmpty()
        // Example: a JWT whose exp claim is 1000 seconds gives an accessTimestamp of 1,000,000 ms;
        // a null token or a token without exp gives 0.
        accessTimestamp = getTokenExpiryMillis(response.access)
        // Null leaves the guest flag untouched, which is how the refresh paths keep the current
        // guest state.
        if (isGuest != null) {
            isGuestUser = isGuest
        }
        BALSharedPreferencesManager.getInstance().edit().putString("login_access_token", response.access).apply()
        BALSharedPreferencesManager.getInstance().edit().putString("login_refresh_token", response.refresh).apply()
        BALSharedPreferencesManager.getInstance().edit().putLong("login_expired_access", accessTimestamp).apply()

        if (isGuest != null) {
            BALSharedPreferencesManager.getInstance().edit().putBoolean("login_guest_user", isGuest).apply()
        }
        // Runs after the fields are set, so the header uses the new access token; if that token is
        // empty, the previous header stays in place.
        applyAuthorizationHeader()

    }

    /**
     * Restores the session saved by saveAccessData into memory and re-installs the header, so it
     * must run before requests that need authorization.
     */
    fun setupUserData() {
        accessToken = BALSharedPreferencesManager.getInstance().sp.getString("login_access_token", "") ?: ""
        refreshToken = BALSharedPreferencesManager.getInstance().sp.getString("login_refresh_token", "") ?: ""

        // The stored expiry is used as saved and is not recomputed from the token.
        val expiresAtMillis = BALSharedPreferencesManager.getInstance().sp.getLong("login_expired_access", 0)

        this.accessTimestamp = expiresAtMillis
        // A missing key counts as a guest session.
        this.isGuestUser = BALSharedPreferencesManager.getInstance().sp.getBoolean("login_guest_user", true)

        applyAuthorizationHeader()

        val userId: Int = BALSharedPreferencesManager.getInstance().sp.getInt("login_user_id", -1)
        // With no stored id, -1 is passed to analytics, the same value the guest login stores.
        BALAnalytics.getInstance().setupUserId(userId)
    }

    /**
     * The auth0 JWT constructor throws on a malformed token, and that exception would escape from
     * the response handler that called saveAccessData.
     */
    private fun getTokenExpiryMillis(jwt: String?): Long {
        return jwt?.let { JWT(it).expiresAt?.time } ?: 0
    }

    /**
     * Replaces the whole extraHeaders map rather than adding a key, so other extra headers do not
     * survive.
     */
    private fun applyAuthorizationHeader() {
        if (accessToken.isNotEmpty()) {
            val extra: MutableMap<String, String?> = HashMap<String, String?>()
            extra["Authorization"] = "JWT $accessToken"
            BALNetworkModule.extraHeaders = extra
        }
    }

    /**
     * Only checks that both tokens exist; the expiry in accessTimestamp is not consulted.
     */
    fun hasValidSession(): Boolean {
        return accessToken.isNotEmpty() && refreshToken.isNotEmpty()
    }

    fun getUserId(): Int {
        return BALSharedPreferencesManager.getInstance().sp.getInt("login_user_id", -1)
    }

    /**
     * Removes the key from the current map in place, leaving any other extra headers.
     */
    fun removeAuthorizationHeader() {
        val extra: MutableMap<String, String?> = BALNetworkModule.extraHeaders
        extra.remove("Authorization")
    }

    /**
     * Counts only 200 and 204 as success, so another 2xx code such as 201 goes to onUpdateError.
     */
    fun launchQuantyooUpdate(callback: OnQuantyooUpdateResponse) {
        val url: String =
            BALEndPoints.appGroup + "/social/quantyoo/update/"
        api.updateQuantyoo(url).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful && (response.code() == 204 || response.code() == 200)) {
                    callback.onUpdateSuccess()
                } else {
                    callback.onUpdateError()
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onUpdateError()
            }
        })
    }

    /**
     * On success the ACCOUNT_DELETION identify fires first, then removeSessionData sends LOGOUT
     * and clears the session, and only after that is the callback told.
     */
    fun launchDeleteUserData(callback: BALRestCallback<Any?>) {
        val url: String = BALEndPoints.appGroup + "/user/"
        api.deleteUserData(url).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    IdentifyEventManager.triggerIdentify(Trigger.ACCOUNT_DELETION)
                    removeSessionData()
                    callback.onSuccess()
                } else {
                    callback.onError(handleError(response))
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onError(handleDefaultError())
            }
        })
    }

    /**
     * The first step of the phone flow; the code it leads to is submitted with
     * launchPhoneVerificationCode.
     */
    fun launchPhoneVerification(callback: BALRestCallback<Any?>) {
        val url: String =
            BALEndPoints.appGroup + "/phone-verification/"
        api.phoneVerification(url).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    callback.onSuccess()
                } else {
                    callback.onError(handleError(response))
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onError(handleDefaultError())
            }
        })
    }

    fun launchPhoneVerificationCode(code: String, callback: BALRestCallback<Any?>) {
        val url: String =
            BALEndPoints.appGroup + "/phone-token-validation/"
        api.phoneVerificationCode(url, LoginPhoneVerificationCodeIn(code))
            .enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful) {
                        // The identify event fires only when the server accepts the code.
                        IdentifyEventManager.triggerIdentify(Trigger.PHONE_VERIFICATION)
                        callback.onSuccess()
                    } else {
                        callback.onError(handleError(response))
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    callback.onError(handleDefaultError())
                }
            })
    }

    fun launchDeletePhoneNumber(callback: BALRestCallback<Any?>) {
        val url: String =
            BALEndPoints.appGroup + "/user/remove-phone/"
        // Success is any 2xx code, and the body is not read.
        api.deletePhoneNumber(url).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    callback.onSuccess()
                } else {
                    callback.onError(handleError(response))
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback.onError(handleDefaultError())
            }
        })
    }

    /**
     * Coroutine version of the refresh: a rejected response is returned as an Error with its code,
     * and a 401 also posts a session-expired navigation event before release runs.
     */
    suspend fun refreshToken(): ApiResult<LoginResponse> {
        return try {
            val url = BALEndPoints.appGroup + "/token/refresh/"
            val refreshToken = BALSharedPreferencesManager.getInstance().sp.getString("login_refresh_token", "") ?: ""
            val model = RefreshAccessModel(refreshToken)
            // The response is asserted non-null, so a null result throws and ends in the catch
            // below.
            val response = api.refreshTokenSuspend(url, model)!!
            val loginResponse = response.body()

            if (response.isSuccessful && loginResponse != null) {
                saveAccessData(loginResponse)
                Success(loginResponse)
            } else {
                if (response.code() == 401) {
                    EventBus.getDefault().post(Navigate2LoginEvent(LoginRedirectType.SESSION_EXPIRED))
                }
                release()
                Error(response.code(), handleError(response, false))
            }
        } catch (e: Exception) {
            Error(message = e.message)
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls get the same
         * repository; the holder object also creates it on first access.
         */
        private val lazyInstance: Lazy<LoginRepository> = lazy { LoginRepositoryHolder.repository }

        val instance: LoginRepository
            get() = lazyInstance.value
    }

    private object LoginRepositoryHolder {
        val repository: LoginRepository = LoginRepository()
    }
}
