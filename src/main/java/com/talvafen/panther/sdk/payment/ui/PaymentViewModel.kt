/*
 * Every store-facing call is a stub that answers at once on its LiveData with setValue, so these
 * run on the main thread; only the user type is fetched for real. On the user-type path,
 * setLocalUserType records the type the screen started with. getAndSetCurrentUserTypeFromRemote
 * then asks the backend and saves the answer only when it differs.
 * doubleCheckUserTypeAfterDeletingAccountAndSignInAgain reads activeSubscriptionExist, so
 * checkDoWeHaveActiveSubscription should run before it. getUserType is separate: it snapshots the
 * stored type into initialUserType for later comparison.
 */
package com.talvafen.panther.sdk.payment.ui

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsSubscriptionModel
import com.talvafen.panther.sdk.analytics.events.AnalyticsEvent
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

    /**
     * One Retrofit service, built when the view model is created and reused for every user-type
     * request.
     */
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
        // Only logs; no state changes, so the other stubs answer the same before and after.
        Timber.d("No store connection in this build; subscription checks for user $appUserId answer unpaid")
    }

    /**
     * Posts false to activeSubscriptionExist: no store, so no active subscription.
     */
    fun checkDoWeHaveActiveSubscription() {
        // setValue throws off the main thread, so this must be called there; observers get false
        // synchronously.
        activeSubscriptionExist.value = false
    }

    /**
     * The stored user type when the subscription screen asked for it (getUserType), mapped to
     * 1 guest, 2 registered, 3 premium (0 unknown).
     */
    var initialUserType: Int = 0
        /**
         * Only getUserType writes it, so it keeps that call's type even after a remote read saves
         * a new one.
         */
        private set

    private val mutableUserType = MutableLiveData<Int>()
    val userTypeLiveData: LiveData<Int> = mutableUserType

    /** The subscription's details; never active without a store connection. */
    private val mutableUserSubscriptionInfo = MutableLiveData<SubscriptionDetailsViewData>()
    val getUserSubscriptionInfo: LiveData<SubscriptionDetailsViewData> = mutableUserSubscriptionInfo

    /** The store's packages to offer; none without a store connection. */
    private val mutablePaymentOptions = MutableLiveData<ArrayList<SubscriptionTypeViewData>>()
    val getPaymentOptions: LiveData<ArrayList<SubscriptionTypeViewData>> = mutablePaymentOptions

    /** Plan ("month"/"annual") of the store purchase found on this device, with its price and trial. */
    private val mutableSubscriptionTypeInfo = MutableLiveData<SubscriptionTypeInfoViewData>()
    val subscriptionTypeInfo: LiveData<SubscriptionTypeInfoViewData> = mutableSubscriptionTypeInfo

    /** Outcome of a purchase. */
    val premiumBoughtSuccessfully = MutableLiveData<Boolean>()

    /** True when the subscription screen should close and go home. */
    val closeScreen = MutableLiveData<Boolean>()

    /**
     * Reads the stored user type ("user_type") into initialUserType and userTypeLiveData.
     */
    fun getUserType() {
        initialUserType = UserTypeUtils.mapUserType(
            BALSharedPreferencesManager.getInstance().getString("user_type", "")
        )
        // Emitted after initialUserType is set, so observers reading initialUserType see the same
        // number.
        mutableUserType.value = initialUserType
    }

    /**
     * Would read the subscription details from the store; without a store connection the answer
     * is "no active subscription".
     */
    fun getUserinfo() {
        // Posted synchronously with every date null and every flag false.
        mutableUserSubscriptionInfo.value = SubscriptionDetailsViewData(
            isActive = false,
            subscriptionDate = null,
            nextBillingDate = null,
            unsubscribeDetected = false,
            isTrial = false
        )
    }

    /**
     * Would load the store's offerings; without a store connection there are no packages.
     */
    fun getOffers() {
        // A fresh empty list on each call, so observers never see a stale list of packages.
        mutablePaymentOptions.value = arrayListOf()
    }

    /**
     * Would buy the package at position of the offered list; without a store connection nothing
     * can be bought, so the purchase fails.
     */
    fun setPackageAndOpenPaymentDefaultDialog(activity: Activity, position: Int) {
        Timber.d("No store connection in this build; package $position cannot be bought")
        // Reported as a failed purchase straight away, with no dialog shown.
        premiumBoughtSuccessfully.value = false
    }

    /**
     * Records the plan of a store purchase found on the device. Price and trial come from the
     * store's offerings, which this build does not have. May be called from the billing thread.
     */
    fun setUserSubscription(subscriptionType: String) {
        // postValue rather than setValue because setValue throws off the main thread; several
        // posts before the main thread runs deliver only the last.
        mutableSubscriptionTypeInfo.postValue(
            SubscriptionTypeInfoViewData(price = null, trialPeriod = null, subscriptionType = subscriptionType)
        )
    }

    fun launchAnalyticsSubscription(eventName: String, subscriptionTier: String, price: String) {
        // Wraps tier and price in the generic analytics model's subscription field, tracked under
        // the caller's event name.
        BALAnalytics.getInstance().track(
            eventName,
            AnalyticsGenericModel().apply { subscription = AnalyticsSubscriptionModel(subscriptionTier, price) }
        )
    }

    fun launchAnalyticsSubscriptionPageViewedEvent() {
        BALAnalytics.getInstance().track(AnalyticsEvent.SUBSCRIPTION_PAGE_VIEWED)
    }

    fun setLocalUserType(userType: String) {
        // Read by getAndSetCurrentUserTypeFromRemote as the type to compare against; until this is
        // called it holds "", and the first remote answer is compared with that.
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
                        // A non-2xx answer or a body without userType leaves the LiveData,
                        // localUserType and preferences untouched, only logging the status code.
                        if (!response.isSuccessful || remoteType == null) {
                            Timber.w("User type not read from backend: HTTP ${response.code()}")
                            return
                        }
                        userTypeAndroidRemote.value = remoteType
                        // Example: local type A, backend answers B, so B is emitted, kept as local
                        // and saved; a second call answering B emits again but saves nothing.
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
        // An unset activeSubscriptionExist (null) also counts as no subscription. Example: stored
        // premium type with the check not yet run, or run (false here), leads to a remote read. A
        // non-premium stored type never triggers one.
        if (UserTypeUtils.isUserTypePremium(storedType) && activeSubscriptionExist.value != true) {
            getAndSetCurrentUserTypeFromRemote()
        }
    }
}
