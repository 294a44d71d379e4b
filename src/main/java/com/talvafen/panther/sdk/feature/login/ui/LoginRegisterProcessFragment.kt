/*
 * Hosts the three-step registration flow in a nested navigation container and keeps a step bar and
 * toolbar in sync with it. configureView sets up three steps and listens to the nested
 * NavController, so each destination change updates the step indicator and which controller
 * BALPlayerManager holds. It also wires the toolbar's right button to advance one step. From the
 * phone step, the flow ends either in the payment screen or in a home navigation event. binding is
 * set in onCreateView, and configureView and the companion helpers depend on it.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.talvafen.commons.managers.BALPayloadManager
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.ui.widget.BALToolbarView
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALProcessFragment
import com.talvafen.panther.sdk.databinding.FragmentLoginRegisterProcessBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.ui.fragment.homefragment.Navigate2HomeEvent
import org.greenrobot.eventbus.EventBus

class LoginRegisterProcessFragment : BALProcessFragment() {

    private lateinit var binding: FragmentLoginRegisterProcessBinding

    override fun adjustScreen() = false

    override fun androidAutoScreenEnabled(): Boolean = false

    override fun backBtnEnabled(): Boolean = true

    override fun toolbar(): BALToolbarView {
        return binding.toolbar
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and containerGroup, not the inflater and
        // container passed in, without attaching to the parent.
        binding = FragmentLoginRegisterProcessBinding.inflate(layoutInflater, containerGroup, false)
        return binding.root
    }

    override fun configureView() {
        super.configureView()
        // Three steps match the three destinations handled below. The listener added next is also
        // invoked at once for the current destination, so the bar is corrected immediately.
        binding.stepBar.setupSteps(3)
        binding.stepBar.currentStep(1)

        // Controller of the nested host. It is distinct from the fragment's own
        // findNavController(), which is handed to BALPlayerManager on the user-info step.
        val navController = binding.registerContainer.findNavController()
        navController.addOnDestinationChangedListener { _, destination, _ ->
            onRegisterDestinationChanged(
                loginRegisterProcessFragment = this,
                registerNavController = navController,
                destination = destination
            )
        }

        // Each tap moves the nested flow forward one destination, as chosen in navigateToNextStep.
        binding.toolbar.setRightSafeClickListener {
            navigateToNextStep(this)
        }
        // apply() writes asynchronously, so the empty value may not be on disk when configureView
        // returns.
        BALSharedPreferencesManager.instance.edit().putString("voucher_bottom_sheet_last_shown_voucher", "").apply()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every exit path and sets the flag on the activity-scoped LoginViewModel, so the
        // flag outlives this fragment.
        ViewModelProvider(requireActivity()).get(LoginViewModel::class.java).setUserDataRegisteredFlag(true)
    }

    companion object {
        private fun onRegisterDestinationChanged(
            loginRegisterProcessFragment: LoginRegisterProcessFragment,
            registerNavController: NavController,
            destination: NavDestination
        ) {
            // On the user-info step BALPlayerManager gets the outer controller, and on the
            // extra-info step the nested one. The phone step only moves the bar and keeps
            // whichever controller was set last. Any other destination, such as the payment
            // screen, hides the toolbar.
            when (destination.id) {
                R.id.loginRegisterUserInfoFragment -> {
                    BALPlayerManager.instance.updateNavController(loginRegisterProcessFragment.findNavController())
                    loginRegisterProcessFragment.binding.stepBar.currentStep(1)
                }
                R.id.loginAddUserExtraInfoFragment -> {
                    BALPlayerManager.instance.updateNavController(registerNavController)
                    loginRegisterProcessFragment.binding.stepBar.currentStep(2)
                }
                R.id.loginAddPhoneFragment -> {
                    loginRegisterProcessFragment.binding.stepBar.currentStep(3)
                }
                else -> {
                    loginRegisterProcessFragment.binding.toolbar.gone()
                }
            }
        }

        private fun navigateToNextStep(loginRegisterProcessFragment: LoginRegisterProcessFragment) {
            val navController = loginRegisterProcessFragment.binding.registerContainer.findNavController()
            // Maps the current nested destination to the next action. A destination not listed
            // matches no branch, so the tap does nothing, while a null destination sends the user
            // home.
            when (navController.currentDestination?.id) {
                R.id.loginRegisterUserInfoFragment -> {
                    navController.safeNavigate(R.id.action_to_loginAddUserExtraInfoFragment)
                }
                R.id.loginAddUserExtraInfoFragment -> {
                    navController.safeNavigate(R.id.action_to_loginAddPhoneFragment)
                }
                R.id.loginAddPhoneFragment -> {
                    // Payment follows only when the stored flag and
                    // paymentAllowed?.isPaymentAllowed are both true. A null paymentAllowed counts
                    // as false, so a stored true with null paymentAllowed goes home.
                    val vpnConsent = BALSharedPreferencesManager.instance.getBoolean("isGuestToPremiumSelected", false)
                    val paymentAllowed = BALPlayer.paymentAllowed
                    if (paymentAllowed?.isPaymentAllowed == true && vpnConsent) {
                        val bundle = Bundle()
                        // Built by hand with the same key the directions class uses, but set to
                        // true instead of its default false.
                        bundle.putBoolean("enableCloseButton", true)
                        navController.safeNavigate(R.id.action_loginAddPhoneFragment_to_loginRegisterUserPaymentFragment, bundle)
                        // Cleared only on the payment branch, after the navigate call.
                        BALPayloadManager.requirePremium = false
                    } else {
                        EventBus.getDefault().post(Navigate2HomeEvent(true))
                    }
                }
                null -> {
                    EventBus.getDefault().post(Navigate2HomeEvent(true))
                }
            }
        }
    }
}
