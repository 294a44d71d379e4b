/*
 * Drives the email account screens through one Retrofit interface. Each public method builds a
 * body with the email trimmed, sends it to a path under the app group, and turns the reply into a
 * one-shot event. Most methods go through request, which shows progress, runs the call in
 * viewModelScope, hides progress and routes the reply to a success handler, an error handler or
 * the default error. login is handled on its own because a successful login must first store the
 * tokens and load the user. Progress stays visible until that second step reports back.
 * showProgress is one flag shared by all calls, and whichever call ends sets it false.
 */
package com.talvafen.panther.sdk.feature.emaillogin.ui.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.rest.BALRestErrorManager
import com.talvafen.panther.sdk.commons.ui.viewmodel.BALBaseViewModel
import com.talvafen.panther.sdk.extensions.SingleLiveEvent
import com.talvafen.panther.sdk.feature.emaillogin.model.ChangePasswordBody
import com.talvafen.panther.sdk.feature.emaillogin.model.EmailBody
import com.talvafen.panther.sdk.feature.emaillogin.model.ForgotPasswordBody
import com.talvafen.panther.sdk.feature.emaillogin.model.LoginBody
import com.talvafen.panther.sdk.feature.emaillogin.model.SignUpBody
import com.talvafen.panther.sdk.feature.emaillogin.model.VerifyBody
import com.talvafen.panther.sdk.feature.emaillogin.model.VerifyResetPasswordBody
import com.talvafen.panther.sdk.feature.emaillogin.networking.EmailLoginApi
import com.talvafen.panther.sdk.feature.login.entities.LoginResponse
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber

/**
 * Email account flow: check whether an email has an account, sign up, verify the emailed code,
 * resend it, log in, reset a forgotten password with an emailed code, change the password.
 * Calls run on the view model scope (main thread; Retrofit suspends off it), so server messages can
 * be shown in a dialog directly. Each outcome is posted once to its LiveData.
 */
class EmailLoginViewModel(application: Application) : BALBaseViewModel(application) {

    /**
     * Created once per view model from the shared Retrofit instance; every call passes its path
     * from url as the first argument.
     */
    private val api = BALNetworkModule.getRetrofitInstance().create(EmailLoginApi::class.java)

    /**
     * Plain LiveData rather than a single event, so a screen that starts observing later still
     * sees the current progress state.
     */
    private val mutableShowProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = mutableShowProgress

    /** Sign-up accepted; the code was mailed. */
    private val mutableVerifyEmailSent = SingleLiveEvent<Boolean>()
    val verifyEmailSent: LiveData<Boolean> = mutableVerifyEmailSent

    /** The code was mailed again. */
    private val mutableVerifyEmailReSent = SingleLiveEvent<Boolean>()
    val verifyEmailReSent: LiveData<Boolean> = mutableVerifyEmailReSent

    /** The code was accepted. */
    private val mutableVerificationDone = SingleLiveEvent<Boolean>()
    val verificationDone: LiveData<Boolean> = mutableVerificationDone

    /** The code was refused; the server's message (empty when it gave none). */
    private val mutableVerifyErrors = SingleLiveEvent<String>()
    val verifyErrors: LiveData<String> = mutableVerifyErrors

    /** Logged in: tokens stored and the user loaded. */
    private val mutableLoginResponse = SingleLiveEvent<LoginResponse>()
    val loginResponse: LiveData<LoginResponse> = mutableLoginResponse

    /** Login or password change refused because of a wrong email or password. */
    private val mutableInvalidCredentials = SingleLiveEvent<Boolean>()
    val invalidCredentials: LiveData<Boolean> = mutableInvalidCredentials

    /** The password was set or changed. */
    private val mutablePasswordResetChanged = SingleLiveEvent<Boolean>()
    val passwordResetChanged: LiveData<Boolean> = mutablePasswordResetChanged

    /** Whether an account with the checked email exists. */
    private val mutableEmailExists = SingleLiveEvent<Boolean>()
    val emailExists: LiveData<Boolean> = mutableEmailExists

