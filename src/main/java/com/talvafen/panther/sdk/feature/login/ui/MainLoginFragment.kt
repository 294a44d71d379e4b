/*
 * Runs the login screen's flows: Google sign-in through an activity-result launcher, guest login
 * keyed by the device's Android ID, and routing once the shared LoginViewModel reports an outcome.
 * configureView must run before any login call or launcher result, because it initializes
 * loginViewModel, which every other path reads. A Google attempt goes googleSingIn, then
 * startGoogleSignIn, then the launcher callback. An OK result goes to processGoogleAccount, which
 * builds the account and then sends its ID token to the view model; any other result signs out and
 * hides the loader. Login responses arrive as VMEvents: ALL_DATA_REGISTERED goes home through
 * EventBus, ASK_MORE_DATA runs navigateAfterLogin, and ERROR runs handleLoginError.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.managers.BALPayloadManager
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.managers.UserManager
import com.talvafen.commons.others.VMEvent
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.commons.utils.BALDialogUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.feature.login.manager.BALGoogleLoginManager
import com.talvafen.panther.sdk.ui.fragment.homefragment.Navigate2HomeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

open class MainLoginFragment: BALBaseFragment() {

    //region PROPERTIES
    lateinit var loginViewModel: LoginViewModel
    /**
     * A single shared instance from getInstance; it supplies the sign-in client used to build the
     * intent and holds the account whose ID token is sent to the view model.
     */
    val googleLoginManager: BALGoogleLoginManager = BALGoogleLoginManager.getInstance()
    //endregion

    //region ACTIVITY RESULT (GOOGLE SIGN IN)
    val signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK reaches the account step.
            processGoogleAccount(result)
        } else {
            // Any other result code, such as a cancelled picker, clears the Google session and
            // closes the loader opened in googleSingIn.
            loginViewModel.googleSignOut()
            hideLoader(true)
        }
    }
    //endregion

    //region OVERRIDE
    override fun configureView() {
        super.configureView()

        // Scoped to the activity, so the same LoginViewModel instance is shared with any other
        // fragment of that activity that asks for it.
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        // The value is reset before observing because LiveData delivers its current value to a new
        // observer. Without the reset, a response left by an earlier screen would be routed again;
        // a null value falls into the else branch.
        loginViewModel.loginResponse.value = null
        loginViewModel.loginResponse.observe(this) { handleLoginEvent(it) }
    }
    //endregion

    //region FUNCS
    protected fun loginAsGuest() {
        // The device's Android ID is passed as the guest identifier.
        val androidID = BALDeviceUtils.androidID(requireContext())
        loginViewModel.launchLoginGuest(androidID)
    }

    /**
     * The isInitialized check lets this run even before configureView has assigned the view model.
     * The actual navigation is left to whoever handles Navigate2HomeEvent.
     */
    fun go2Home(): Job = GlobalScope.launch(Dispatchers.Main) {
        // Desobservamos las respuestas al login
        if (::loginViewModel.isInitialized) loginViewModel.loginResponse.removeObservers(viewLifecycleOwner)
        // Redirigimos al fragment home
        EventBus.getDefault().post(Navigate2HomeEvent())
    }

    fun navigateAfterLogin(): Job = GlobalScope.launch(Dispatchers.Main) {
        // Forzamos desapertura del loader
        hideLoader(true)

        // Defaults to false when the key has never been stored.
        val isGuestToPremiumSelected = BALSharedPreferencesManager.getBoolean(
            "isGuestToPremiumSelected",
            false
        )
        val benefitsHasData = BALPlayer.benefitItems.isNotEmpty()

        // Example: flag false and benefits not empty leads to the register-result screen. Flag
        // true, or an empty benefit list, leads to the guest-to-premium flow instead.
        if (
            !isGuestToPremiumSelected
            && benefitsHasData
        ) {
            // Redirigimos al resultado del registro
            findNavController().safeNavigate(R.id.action_to_loginRegisterResultFragment)
        } else {
            // Redirigimos al proceso de registro de invitado a premium
            findNavController().safeNavigate(R.id.action_to_loginRegisterProcessFragmentGuestToPremiumFlow)
            // Cleared only on the guest-to-premium branch, after navigation is requested.
            BALPayloadManager.requirePremium = false
        }
    }
    //endregion

    //region CUSTOM EVENTS
    private fun handleLoginEvent(event: VMEvent<LoginViewModel.LoginDataActions>?) {
        // A null event, or one whose content comes back null, matches no case and does nothing.
        val action = event?.getContentIfNotHandled()
        when(action) {
            // Datos completos, ir a home
            LoginViewModel.LoginDataActions.ALL_DATA_REGISTERED -> go2Home()
            // Mas datos necesarios
            LoginViewModel.LoginDataActions.ASK_MORE_DATA -> navigateAfterLogin()
            // Error
            LoginViewModel.LoginDataActions.ERROR -> handleLoginError()
            // Cualquier otra cosa
            else -> {}
        }
    }
    //endregion

//region REGION GOOGLE SIGN IN
    fun googleSingIn() {
        showLoader(true)
        checkInternetConnection {
            startGoogleSignIn()
        }
    }

    /**
     * Connectivity is checked again here, so the intent is launched only while the device reports
     * a connection.
     */
    private fun startGoogleSignIn() {
        if(isDeviceConnected()) {

            // The client may be null, in which case the intent is null and an error is shown
            // instead.
            val signInIntent = googleLoginManager.mGoogleSignInClient?.signInIntent
            // The flag is added only when the intent exists, and the null case is handled just
            // below.
            signInIntent?.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            if (signInIntent == null) {
                hideLoader(true)
                BALDialogUtils.showDefaultErrorDialog(requireContext())
                return
            }
            signInLauncher.launch(signInIntent)
            // Replaces the transition animation: the incoming screen has none and the current one
            // fades out.
            activity?.overridePendingTransition(0, android.R.anim.fade_out)
        } else {
            hideLoader(true)
            BALDialogUtils.showNoInternetConnectionDialog(requireContext())
        }
    }

    fun processGoogleAccount(result: ActivityResult) {
        clearVMs()
        // Must run before loginWithGoogleToken, which reads gAccount that this call is expected to
        // fill.
        googleLoginManager.buildGoogleAccount(result)
        loginWithGoogleToken()
        val model = AnalyticsGenericModel(entity_login_method = "google")
        UserManager.saveLoginType("google".lowercase())
        BALAnalytics.getInstance().track("bal.login.tap", model)
    }

    fun loginWithGoogleToken() {
        // If there is no account or no ID token, an empty string is sent as the token.
        loginViewModel.launchLogin(googleLoginManager.gAccount?.idToken ?: "", "google")
    }

    fun handleLoginError() {
        // Follows the same cleanup as a non-OK sign-in result, and also shows the default error
        // dialog.
        loginViewModel.googleSignOut()
        hideLoader(true)
        BALDialogUtils.showDefaultErrorDialog(requireContext())
    }
//endregion

}
