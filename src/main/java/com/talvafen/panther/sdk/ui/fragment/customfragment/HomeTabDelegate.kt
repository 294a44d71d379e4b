/*
 * Handles the home-tab behaviour for a fragment that shows custom content. It subscribes to
 * EventBus events, adds toolbar shortcuts and the offline button, and runs the subscription and
 * user-type checks when payment is allowed. It reloads data through shared view models and then
 * the host's callback. Call initialize after the fragment is attached; a repeat call returns at
 * once. Call cleanup when the screen goes away, because EventBus keeps a reference to every
 * registered subscriber. App-state events, refresh events and user-type changes all lead to
 * refreshData, and app-state events pass a throttle first.
 */
package com.talvafen.panther.sdk.ui.fragment.customfragment

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.utils.BALPermissionsConstants.RequestTypes
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsHomeModel
import com.talvafen.panther.sdk.commons.utils.AppStateEvent
import com.talvafen.panther.sdk.commons.utils.BALNavigatorUtils
import com.talvafen.panther.sdk.databinding.FragmentCustomContentBinding
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.toDp
import com.talvafen.panther.sdk.feature.home.model.RefreshEvent
import com.talvafen.panther.sdk.feature.home.model.SelectScreenEvent
import com.talvafen.panther.sdk.feature.home.vm.HomeViewModel
import com.talvafen.panther.sdk.feature.login.ui.LoginViewModel
import com.talvafen.panther.sdk.feature.offline.OfflineUtils
import com.talvafen.panther.sdk.feature.permissions.PermissionsNavigator
import com.talvafen.panther.sdk.feature.player.fullscreen.ui.viewmodel.PlayerViewModel
import com.talvafen.panther.sdk.feature.voucher.ui.VoucherSheetDialogFragment
import com.talvafen.panther.sdk.feature.voucher.ui.WalletViewModel
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.talvafen.panther.sdk.payment.ui.PaymentViewModel
import com.talvafen.panther.sdk.ui.fragment.detailfragment.PlayListDetailVM
import com.talvafen.panther.sdk.ui.fragment.homefragment.PlayListVM
import com.talvafen.panther.sdk.ui.fragment.homefragment.RefreshDataManager
import com.talvafen.panther.sdk.ui.fragment.homefragment.ShowPromotionBottomSheetEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * refreshCallback is the last step of refreshData. It runs after both view-model refreshes, so the
 * host can reload its own content.
 */