    /** The password reset code was mailed (again). */
    private val mutableForgotPasswordSent = SingleLiveEvent<Boolean>()
    val forgotPasswordSent: LiveData<Boolean> = mutableForgotPasswordSent

    /** The password reset code was accepted; refusals go to verifyErrors. */
    private val mutableResetCodeVerified = SingleLiveEvent<Boolean>()
    val resetCodeVerified: LiveData<Boolean> = mutableResetCodeVerified

    /**
     * Builds the relative path every call uses, with a trailing slash appended: the path
     * "email/login" becomes "{appGroup}/email/login/".
     */
    private fun url(path: String) = "${BALEndPoints.appGroup}/$path/"

    /** POST {appGroup}/email/signup/; on success a code is mailed and verifyEmailSent fires. */
    fun signUp(email: String, password: String) = request(
        call = { api.signUp(url("email/signup"), SignUpBody(email.trim(), password)) },
        onSuccess = { mutableVerifyEmailSent.value = true }
    )

    /** POST {appGroup}/email/verify/ with the six digit code; a refusal goes to verifyErrors. */
    fun verify(email: String, payload: String) = request(
        call = { api.verify(url("email/verify"), VerifyBody(email.trim(), payload)) },
        onSuccess = { mutableVerificationDone.value = true },
        onError = { mutableVerifyErrors.value = BALRestErrorManager.instance.handleError(it, false) }
    )

    /** POST {appGroup}/email/resend/. */
    fun resendEmail(email: String) = request(
        call = { api.resendEmail(url("email/resend"), EmailBody(email.trim())) },
        onSuccess = { mutableVerifyEmailReSent.value = true }
    )

    /** POST {appGroup}/email/exists/; emailExists gets the answer. */
    fun checkExist(email: String) = request(
        call = { api.checkExist(url("email/exists"), EmailBody(email.trim())) },
        onSuccess = { mutableEmailExists.value = it?.exists ?: false }
    )

    /** POST {appGroup}/email/forgot-password/; a reset code is mailed to an existing account. */
    fun forgotPassword(email: String) = request(
        call = { api.forgotPassword(url("email/forgot-password"), EmailBody(email.trim())) },
        onSuccess = { mutableForgotPasswordSent.value = true }
    )

    /** POST {appGroup}/email/verify-reset-password/: checks the reset code without using it up. */
    fun verifyResetPassword(email: String, payload: String) = request(
        call = {
            api.verifyResetPassword(
                url("email/verify-reset-password"),
                VerifyResetPasswordBody(email.trim(), payload)
            )
        },
        onSuccess = { mutableResetCodeVerified.value = true },
        onError = { mutableVerifyErrors.value = BALRestErrorManager.instance.handleError(it, false) }
    )

    /** POST {appGroup}/email/reset-password/: sets the new password with the reset code. */
    fun resetPassword(email: String, payload: String, password: String) = request(
        call = {
            api.resetPassword(
                url("email/reset-password"),
                ForgotPasswordBody(email.trim(), payload, password)
            )
        },
        onSuccess = { mutablePasswordResetChanged.value = true }
    )

    /**
     * POST {appGroup}/email/login/. The tokens are stored like a social login (not a guest), then
     * the user is loaded (GET {appGroup}/user/) before loginResponse fires. A 401 means a wrong
     * email or password.
     */
    fun login(email: String, password: String) {
        // Progress goes on at once and, on success, stays on until loadUser reports back; only a
        // failure in this method turns it off here.
        mutableShowProgress.value = true
        viewModelScope.launch {
            // Any exception from the call is logged and becomes a null response, which later shows
            // the default error.
            val response = try {
                api.login(url("email/login"), LoginBody(email.trim(), password))
            } catch (e: Exception) {
                Timber.e(e, "Email login failed")
                null
            }
            val body = response?.body()
            // Success needs both a 2xx code and a body. A 2xx reply with no body falls to the
            // error branch, where its code goes to handleError.
            if (response != null && response.isSuccessful && body != null) {
                // The tokens are saved and the registered flag is set before loadUser is called,
                // so the user request comes after them.
                LoginRepository.instance.saveAccessData(body, false)
                LoginRepository.instance.setUserDataRegisteredFlag(true)
                loadUser(body)
            } else {
                mutableShowProgress.value = false
                // Traced cases: no reply gives null and the default error. A 401 sets
                // invalidCredentials with no dialog. Any other code, e.g. 500, goes to handleError
                // with the response.
                when (response?.code()) {
                    null -> BALRestErrorManager.instance.handleDefaultError()
                    401 -> mutableInvalidCredentials.value = true
                    else -> BALRestErrorManager.instance.handleError(response)
                }
            }
        }
    }

