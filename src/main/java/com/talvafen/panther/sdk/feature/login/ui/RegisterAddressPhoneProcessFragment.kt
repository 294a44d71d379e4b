/*
 * Runs a two-step flow, address then phone, inside a nested navigation host, and keeps the step
 * bar and toolbar in sync with whichever child destination is showing. configureView registers
 * this fragment on EventBus, sets up the steps and attaches a destination listener. That listener
 * pushes button text into the current child fragment, and for the phone step also the payload and
 * missingRequirementInterface. A successful AddressRegisteredEvent moves the flow to the phone
 * step, and a successful PhoneRegisteredEvent dismisses the whole process. While the flow is open,
 * the player manager holds the inner nav controller; onDestroy hands it back the outer one and
 * unregisters from the bus.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.talvafen.commons.ui.widget.BALToolbarView
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALProcessFragment
import com.talvafen.panther.sdk.databinding.FragmentProcessAddressPhoneBinding
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.feature.login.events.AddressRegisteredEvent
import com.talvafen.panther.sdk.feature.login.events.PhoneRegisteredEvent
import com.talvafen.panther.sdk.feature.login.utils.MissingRequirementInterface
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class RegisterAddressPhoneProcessFragment : BALProcessFragment() {
    private lateinit var binding: FragmentProcessAddressPhoneBinding
    private lateinit var processNavController: NavController
    /**
     * The caller sets this value and missingRequirementInterface before the view is configured;
     * the listener forwards them only to the phone step, read at the moment that destination
     * appears.
     */
    var payload: Payload.AnswerQuestionPayload? = null
    var missingRequirementInterface: MissingRequirementInterface? = null
    var confirmBtnText: String = ""

    override fun configureView() {
        super.configureView()

        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // configureView from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        // Step 1 is the address and step 2 is the phone, matching the two destinations handled
        // below.
        binding.stepBar.setupSteps(iSteps = 2)
        binding.stepBar.currentStep(iCurrentStep = 1)

        // This is looked up once here and captured by the listener, which uses it to reach the
        // child fragment currently shown in the container.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.processContainer)

        processNavController = binding.processContainer.findNavController()
        // The listener runs on every destination change, including the starting destination, so
        // the step bar, title and back button always match the visible child.
        processNavController.addOnDestinationChangedListener { _, navDestination, _ ->
            when (navDestination.id) {
                R.id.registerUserAddressFragment -> {
                    binding.stepBar.currentStep(iCurrentStep = 1)
                    binding.toolbar.setBackButtonVisibility(isVisible = false)
                    binding.toolbar.setTitle(title = getString(com.talvafen.commons.R.string.complete_address))

                    (navHostFragment?.childFragmentManager?.primaryNavigationFragment as? RegisterAddressFragment)?.apply {
                        this.confirmBtnText = this@RegisterAddressPhoneProcessFragment.getString(com.talvafen.commons.R.string.continue_button)
                    }
                }

                R.id.registerPhoneFragment -> {
                    binding.stepBar.currentStep(iCurrentStep = 2)
                    binding.toolbar.setTitle(title = getString(com.talvafen.commons.R.string.registerPhone))
                    binding.toolbar.setBackButtonVisibility(isVisible = true)

                    // Popping the inner back stack returns to the address step, whose branch hides
                    // the back button again.
                    binding.toolbar.setOnBackBtnClickListener {
                        processNavController.popBackStack()
                    }

                    (navHostFragment?.childFragmentManager?.primaryNavigationFragment as? RegisterPhoneFragment)?.apply {
                        this.confirmBtnText = this@RegisterAddressPhoneProcessFragment.getString(com.talvafen.commons.R.string.contest_participate)
                        this.payload = this@RegisterAddressPhoneProcessFragment.payload
                        this.missingRequirementInterface = this@RegisterAddressPhoneProcessFragment.missingRequirementInterface
                    }
                }

                else -> null
            }
        }
        // Points the player manager at the inner controller for as long as this flow is open;
        // onDestroy undoes this.
        BALPlayerManager.getInstance().updateNavController(navController = processNavController)
    }

    override fun toolbar(): BALToolbarView {
        return binding.toolbar
    }

    /**
     * MAIN delivery keeps navigation on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onAddressRegisteredEvent(event: AddressRegisteredEvent) {
        // An event with hasBeenRegistered false leaves the user on the address step.
        if (event.hasBeenRegistered)
            processNavController.safeNavigate(id = R.id.action_to_registerPhoneFragment)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onPhoneRegisteredEvent(event: PhoneRegisteredEvent) {
        if (event.hasBeenRegistered)
            // Closes the whole process only after the second and last step succeeds.
            dismissProcess()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProcessAddressPhoneBinding.inflate(
            layoutInflater,
            containerGroup,
            false
        )
        return binding.root
    }

    /**
     * Unregistering here stops bus events from reaching a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Gives the player manager back this fragment's own outer nav controller, reversing the
        // call in configureView.
        BALPlayerManager.getInstance().updateNavController(navController = findNavController())

        EventBus.getDefault().unregister(this)
    }

}
