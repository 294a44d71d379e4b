/*
 * Hosts the phone-registration screen inside the sliding container and closes itself after the
 * EventBus reports a successful registration. Its three properties must be set before the content
 * fragment is built.
 */
package com.talvafen.panther.sdk.feature.login.ui

import androidx.fragment.app.Fragment

import com.talvafen.commons.R
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.commons.ui.fragment.BALSlidingFragment
import com.talvafen.panther.sdk.feature.login.events.PhoneRegisteredEvent
import com.talvafen.panther.sdk.feature.login.utils.MissingRequirementInterface

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RegisterPhoneSlidingFragment : BALSlidingFragment() {

    var missingRequirementInterface: MissingRequirementInterface? = null
    var payload: Payload.AnswerQuestionPayload? = null
    var confirmBtnText = ""

    override fun configureView() {
        super.configureView()
        // The isRegistered check keeps a repeated configureView call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun getFragmentContent(): Fragment {
        // A new content fragment is built on each call and receives the values current at that
        // moment. Later changes to these properties do not reach a fragment that has already been
        // created.
        return RegisterPhoneFragment().apply {
            this.confirmBtnText = this@RegisterPhoneSlidingFragment.confirmBtnText
            this.missingRequirementInterface = this@RegisterPhoneSlidingFragment.missingRequirementInterface
            this.payload = this@RegisterPhoneSlidingFragment.payload
        }
    }

    override fun toolbarTitle(): String {
        return getString(R.string.registerPhone)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onPhoneRegisteredEvent(event: PhoneRegisteredEvent) {
        // A false result is ignored, leaving the screen open.
        if (event.hasBeenRegistered) {
            // requireActivity throws if the fragment is already detached, so the message is shown
            // while the host is still present, before navigating back.
            BALSnackBarUtils.show(requireActivity(), getString(R.string.changesSavedSuccessfully))
            activity?.onBackPressed()
        }
    }
}
