package com.talvafen.panther.sdk.payment.ui

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.panther.sdk.commons.ui.viewmodel.BALBaseViewModel
import com.talvafen.panther.sdk.feature.login.rest.LoginApi
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.options.UserTypeUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Subscription state and user type for the payment flow. This build has no store (RevenueCat /
 * Play Billing) connection, so the store side always answers "no active subscription"; the user
 * type comes from the app's preferences ("user_type") and from the backend's user endpoint.
 */
class PaymentViewModel(application: Application) : BALBaseViewModel(application) {

    private val loginApi: LoginApi = BALNetworkModule.getRetrofitInstance().create(LoginApi::class.java)

    /**
     * The user type the app had stored when the check started, as handed in by setLocalUserType.
     */
    private var localUserType: String = ""

    /**
     * Result of checkDoWeHaveActiveSubscription; always false without a store connection.
     */
    val activeSubscriptionExist = MutableLiveData<Boolean>()

    /**
     * The user type last read from the backend. It is emitted before the value is stored in
     * preferences, so observers can still compare it with the previously stored type.
     */
    val userTypeAndroidRemote = MutableLiveData<String>()

    /**
     * Would identify appUserId with the store; without a store connection only the request is
     * logged.
     */
    fun setupRevenueCat(activity: Activity, appUserId: String) {
        Timber.d("No store connection in this build; subscription checks for user $appUserId answer unpaid")
    }

    /**
     * Posts false to activeSubscriptionExist: no store, so no active subscription.
     */
    fun checkDoWeHaveActiveSubscription() {
        activeSubscriptionExist.value = false
    }

    fun setLocalUserType(userType: String) {
        localUserType = userType
    }

    /**
     * Reads the user type from the backend; when present it is emitted on userTypeAndroidRemote
     * and, if it differs from the local type, stored as the app's user type. Failures keep the
     * stored type.
     */
    fun getAndSetCurrentUserTypeFromRemote() {
        isBALSessionValid {
            loginApi.userData(BALEndPoints.appGroup + "/user/")
                .enqueue(object : Callback<LoginUserDataResponse> {
                    override fun onResponse(
                        call: Call<LoginUserDataResponse>,
                        response: Response<LoginUserDataResponse>
                    ) {
                        val remoteType = response.body()?.userType
                        if (!response.isSuccessful || remoteType == null) {
                            Timber.w("User type not read from backend: HTTP ${response.code()}")
                            return
                        }
                        userTypeAndroidRemote.value = remoteType
                        if (remoteType != localUserType) {
                            localUserType = remoteType
                            LoginRepository.instance.saveUserSettings(userType = remoteType)
                        }
                    }

                    override fun onFailure(call: Call<LoginUserDataResponse>, t: Throwable) {
                        Timber.e(t, "User type not read from backend")
                    }
                })
        }
    }

    /**
     * After an account is deleted and the user signs in again, the stored type can still be the
     * old account's premium type. When no active subscription backs a stored premium type, the
     * type is read again from the backend.
     */
    fun doubleCheckUserTypeAfterDeletingAccountAndSignInAgain() {
        val storedType = BALSharedPreferencesManager.getInstance().getString("user_type", "")
        if (UserTypeUtils.isUserTypePremium(storedType) && activeSubscriptionExist.value != true) {
            getAndSetCurrentUserTypeFromRemote()
        }
    }
}
