package com.talvafen.panther.sdk.feature.emaillogin.ui.fragments

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.extensions.disable
import com.talvafen.panther.sdk.extensions.enable

internal class DigitTextWatcher(private val nextField: EditText?, private val fragment: VerifyEmailSignUpFragment) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * A field reaching one character moves focus on and counts up only if it was empty before,
     * an emptied field counts down.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        s?.let {
            when {
                s.length == 1 -> {
                    nextField?.requestFocus()
                    if (before == 0 && fragment.filledDigitCount.addAndGet(1) == 6) {
                        fragment.viewBinding.continueVerify.enable(R.color.balAccent)
                    }
                }

                s.length == 0 -> {
                    // Any field emptying drops the count below 6 again, so the button goes back to
                    // disabled.
                    if (fragment.filledDigitCount.decrementAndGet() < 6) {
                        fragment.viewBinding.continueVerify
                            .disable(com.talvafen.commons.R.color.balDisabled)
                    }
                }
            }
            // Runs for every change; the clears done by setErrorState itself come before it sets
            // showingError.
            if (fragment.showingError.get()) {
                fragment.setErrorState(false)
            }
        }
    }
}
