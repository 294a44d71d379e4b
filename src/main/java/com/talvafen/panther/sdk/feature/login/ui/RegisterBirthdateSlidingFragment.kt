/*
 * Shows the user-info form inside a sliding container to collect a birthdate. The form is built
 * with the caller's payload, interface and button text, with the birthdate marked as required.
 * When a successful BirthdateRegisteredEvent arrives, the fragment backs out, with no confirmation
 * message, unlike the address sheet. EventBus registration is guarded in configureView and undone
 * in onDestroy.
 */
package com.talvafen.panther.sdk.feature.login.ui

import androidx.fragment.app.Fragment
import com.talvafen.commons.R
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.commons.ui.fragment.BALSlidingFragment
import com.talvafen.panther.sdk.feature.login.events.BirthdateRegisteredEvent
import com.talvafen.panther.sdk.feature.login.utils.MissingRequirementInterface
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class RegisterBirthdateSlidingFragment : BALSlidingFragment() {
    var payload: Payload.AnswerQuestionPayload? = null
    var missingRequirementInterface: MissingRequirementInterface? = null
    var confirmBtnText: String = ""

    override fun configureView() {
        super.configureView()

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    /**
     * The field values are copied when the content is built, so they must be set before the base
     * class requests it.
     */
    override fun getFragmentContent(): Fragment {
        return LoginRegisterUserInfoFragment().apply {
            confirmBtnText = this@RegisterBirthdateSlidingFragment.confirmBtnText
            missingRequirementInterface = this@RegisterBirthdateSlidingFragment.missingRequirementInterface
            payload = this@RegisterBirthdateSlidingFragment.payload
            // Marks the birthdate as required in the hosted form.
            birthdateMandatory = true
        }
    }

    override fun toolbarTitle(): String {
        return getString(R.string.complete_birthdate)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onBirthdateRegisteredEvent(event: BirthdateRegisteredEvent) {
        // Only a successful registration closes the sheet; a failed event leaves the form open.
        if (event.hasBeenRegistered)
            activity?.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering pairs with the guarded registration in configureView.
        EventBus.getDefault().unregister(this)
    }
}
