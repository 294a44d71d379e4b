/*
 * Shows a subscription screen that either lists subscription offers to buy or, when an active
 * subscription exists, shows its details. During configuration it asks the view model for the user
 * type, calls setupRevenueCat with the stored user id, and checks for an active subscription. That
 * result chooses between the offers path (setupPaymentAndShowOffers, then bindPaymentOptions) and
 * the details path (getUserinfo, then bindSubscriptionDetails). On the details path a Google Play
 * Billing query maps the owned product id to "month" or "annual" and passes it to the view model,
 * which emits it back through subscriptionTypeInfo. Users of type 1 get lock events posted instead
 * of purchase dialogs.
 */
package com.talvafen.panther.sdk.payment.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.talvafen.commons.R
import com.talvafen.commons.events.ItemTypeSelected
import com.talvafen.commons.events.LockElementEvent
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentPaymentSubscriptionsBinding
import com.talvafen.panther.sdk.extensions.getTrialPeriodString
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.ui.fragment.homefragment.Navigate2HomeEvent
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class PaymentSubscriptionsFragment: BALBaseFragment(), PurchasesUpdatedListener {

    /**
     * Reads the navigation arguments from the fragment's arguments bundle on first access of
     * navArgs, and throws IllegalStateException if the fragment has no arguments.
     */
    private val navArgsLazy: NavArgsLazy<PaymentSubscriptionsFragmentArgs> = NavArgsLazy(
        PaymentSubscriptionsFragmentArgs::class
    ) {
        arguments ?: throw IllegalStateException("Fragment " + this + " has null arguments")
    }

    private lateinit var viewModel: PaymentViewModel
    private var binding: FragmentPaymentSubscriptionsBinding? = null
    private val navArgs: PaymentSubscriptionsFragmentArgs  get() = navArgsLazy.value
    /**
     * Uses !! on binding, so any access before binding() has run throws NullPointerException.
     */
    private val binder get() = binding!!

    private lateinit var adapter : PaymentOptionsAdapter
    private lateinit var premiumBenefitsAdapter : PremiumSubscriptionsOptionsAdapter
    /**
     * Built in onCreate with this fragment as its purchases listener; getSubscriptionType uses it
     * to read owned subscriptions.
     */
    lateinit var billingClient: BillingClient


    override fun binding(): ViewBinding {
        // Inflates into containerGroup without attaching and keeps the result so that binder works
        // for the other methods.
        binding = FragmentPaymentSubscriptionsBinding.inflate(layoutInflater, containerGroup, false)
        return binder
    }

    override fun configureView() {
        super.configureView()
        observeViewModel()
        // The loader stays up until bindPaymentOptions or the subscriptionTypeInfo observer calls
        // hideLoader, depending on which path runs.
        showLoader()
        setupCloseButton()
        observePremiumPurchase()
    }

    private fun observeViewModel() {
        viewModel.getUserType()
        observeUserType()
        // Falls back to -1 when no id is stored, so the view model receives the string "-1".
        val userId = BALSharedPreferencesManager.getInstance().sp.getInt("login_user_id", -1)
        viewModel.setupRevenueCat(requireActivity(), userId.toString())
        viewModel.checkDoWeHaveActiveSubscription()
        // With an active subscription and an initialUserType other than 1, user info is fetched
        // and details follow through getUserSubscriptionInfo. In every other case, including type
        // 1 with an active subscription, the offers are shown.
        viewModel.activeSubscriptionExist.observe(this) { isSubscriptionActive ->
            if(isSubscriptionActive) {
                if(viewModel.initialUserType != 1) {
                    viewModel.getUserinfo()
                } else setupPaymentAndShowOffers()
            } else setupPaymentAndShowOffers()
        }

        // Only active data is bound; inactive data leaves the current views as they are.
        viewModel.getUserSubscriptionInfo.observe(this) { subscriptionData ->
            if (subscriptionData.isActive == true) {
                bindSubscriptionDetails(subscriptionData)
            }
        }
    }

    private fun setupPaymentAndShowOffers() {
        visible(binder.paymentOptionsAdapterId)
        visible(binder.demoPremiumLayoutId.paymentScreenForRegisteredUserId)
        gone(binder.subscriptionDetailsInfoId)

        setupPremiumBenefits()
        binder.paymentOptionsAdapterId.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binder.paymentOptionsAdapterId.setHasFixedSize(true)
        // Each emission of getPaymentOptions rebuilds the adapter through bindPaymentOptions.
        viewModel.getOffers()
        viewModel.getPaymentOptions.observe(requireActivity()) {
            bindPaymentOptions(it)
        }
    }

    private fun observeUserType() {
        // Only type 1 gets a root click listener, and a tap posts a lock event. Other types get no
        // listener.
        viewModel.userTypeLiveData.observe(this) { userType ->
            if (userType == 1) {
                binder.paymentSubscriptionRootId.setOnClickListener {
                    postLockElementEvent()
                }
            }
        }
    }

    private fun postLockElementEvent() {
        // A missing "user_type" value becomes "", and a null paymentAllowed makes the allowed flag
        // false.
        val userType = BALSharedPreferencesManager.getInstance().sp.getString("user_type", "")
        EventBus.getDefault().post(LockElementEvent(
            BALPlayer.paymentAllowed?.isPaymentAllowed == true, ItemTypeSelected.FOR_ME_SELECTED, userType,
            fromHome = false
        ))
    }

    private fun observePremiumPurchase() {
        viewModel.premiumBoughtSuccessfully.observe(this, Observer { isSuccess ->
            showPurchaseResult(isSuccess)
        })

        // A false value is ignored; only true leaves the screen.
        viewModel.closeScreen.observe(this, Observer { shouldClose ->
            if (shouldClose) {
                navigateToHome()
            }
        })
    }

    private fun updateOptionsMargin() {
        // The bottom margin grows when the mini player is visible. The Float dimension is
        // truncated by toInt, for example 56.75 becomes 56 pixels.
        val bottomMargin: Float = if (miniPlayerManager().isVisible)
            resources.getDimension(com.talvafen.panther.sdk.R.dimen.bottom_navigation_and_mini_player_height) else
            resources.getDimension(com.talvafen.panther.sdk.R.dimen.bottom_navigation_height)

        val params = binder.paymentOptionsAdapterId.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            bottomMargin.toInt()
        )
        // The params are assigned back to the view so the changed bottom margin takes effect; the
        // other three margins are kept.
        binder.paymentOptionsAdapterId.layoutParams = params
    }

    private fun setupCloseButton() {
        // Without this argument the title keeps its default back button; with it the back button
        // is hidden and a close icon navigates home.
        if(navArgs.enableCloseButton) {
            binder.premiumFragmentTitleId.setRightView(ContextCompat.getDrawable(
                requireContext(), R.drawable.ic_close
            ))
            binder.premiumFragmentTitleId.setBackButtonVisibility(false)
            binder.premiumFragmentTitleId.setRightSafeClickListener {
                navigateToHome()
            }
        }
    }

    private fun setupPremiumBenefits() {
        binder.demoPremiumLayoutId.premiumBenefitRecyclerViewId.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binder.demoPremiumLayoutId.premiumBenefitRecyclerViewId.setHasFixedSize(true)
        // The benefit rows come from BALPlayer.premiumSubscriptionBenefit.
        premiumBenefitsAdapter = PremiumSubscriptionsOptionsAdapter(BALPlayer.premiumSubscriptionBenefit)
        binder.demoPremiumLayoutId.premiumBenefitRecyclerViewId.adapter = premiumBenefitsAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun bindSubscriptionDetails(subscriptionData: SubscriptionDetailsViewData) {
        if (subscriptionData.isActive == true) {
            // Starts the billing query, whose result comes back asynchronously as
            // subscriptionTypeInfo below; the date fields are filled in first.
            getSubscriptionType()
            gone(binder.paymentOptionsAdapterId)
            gone(binder.demoPremiumLayoutId.paymentScreenForRegisteredUserId)
            visible(binder.subscriptionDetailsInfoId)

            // A null date keeps whatever text the view already had; the same holds for
            // nextBillingDate.
            subscriptionData.subscriptionDate?.let {
                binder.subscriptionDateTxt.text = it
            }

            // Trial takes precedence over cancellation, so a trial that was also unsubscribed
            // shows the trial-end label.
            binder.billingInfoText.text = when {
                subscriptionData.isTrial -> getString(R.string.subscription_trial_end_date)
                subscriptionData.unsubscribeDetected == true -> getString(R.string.subscription_cancelation_date)
                else -> getString(R.string.subscription_next_billing_period)
            }

            subscriptionData.nextBillingDate?.let {
                binder.nextBillingTxt.text = it
            }

            viewModel.subscriptionTypeInfo.observe(this) { subscriptionTypeInfoData ->
                val subscriptionType = subscriptionTypeInfoData.subscriptionType

                // Only "month" and "annual" set the plan text, as the price, " / ", then the
                // lowercased period label. Any other value leaves the text unchanged.
                when (subscriptionType) {
                    "month" -> binder.subscriptionPlanTxt.text = "${subscriptionTypeInfoData.price} / ${getString(R.string.subscription_monthly).lowercase(
                        Locale.ROOT)}"
                    "annual" -> binder.subscriptionPlanTxt.text = "${subscriptionTypeInfoData.price} / ${getString(R.string.subscription_yearly).lowercase(
                        Locale.ROOT)}"
                }

                if (subscriptionData.isTrial) {
                    val trialPeriod = subscriptionTypeInfoData.trialPeriod

                    // A null trialPeriod leaves trialInfo's visibility as it was.
                    trialPeriod?.let {

                        val trialCount = it.getTrialPeriodString(requireContext())
                        // The period text and the active-trial string are joined with no
                        // separator.
                        val trialPeriodString = trialCount + getString(R.string.trial_period_is_active)
                        if(trialCount.isNotEmpty()){
                            visible(binder.trialInfo)
                            binder.trialInfo.text = trialPeriodString
                        }else{
                            gone(binder.trialInfo)
                        }
                    }
                } else {
                    gone(binder.trialInfo)
                }
                visible(binder.subscriptionCancelButtonId)

                binder.subscriptionCancelButtonId.setOnClickListener {
                    openSubscriptionManagement(subscriptionTypeInfoData.subscriptionType)
                }

                // Ends the loader for the details path once the type info has arrived.
                hideLoader()

            }
        }
    }

    private fun openSubscriptionManagement(subscriptionType: String?) {

        val packageName = requireContext().packageName

        // A missing model or id turns into the text "null" through toString, and an unknown type
        // gives an empty sku.
        val productId =  when{
            subscriptionType == "month" -> BALPlayer.paymentAllowed?.monthlySubscriptionModel?.id.toString()
            subscriptionType == "annual" -> BALPlayer.paymentAllowed?.yearlySubscriptionModel?.id.toString()
            else -> ""
        }

        val url = "https://play.google.com/store/account/subscriptions?sku=$productId&package=$packageName"

        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            // Opens the store subscriptions page in a new task with the product id and this app's
            // package as query parameters.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        startActivity(intent)
    }

    private fun bindPaymentOptions(paymentOptions: ArrayList<SubscriptionTypeViewData>) {

        // A click records the selected tier and price for analytics, then opens the payment dialog
        // for the chosen position. Type 1 users get a lock event instead.
        adapter = PaymentOptionsAdapter(requireContext(), paymentOptions, object : PaymentOptionsAdapter.SelectedPaymentOptionListener {
            override fun onPaymentClicked(paymentPeriodPosition: Int, paymentTier: String, price: String) {

                viewModel.launchAnalyticsSubscription(
                    "subscription_option_selected",
                    paymentTier,
                    price
                )

                if (viewModel.initialUserType != 1) {
                    viewModel.setPackageAndOpenPaymentDefaultDialog(requireActivity(), paymentPeriodPosition)
                } else {
                    postLockElementEvent()
                }
            }
        })

        binder.paymentOptionsAdapterId.adapter = adapter

        // The margin is applied after the adapter is set so the list clears the bottom navigation
        // and the mini player.
        updateOptionsMargin()

        hideLoader()

        viewModel.getUserSubscriptionInfo.observe(this) { subscriptionData ->
            if (subscriptionData.isActive == true) {
                bindSubscriptionDetails(subscriptionData)
            }
        }
    }

    private fun showPurchaseResult(isSuccess: Boolean) {
        if (isSuccess) {
           BALSnackBarUtils.show(requireActivity(), getString(R.string.subscription_successful))
        } else {
            BALSnackBarUtils.show(requireActivity(),  getString(R.string.subscription_failure))
        }
    }

    private fun navigateToHome() {
        // Hides the loader with true, then leaves through an EventBus event rather than direct
        // navigation.
        hideLoader(true)
        EventBus.getDefault().post(Navigate2HomeEvent(true))
    }

    override fun backBtnEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the lateinit viewModel that every observe call in configureView depends on.
        viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        // Pending purchases are enabled, and purchase updates are routed to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(requireContext())
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // Logs the page-viewed event each time the fragment is created.
        viewModel.launchAnalyticsSubscriptionPageViewedEvent()
    }

    /**
     * Purchase updates delivered to this client are not acted on here.
     */
    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {}

    private fun getSubscriptionType() {
        // Connects and then queries subscription purchases, whatever setup result code is
        // returned.
        billingClient.startConnection(object: BillingClientStateListener {
            override fun onBillingSetupFinished(p0: BillingResult) {
                val queryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                billingClient.queryPurchasesAsync(queryPurchasesParams) { billingResult, purchasesList ->
                    if (purchasesList.isNotEmpty()) {
                        // Each product id is matched against the monthly id first, then the yearly
                        // id. Every match calls setUserSubscription, so with both owned the last
                        // one in list order decides.
                        for (purchase in purchasesList) {
                            for (productId in purchase.products) {
                                if (productId == BALPlayer.paymentAllowed?.monthlySubscriptionModel?.id) {
                                    viewModel.setUserSubscription("month")
                                } else if (productId == BALPlayer.paymentAllowed?.yearlySubscriptionModel?.id) {
                                    viewModel.setUserSubscription("annual")
                                }
                            }
                        }
                    }
                }
            }

            // A disconnect does nothing and there is no reconnect, so no query runs until the next
            // getSubscriptionType call.
            override fun onBillingServiceDisconnected() {

            }
        })
    }
}