    /**
     * Finishes a login by asking LoginRepository for the user. A new user and the same user both
     * end in done, which hides progress and posts the login response. A session expiry or any
     * other failure hides progress and shows the default error without posting it.
     */
    private fun loadUser(login: LoginResponse) {
        LoginRepository.instance.launchUserData(object : LoginRepository.OnUserDataResponse {
            override fun onNewUserSignIn(userData: LoginUserDataResponse) = done()

            override fun onSameUserSignIn(userData: LoginUserDataResponse) = done()

            override fun onSessionExpiredError() {
                // postValue works from any thread and reaches observers on the main thread, so
                // these callbacks do not depend on the thread they are called on.
                mutableShowProgress.postValue(false)
                // Session data is cleared inside the coroutine before the default error is shown,
                // so the error appears only after removal.
                viewModelScope.launch {
                    LoginRepository.instance.removeSessionData()
                    BALRestErrorManager.instance.handleDefaultError()
                }
            }

            override fun onError() {
                mutableShowProgress.postValue(false)
                BALRestErrorManager.instance.handleDefaultError()
            }

            private fun done() {
                mutableShowProgress.postValue(false)
                // Posts the LoginResponse passed in from login; the loaded user data itself is not
                // forwarded.
                mutableLoginResponse.postValue(login)
            }
        }, false)
    }

    /**
     * POST {appGroup}/user/change-password/ for the logged-in user; currentPassword is empty when
     * the account sets its first password. A refusal fires invalidCredentials.
     */
    fun changePassword(currentPassword: String, newPassword: String) {
        // request runs only when isBALSessionValid calls this block. Every refusal, whatever its
        // code, fires invalidCredentials instead of showing the server's message.
        isBALSessionValid {
            request(
                call = {
                    api.changePassword(
                        url("user/change-password"),
                        ChangePasswordBody(currentPassword, newPassword)
                    )
                },
                onSuccess = { mutablePasswordResetChanged.value = true },
                onError = { mutableInvalidCredentials.value = true }
            )
        }
    }

    /**
     * Runs one call with the progress shown. A server refusal goes to onError, by default the
     * server's message in a dialog; no answer at all shows the default error.
     */
    private fun <T> request(
        call: suspend () -> Response<T>?,
        onSuccess: (T?) -> Unit,
        onError: (Response<*>) -> Unit = { BALRestErrorManager.instance.handleError(it) }
    ) {
        // Set before the coroutine starts, so observers see progress at once.
        mutableShowProgress.value = true
        viewModelScope.launch {
            val response = try {
                // A null result from call and a thrown exception are treated alike: both reach the
                // default error.
                call()
            } catch (e: Exception) {
                Timber.e(e, "Email account request failed")
                null
            }
            // Progress is hidden before the outcome is handled, so a handler that starts another
            // request turns it back on.
            mutableShowProgress.value = false
            // Null is checked first. A 2xx reply goes to onSuccess even with a null body, which is
            // why checkExist maps a null body to false. Any other code goes to onError.
            when {
                response == null -> BALRestErrorManager.instance.handleDefaultError()
                response.isSuccessful -> onSuccess(response.body())
                else -> onError(response)
            }
        }
    }
}
