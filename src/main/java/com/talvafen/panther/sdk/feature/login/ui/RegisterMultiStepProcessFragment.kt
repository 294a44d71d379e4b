/*
 * Drives a multi-step registration flow inside a nested navigation host. It always collects a
 * birthdate first, then an address, a phone number or both. configureView sizes the step bar from
 * requirementType and attaches a destination listener to the inner NavController. Each destination
 * change goes through onProcessDestinationChanged to a show*Step method, which updates the step
 * bar and toolbar and pushes the payload, button text and missingRequirementInterface into the
 * step fragment. Step fragments report completion through EventBus events, and the handlers either
 * navigate to the next step or dismiss the process. requirementType is read in configureView, so
 * it must be set before that call for the step bar to match.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.talvafen.commons.ui.widget.BALToolbarView
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALProcessFragment
import com.talvafen.panther.sdk.databinding.FragmentProcessMultiStepBinding
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.feature.login.events.AddressRegisteredEvent
import com.talvafen.panther.sdk.feature.login.events.BirthdateRegisteredEvent
import com.talvafen.panther.sdk.feature.login.events.PhoneRegisteredEvent
import com.talvafen.panther.sdk.feature.login.utils.MissingRequirementInterface
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisterMultiStepProcessFragment : BALProcessFragment() {

    private lateinit var binding: FragmentProcessMultiStepBinding
    /**
     * Forwarded as is to the birthdate and phone steps, including when null.
     */
    var payload: Payload.AnswerQuestionPayload? = null
    private lateinit var processNavController: NavController
    /**
     * Label for the last step's confirm button. The phone step always gets it, and the address
     * step gets it only in ADDRESS_BIRTHDATE; the birthdate step always gets the continue label
     * instead.
     */
    var confirmBtnText: String = ""
    var missingRequirementInterface: MissingRequirementInterface? = null
    /**
     * Chooses the step count and the navigation order. It defaults to the flow with all three
     * steps.
     */
    var requirementType = RequirementType.ADDRESS_PHONE_BIRTHDATE

    companion object {
        /**
         * Maps an inner destination id to its show method, and ids other than the three step
         * destinations are ignored. fragment is the nav host captured in configureView, not the
         * step fragment itself.
         */
        private fun onProcessDestinationChanged(
            processFragment: RegisterMultiStepProcessFragment,
            fragment: Fragment?,
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            when (destination.id) {
                R.id.registerUserInfoFragment -> {
                    processFragment.showBirthdateStep(fragment)
                }

                R.id.registerUserAddressFragment -> {
                    processFragment.showAddressStep(fragment)
                }

                R.id.registerPhoneFragment -> {
                    processFragment.showPhoneStep(fragment)
                }
            }
        }

        /**
         * Pops one entry off the inner back stack, and the resulting destination change calls the
         * matching show method again. For example, popping from the phone step in
         * ADDRESS_PHONE_BIRTHDATE returns to showAddressStep and step 2.
         */
        private fun popBackFromPhoneStep(fragment: RegisterMultiStepProcessFragment) {
            fragment.processNavController.popBackStack()
        }

        private fun popBackFromAddressStep(fragment: RegisterMultiStepProcessFragment) {
            fragment.processNavController.popBackStack()
        }

    }

    override fun configureView() {
        super.configureView()
        // Guarded so that a repeated configureView call does not register this subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // The flow always starts at the birthdate step, so only the total differs: 3 steps with
        // both address and phone, 2 otherwise.
        when (requirementType) {
            RequirementType.ADDRESS_PHONE_BIRTHDATE -> {
                binding.stepBar.setupSteps(3)
                binding.stepBar.currentStep(1)
            }
            RequirementType.ADDRESS_BIRTHDATE -> {
                binding.stepBar.setupSteps(2)
                binding.stepBar.currentStep(1)
            }
            RequirementType.PHONE_BIRTHDATE -> {
                binding.stepBar.setupSteps(2)
                binding.stepBar.currentStep(1)
            }
        }

        // Looked up once here and captured by the listener. The current step fragment is later
        // found as this host's primaryNavigationFragment.
        val fragment = childFragmentManager.findFragmentById(R.id.processContainer)
        // The listener fires for the current destination when it is attached, and again on every
        // later navigate or pop.
        processNavController = binding.processContainer.findNavController().also { navController ->
            navController.addOnDestinationChangedListener { controller: NavController, destination: NavDestination, arguments: Bundle? ->
                onProcessDestinationChanged(
                    this@RegisterMultiStepProcessFragment,
                    fragment,
                    controller,
                    destination,
                    arguments
                )
            }
        }

        // Hands the inner controller to the player manager for the life of this fragment;
        // onDestroy gives the outer controller back.
        BALPlayerManager.instance.updateNavController(processNavController)
    }

    /**
     * The birthdate step comes first in every flow, so the back button is hidden. Every
     * requirement type gives this step the same setup: the continue label, the shared payload and
     * interface, and a mandatory birthdate, since another step always follows.
     */
    private fun showBirthdateStep(fragment: Fragment?) {
        binding.stepBar.currentStep(1)
        binding.toolbar.apply {
            title = getString(com.talvafen.commons.R.string.complete_birthdate)
            setBackButtonVisibility(false)
        }

        // If the host is null or the current step fragment is not a LoginRegisterUserInfoFragment,
        // nothing is pushed.
        fragment?.childFragmentManager?.let { fm ->
            fm.primaryNavigationFragment?.takeIf { frag ->
                frag is LoginRegisterUserInfoFragment
            }?.let {
                when (requirementType) {
                    RequirementType.ADDRESS_PHONE_BIRTHDATE -> (it as LoginRegisterUserInfoFragment).apply {
                        this.confirmBtnText =
                            this@RegisterMultiStepProcessFragment.getString(com.talvafen.commons.R.string.continue_button)
                        this.payload = this@RegisterMultiStepProcessFragment.payload
                        this.missingRequirementInterface =
                            this@RegisterMultiStepProcessFragment.missingRequirementInterface
                        this.birthdateMandatory = true
                    }
                    RequirementType.ADDRESS_BIRTHDATE -> (it as LoginRegisterUserInfoFragment).apply {
                        this.confirmBtnText =
                            this@RegisterMultiStepProcessFragment.getString(com.talvafen.commons.R.string.continue_button)
                        this.payload = this@RegisterMultiStepProcessFragment.payload
                        this.missingRequirementInterface =
                            this@RegisterMultiStepProcessFragment.missingRequirementInterface
                        this.birthdateMandatory = true
                    }
                    RequirementType.PHONE_BIRTHDATE -> (it as LoginRegisterUserInfoFragment).apply {
                        this.confirmBtnText =
                            this@RegisterMultiStepProcessFragment.getString(com.talvafen.commons.R.string.continue_button)
                        this.payload = this@RegisterMultiStepProcessFragment.payload
                        this.missingRequirementInterface =
                            this@RegisterMultiStepProcessFragment.missingRequirementInterface
                        this.birthdateMandatory = true
                    }
                }
            }
        }
    }

    /**
     * Always step 2, because address only ever follows birthdate. The toolbar back button pops
     * back to the birthdate step.
     */
    private fun showAddressStep(fragment: Fragment?) {
        binding.stepBar.currentStep(2)
        binding.toolbar.apply {
            setBackButtonVisibility(true)
            title = getString(com.talvafen.commons.R.string.complete_address)
            setOnBackBtnClickListener {
                popBackFromAddressStep(this@RegisterMultiStepProcessFragment)
            }
        }

        fragment?.childFragmentManager?.let { fm ->
            fm.primaryNavigationFragment?.takeIf { frag ->
                frag is RegisterAddressFragment
            }?.let {
                // The address step is the last one only when no phone is required
                val confirmText = when (requirementType) {
                    RequirementType.ADDRESS_BIRTHDATE -> confirmBtnText
                    else -> getString(com.talvafen.commons.R.string.continue_button)
                }
                (it as RegisterAddressFragment).confirmBtnText = confirmText
            }
        }
    }

    /**
     * Phone is step 3 after address in the full flow, and step 2 directly after birthdate in
     * PHONE_BIRTHDATE.
     */
    private fun showPhoneStep(fragment: Fragment?) {
        val step = when (requirementType) {
            RequirementType.ADDRESS_PHONE_BIRTHDATE -> 3
            else -> 2
        }

        binding.stepBar.currentStep(step)

        binding.toolbar.apply {
            title = getString(com.talvafen.commons.R.string.registerPhone)
            setBackButtonVisibility(true)
            setOnBackBtnClickListener {
                popBackFromPhoneStep(this@RegisterMultiStepProcessFragment)
            }
        }

        fragment?.childFragmentManager?.let { fm ->
            fm.primaryNavigationFragment?.takeIf { frag ->
                frag is RegisterPhoneFragment
            }?.let {
                (it as RegisterPhoneFragment).apply {
                    // Passed even when empty, in which case the phone step falls back to its own
                    // continue label.
                    this.confirmBtnText = this@RegisterMultiStepProcessFragment.confirmBtnText
                    this.payload = this@RegisterMultiStepProcessFragment.payload
                    this.missingRequirementInterface = this@RegisterMultiStepProcessFragment.missingRequirementInterface
                }
            }
        }
    }

    /**
     * Address completion continues to the phone step only in the full flow. In any other type the
     * address step was the last one, so the process closes. Events with hasBeenRegistered false
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onAddressRegisteredEvent(event: AddressRegisteredEvent) {
        if (event.hasBeenRegistered) {
            when (requirementType) {
                RequirementType.ADDRESS_PHONE_BIRTHDATE -> processNavController.safeNavigate(R.id.action_to_registerPhoneFragment)
                RequirementType.ADDRESS_BIRTHDATE -> dismissProcess()
                else -> dismissProcess()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onBirthdateRegisteredEvent(event: BirthdateRegisteredEvent) {
        if (event.hasBeenRegistered) {
            when (requirementType) {
                RequirementType.ADDRESS_PHONE_BIRTHDATE -> processNavController.safeNavigate(R.id.action_to_registerUserAddressFragment)
                RequirementType.ADDRESS_BIRTHDATE -> processNavController.safeNavigate(R.id.action_to_registerUserAddressFragment)
                RequirementType.PHONE_BIRTHDATE -> processNavController.safeNavigate(R.id.action_to_registerPhoneFragment)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onPhoneRegisteredEvent(event: PhoneRegisteredEvent) {
        // Phone is always the last step, so success closes the process whatever the requirement
        // type.
        if (event.hasBeenRegistered) dismissProcess()
    }

    override fun toolbar(): BALToolbarView {
        return binding.toolbar
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProcessMultiStepBinding.inflate(layoutInflater, containerGroup, false)
        return binding.root
    }

    /**
     * Restores the outer NavController on the player manager and stops receiving step events.
     */
    override fun onDestroy() {
        super.onDestroy()
        BALPlayerManager.instance.updateNavController(findNavController())
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each type lists the data still missing. Birthdate is part of every type and always comes
     * first.
     */
    enum class RequirementType {
        ADDRESS_PHONE_BIRTHDATE,
        ADDRESS_BIRTHDATE,
        PHONE_BIRTHDATE
    }

}
