/*
 * Shows the address form on its own inside a sliding container. The three public fields are copied
 * into a new RegisterAddressFragment when the base class asks for content, so callers must set
 * them before that happens. The fragment listens on EventBus for AddressRegisteredEvent; on
 * success it shows a saved-changes snackbar and backs out of the screen.
 */
package com.talvafen.panther.sdk.feature.login.ui

import androidx.fragment.app.Fragment
import com.talvafen.commons.R
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.commons.ui.fragment.BALSlidingFragment
import com.talvafen.panther.sdk.feature.login.events.AddressRegisteredEvent
import com.talvafen.panther.sdk.feature.login.utils.MissingRequirementInterface
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class RegisterAddressSlidingFragment: BALSlidingFragment() {

    var payload: Payload.AnswerQuestionPayload? = null
    var missingRequirementInterface: MissingRequirementInterface? = null
    var confirmBtnText: String = ""
    /**
     * Each call builds a fresh RegisterAddressFragment holding the field values at that moment;
     * later changes to the fields do not reach it.
     */
    override fun getFragmentContent(): Fragment {
        return RegisterAddressFragment().also {
            it.confirmBtnText = confirmBtnText
            it.missingRequirementInterface = missingRequirementInterface
            it.payload = payload
        }
    }

    override fun configureView() {
        super.configureView()
        // This guard avoids EventBus's exception on a second registration if configureView runs
        // again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun toolbarTitle(): String {
        return getString(R.string.complete_address)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onAddressRegisteredEvent(event: AddressRegisteredEvent) {
        // A failed registration is ignored, so the form stays open for another try.
        if (event.hasBeenRegistered) {
            BALSnackBarUtils.show(
                activity = requireActivity(),
                message = getString(R.string.changesSavedSuccessfully)
            )
            // Going back closes the sliding screen after the snackbar is shown.
            activity?.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering pairs with the registration in configureView.
        EventBus.getDefault().unregister(this)
    }
}