class HomeTabDelegate(
    private val fragment: Fragment,
    private val lifecycleOwner: LifecycleOwner,
    private val binding: FragmentCustomContentBinding,
    private val refreshCallback: () -> Unit
) : PurchasesUpdatedListener {

    /**
     * This view model is resolved on first use through requireActivity, so it must not be read
     * before the fragment is attached. It is scoped to the activity, so other screens of that
     * activity get the same instance.
     */
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(fragment.requireActivity())[HomeViewModel::class.java]
    }

    private val playListDetailVM: PlayListDetailVM by lazy {
        ViewModelProvider(fragment.requireActivity())[PlayListDetailVM::class.java]
    }

    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(fragment.requireActivity())[PlayerViewModel::class.java]
    }

    private val playListVM: PlayListVM by lazy {
        ViewModelProvider(fragment.requireActivity())[PlayListVM::class.java]
    }

    /**
     * This stays null unless payment was allowed when initialize ran. Every use goes through a
     * safe call, so the payment steps do nothing while it is null.
     */
    private var paymentViewModel: PaymentViewModel? = null

    private var loginViewModel: LoginViewModel? = null

    /**
     * This flag stops a second initialize from registering again, adding the toolbar buttons a
     * second time or asking for permissions again.
     */
    private var initialized = false
    /**
     * lastTrackedTime starts at 0, so the first tracking call is never skipped: the time since 0
     * is far above 1000 ms.
     */
    private var lastTrackedTime = 0L
    private var lastTrackedTabId = -1

    fun initialize() {
        if (initialized) return
        initialized = true

        Timber.d("🏠 HomeTabDelegate: Initializing first tab with home logic")

        // Register EventBus for home events
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            Timber.d("✅ EventBus registered for first tab")
        }

        // Initialize login view model
        loginViewModel = ViewModelProvider(fragment.requireActivity())[LoginViewModel::class.java]

        // A null paymentAllowed object, or a null flag inside it, counts as not allowed.
        val paymentAllowed = BALPlayer.paymentAllowed?.isPaymentAllowed
        if (paymentAllowed== true) {
            initPaymentViewModel()
        }

        setupToolbarActions()

        setupOfflineContent()

        PermissionsNavigator.launchPermissions(fragment.requireActivity(), RequestTypes.REQUEST_NOTIFICATION)
    }

    private fun initPaymentViewModel() {
        paymentViewModel = ViewModelProvider(fragment)[PaymentViewModel::class.java]
        // setupRevenueCat runs first, then observeUserType calls checkSubscriptionIfPaid. So on
        // the first initialize with a stored user id, the active-subscription check and the
        // user-type sync are each requested twice.
        setupRevenueCat()

        observeUserType()
    }

    private fun observeUserType() {
        val paymentAllowed = BALPlayer.paymentAllowed?.isPaymentAllowed
        if (paymentAllowed != true) return
        checkSubscriptionIfPaid()
        // ✅ Double-check user type
        paymentViewModel?.doubleCheckUserTypeAfterDeletingAccountAndSignInAgain()

        // Observe LiveData changes
        paymentViewModel?.userTypeAndroidRemote?.observe(lifecycleOwner) {
            // The observer is bound to lifecycleOwner, so it stops when that owner is destroyed.
            // Each value is compared with the stored user type before any refresh.
            onUserTypeChanged(it)
        }
    }

    private fun setupRevenueCat() {
        // Get user ID from shared preferences
        val userId = BALSharedPreferencesManager.getInstance().sp.getInt("login_user_id", -1)


        // -1 is the default returned when login_user_id is missing, so this branch runs only when
        // a user id was saved.
        if (userId != -1) {
            Timber.d("🔐 Initializing RevenueCat for userId=$userId")

            // RevenueCat gets the numeric id as text; for example, 42 becomes "42".
            paymentViewModel?.setupRevenueCat(
                fragment.requireActivity(),
                userId.toString()
            )

            paymentViewModel?.checkDoWeHaveActiveSubscription()

            // Get user type from SharedPreferences and sync
            val userType = BALSharedPreferencesManager.getInstance().getString("user_type", "")

            // Guest users skip the sync. For other users, the stored type is set locally first and
            // then the remote type is requested.
            if (!UserTypeUtils.isUserTypeGuest(userType)) {
                paymentViewModel?.setLocalUserType(userType)
                paymentViewModel?.getAndSetCurrentUserTypeFromRemote()
            }
        } else {
            Timber.w("⚠️ No user ID found, skipping RevenueCat initialization")
        }
    }

    /**
     * This runs the same check and sync as setupRevenueCat, without configuring RevenueCat again.
     */
    private fun checkSubscriptionIfPaid() {
        val paymentAllowed = BALPlayer.paymentAllowed?.isPaymentAllowed
        if (paymentAllowed != true) return
        val userId = BALSharedPreferencesManager.getInstance().sp.getInt("login_user_id", -1)
        if (userId != -1) {
            paymentViewModel?.checkDoWeHaveActiveSubscription()

            // Get user type from SharedPreferences and sync
            val userType = BALSharedPreferencesManager.getInstance().getString("user_type", "")

            if (!UserTypeUtils.isUserTypeGuest(userType)) {
                paymentViewModel?.setLocalUserType(userType)
                paymentViewModel?.getAndSetCurrentUserTypeFromRemote()
            }
        } else {
            Timber.d("⚠️ Skipping subscription check - user not logged in yet")
        }
    }

    private fun setupToolbarActions() {
        // The three buttons are added one at a time in this order: weather, traffic, search. Each
        // one appears only if its own condition holds.
        if (BALPlayer.weatherArticleId != null) {
            binding.toolbar.addRightViews(
                listOfNotNull(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_weather)),
                ContextCompat.getColor(fragment.requireContext(), R.color.balIconPrimary),
                20.toDp()
            ) {
                openWeatherArticle()
            }
        }

        if (BALPlayer.trafficArticleId != null) {
            binding.toolbar.addRightViews(
                listOfNotNull(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_traffic)),
                ContextCompat.getColor(fragment.requireContext(), R.color.balIconPrimary),
                20.toDp()
            ) {
                openTrafficArticle()
            }
        }

        if (BALPlayer.searchHomeEnabled) {
            binding.toolbar.addRightViews(
                listOfNotNull(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_search)),
                ContextCompat.getColor(fragment.requireContext(), R.color.balIconPrimary),
                20.toDp()
            ) {
                openSearch()
            }
        }

        // The title moves left only when both article ids are set. With only the weather id set,
        // for example, it stays centred. The search button does not affect alignment.
        if (BALPlayer.trafficArticleId != null && BALPlayer.weatherArticleId != null) {
            binding.toolbar.setTitleAlignment(Gravity.LEFT)
        } else {
            binding.toolbar.setTitleAlignment(Gravity.CENTER)
        }
    }

    private fun openWeatherArticle() {
        // The fallback of 0 applies only if the id has become null after the button was added.
        navigateToNewsDetail(BALPlayer.weatherArticleId ?: 0)
    }

    private fun openTrafficArticle() {
        navigateToNewsDetail(BALPlayer.trafficArticleId ?: 0)
    }

    private fun openSearch() {
        // The bundle keys must match the argument names of the destination. Search opened from
        // here always shows the back control.
        val bundle = Bundle()
        bundle.putBoolean("showBack", true)
        fragment.findNavController().safeNavigate(R.id.action_to_searchFragment, bundle)
    }

    private fun navigateToNewsDetail(id: Int) {
        val bundle = Bundle()
        bundle.putInt("id", id)
        // needsDetailFromServer is set to true because only the id is passed, not a loaded
        // article.
        bundle.putBoolean("needsDetailFromServer", true)
        fragment.findNavController().safeNavigate(R.id.action_to_newsDetailFragment, bundle)
    }

    private fun setupOfflineContent() {
        // fragment.lifecycleScope ties this work to the fragment's lifecycle, not to the lifecycle
        // of its view.
        OfflineUtils.setupOfflineContentButton(
            fragment.lifecycleScope,
            fragment.requireActivity(),
            binding.containerOffline
        )
    }

    // EventBus Subscribers
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppStateEvent(event: AppStateEvent) {
        // All the subscribers run on the main thread. This one goes through the RefreshDataManager
        // throttle rather than refreshing right away.
        Timber.d("📱 App state changed, refreshing first tab")
        refreshIfNeeded()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectScreenEvent(event: SelectScreenEvent) {
        // This subscriber only logs the screen id and takes no other action.
        Timber.d("🎯 Select screen event: screenId=${event.screenId}")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        Timber.d("🔄 Refresh event received")
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPromotionBottomSheetEvent(event: ShowPromotionBottomSheetEvent) {
        Timber.d("🎁 Show promotion bottom sheet event")
        // If the fragment is detached when the event arrives, nothing happens.
        val activity = fragment.activity ?: return
        // Each event starts a new request and adds a new observer. Only the first voucher is
        // shown, and null or empty results show no sheet.
        ViewModelProvider(activity)[WalletViewModel::class.java].launchGetPromotionVouchers().observe(lifecycleOwner) {
            val promotion = it?.results?.firstOrNull() ?: return@observe
            BALNavigatorUtils.showBottomSheetDialog(activity, VoucherSheetDialogFragment().apply { voucher = promotion })
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // This listener only logs the response code; purchases are not handled here.
        Timber.d("💳 Purchase updated: responseCode=${billingResult.responseCode}")
    }

    /**
     * The playlist data is reloaded first, then the detail data, then the host callback.
     */
    fun refreshData() {
        Timber.d("🔄 Refreshing home data")
        playListVM.refreshData()
        playListDetailVM.refreshData()
        refreshCallback()
    }

    /**
     * If paymentViewModel was never created, every call inside does nothing beyond the preference
     * reads, because all of them use safe calls.
     */
    fun checkUserTypeForPremiumEnvironment() {
        val paymentAllowed = BALPlayer.paymentAllowed?.isPaymentAllowed
        if (paymentAllowed == true) {
            setupRevenueCat()
            checkSubscriptionIfPaid()
        }
    }

    private fun onUserTypeChanged(newType: String) {
        val currentType = BALSharedPreferencesManager.getInstance()
            .getString("user_type", "")

        // The check reads the stored type at the moment the value arrives. For example, stored "A"
        // and incoming "B" cause a refresh, while "A" and "A" do not.
        if (newType != currentType) {
            Timber.d("👤 User type changed: $currentType → $newType, refreshing data")
            refreshData()
        }
    }

    fun refreshIfNeeded(force: Boolean = false) {
        // Passing force as true skips the RefreshDataManager time check.
        if (!force && !RefreshDataManager.isNeedToRefreshData()) {
            Timber.d("⏭️ Skipping refresh - too soon since last refresh")
            return
        }

        refreshData()
    }

    fun saveState(state: Parcelable?) {
        // The list state lives in the activity-scoped HomeViewModel, so it survives when the
        // fragment's view is rebuilt.
        homeViewModel.listState = state
    }

    fun restoreState(): Parcelable? {
        return homeViewModel.listState
    }

    fun trackHomeScreenOpenEvent(id: Int, label: String) {
        val currentTime = System.currentTimeMillis()

        // Repeats of the same tab within 1000 ms are dropped. For example, tab 3 at 5000 ms is
        // tracked, tab 3 at 5600 ms is skipped, and tab 3 at 6200 ms is tracked. A different tab
        // id is tracked at once.
        if (id == lastTrackedTabId && (currentTime - lastTrackedTime) < 1000) {
            return
        }

        // The time and id are updated only on calls that are tracked, so a skipped call does not
        // extend the 1000 ms window.
        lastTrackedTime = currentTime
        lastTrackedTabId = id

        BALAnalytics.getInstance().track(
            "bal.home_screen.open",
            AnalyticsGenericModel(
                homeModel = AnalyticsHomeModel(
                    homeScreenId = id,
                    homeScreenLabel = label
                )
            )
        )
    }


    fun cleanup() {
        // This is safe to call when not registered; after cleanup, the subscribers receive no more
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
            Timber.d("✅ EventBus unregistered for first tab")
        }
    }

}
