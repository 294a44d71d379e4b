/*
 * Drives the email verification step after sign-up. Six one-digit fields are each watched by a
 * DigitTextWatcher that moves focus on and keeps filledDigitCount, which enables the continue
 * button once it hits 6; the button sends the joined code to the view model's verify. Results come
 * back through observers: an error wipes the fields and shows the error state, success logs in
 * with the sign-up email and password, and the login response picks the next screen. A listener on
 * the first field can fill all six fields at once from six digits on the clipboard. viewBinding is
 * assigned in binding() and every other method reads it, so binding() must run first.
 */
package com.talvafen.panther.sdk.feature.emaillogin.ui.fragments

import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.FragmentVerifyEmailSignupBinding
import com.talvafen.panther.sdk.extensions.disable
import com.talvafen.panther.sdk.extensions.invisible
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.ui.fragment.homefragment.Navigate2HomeEvent
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class VerifyEmailSignUpFragment : EmailLoginFragment() {

    private val navArgs by navArgs<VerifyEmailSignUpFragmentArgs>()
    /**
     * Lateinit, so reading it before binding() has assigned it throws
     * UninitializedPropertyAccessException; public because DigitTextWatcher enables and disables
     * continueVerify through it.
     */
    lateinit var viewBinding: FragmentVerifyEmailSignupBinding
    /**
     * Shared by all six DigitTextWatchers: +1 when a field goes from empty to one character, -1
     * when a field empties, and the continue button is enabled when an increment lands on 6.
     * Example: pasting 123456 makes six increments, the last one enabling the button.
     */
    val filledDigitCount = AtomicInteger(0)
    /**
     * Checked by every DigitTextWatcher after each change, so the first edit after an error calls
     * setErrorState(false) and drops the error look.
     */
    val showingError = AtomicBoolean(false)

    override fun binding(): ViewBinding {
        viewBinding = FragmentVerifyEmailSignupBinding.inflate(
            layoutInflater,
            containerGroup,
            false
        )
        return viewBinding
    }

    override fun setupObservers() {
        super.setupObservers()
        // A verify error clears all six fields, and each field that held a digit counts down, so
        // continue is disabled until the code is entered again.
        emailLoginViewModel.verifyErrors.observe(viewLifecycleOwner, ObserverAdapter {
            setErrorState(true)
        })
        emailLoginViewModel.showProgress.observe(viewLifecycleOwner, ObserverAdapter<Boolean> { handleLoader(it) })
        // The result of login arrives in the loginResponse observer below, which chooses the next
        // screen.
        emailLoginViewModel.verificationDone.observe(viewLifecycleOwner, ObserverAdapter {
            // log in with the sign up credentials once the email is verified
            emailLoginViewModel.login(navArgs.email, navArgs.password)
        })
        emailLoginViewModel.verifyEmailReSent.observe(viewLifecycleOwner, ObserverAdapter {
            BALSnackBarUtils.show(
                requireActivity(),
                message = getString(com.talvafen.commons.R.string.verify_email_resent),
                backgroundRes = R.color.balAccent
            )
        })
        emailLoginViewModel.loginResponse.observe(viewLifecycleOwner, ObserverAdapter {
            // newSignUp is compared with true, so a null value is handled like false and posts the
            // home event.
            if (it.newSignUp == true) {
                // Which navigation action is used depends only on whether BALPlayer.benefitItems
                // is empty.
                if (BALPlayer.benefitItems.isEmpty()) {
                    findNavController().safeNavigate(
                        id = R.id.action_verifyEmailFragment_to_loginRegisterProcessFragment
                    )
                } else {
                    findNavController().safeNavigate(
                        id = R.id.action_to_loginRegisterProcessFragment
                    )
                }
            } else {
                // Accounts that are not new sign-ups leave navigation to whatever subscribes to
                // Navigate2HomeEvent on the default EventBus.
                EventBus.getDefault().post(Navigate2HomeEvent())
            }
        })
    }

    override fun setupToolbar() {
        super.setupToolbar()
        viewBinding.verifyToolbar.toolbarTitle.text = getString(com.talvafen.commons.R.string.email_verify_title)
        viewBinding.verifyToolbar.leftAction.visible()
        viewBinding.verifyToolbar.leftAction.setImageResource(com.talvafen.commons.R.drawable.ic_close)
        viewBinding.verifyToolbar.leftAction.setSafeOnClickListener {
            // inclusive is false, so loginFragment stays on the back stack and becomes the shown
            // screen, while this screen and any above loginFragment are popped.
            findNavController().popBackStack(
                R.id.loginFragment,
                false
            )
        }
    }

    override fun setupViews() {
        super.setupViews()
        viewBinding.continueVerify.setSafeOnClickListener {
            emailLoginViewModel.verify(
                email = navArgs.email,
                payload = getEnteredCode()
            )
        }
        // Starts disabled to match filledDigitCount starting at 0; only DigitTextWatcher enables
        // it again.
        viewBinding.continueVerify.disable(com.talvafen.commons.R.color.balDisabled)
        bindDigitTextWatchers()
        viewBinding.resendEmailButton.setSafeOnClickListener {
            // A successful resend is reported through the verifyEmailReSent observer, which shows
            // the snackbar.
            emailLoginViewModel.resendEmail(navArgs.email)
        }
    }

    /**
     * Only ever set to false, and only once a primary clip is found, so the clipboard is read at
     * most once per fragment instance whether or not it held a code.
     */
    private var pasteEnabled: Boolean = true
    private fun attachClipboardPasteListener() {
        viewBinding.verifyTextLayout.verifyDigitPin1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // once, when the first field is still empty, fill all fields from a 6 digit code on the clipboard
                if (pasteEnabled && s?.length == 0) {
                    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    if (clipboard.hasPrimaryClip()) {
                        val clip = clipboard.primaryClip
                        val item = clip?.getItemAt(0)
                        // Cleared before fillDigits, because the setText on field one calls this
                        // same beforeTextChanged again with the field still empty and would
                        // otherwise read the clipboard again.
                        pasteEnabled = false
                        // A null item or text becomes the string "null", which fails the six-digit
                        // match below.
                        val clippedText = item?.text.toString()
                        // Only text of exactly six digits 0-9, with nothing around it, is used;
                        // anything else leaves the fields untouched.
                        if ("\\d{6}".toRegex().matches(clippedText)) {
                            fillDigits(clippedText)
                        }
                    }
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun bindDigitTextWatchers() {
        // Added before field one's DigitTextWatcher, so on each change to field one the paste
        // check runs first.
        attachClipboardPasteListener()
        linkDigitFields(
            viewBinding.verifyTextLayout.verifyDigitPin1,
            viewBinding.verifyTextLayout.verifyDigitPin2
        )
        linkDigitFields(
            viewBinding.verifyTextLayout.verifyDigitPin2,
            viewBinding.verifyTextLayout.verifyDigitPin3
        )
        linkDigitFields(
            viewBinding.verifyTextLayout.verifyDigitPin3,
            viewBinding.verifyTextLayout.verifyDigitPin4
        )
        linkDigitFields(
            viewBinding.verifyTextLayout.verifyDigitPin4,
            viewBinding.verifyTextLayout.verifyDigitPin5
        )
        linkDigitFields(
            viewBinding.verifyTextLayout.verifyDigitPin5,
            viewBinding.verifyTextLayout.verifyDigitPin6
        )
        // The last field has no next field, so a digit typed there keeps focus.
        linkDigitFields(viewBinding.verifyTextLayout.verifyDigitPin6)
    }

    private fun linkDigitFields(text: EditText, next: EditText? = null) =
        text.addTextChangedListener(DigitTextWatcher(next, this))

    /**
     * With true it empties all fields, focuses field one, sets the fields' activated state and
     * shows verifyError; with false it only resets the activated state, hides verifyError and
     * clears showingError, leaving the text alone.
     */
    fun setErrorState(enabled: Boolean) {
        if (enabled) {
            viewBinding.verifyTextLayout.verifyDigitPin1.text.clear()
            viewBinding.verifyTextLayout.verifyDigitPin2.text.clear()
            viewBinding.verifyTextLayout.verifyDigitPin3.text.clear()
            viewBinding.verifyTextLayout.verifyDigitPin4.text.clear()
            viewBinding.verifyTextLayout.verifyDigitPin5.text.clear()
            viewBinding.verifyTextLayout.verifyDigitPin6.text.clear()
            viewBinding.verifyTextLayout.verifyDigitPin1.requestFocus()
        }
        // Set after the clears, so their watcher calls do not take the error state back down.
        showingError.set(enabled)
        viewBinding.verifyTextLayout.verifyDigitPin1.isActivated = enabled
        viewBinding.verifyTextLayout.verifyDigitPin2.isActivated = enabled
        viewBinding.verifyTextLayout.verifyDigitPin3.isActivated = enabled
        viewBinding.verifyTextLayout.verifyDigitPin4.isActivated = enabled
        viewBinding.verifyTextLayout.verifyDigitPin5.isActivated = enabled
        viewBinding.verifyTextLayout.verifyDigitPin6.isActivated = enabled
        if (enabled) {
            viewBinding.verifyTextLayout.verifyError.visible()
        } else {
            viewBinding.verifyTextLayout.verifyError.invisible()
        }
    }

    /**
     * Joins the six field texts in order; an empty field adds nothing, so the result can be
     * shorter than six characters.
     */
    private fun getEnteredCode(): String {
        return StringBuffer()
            .append(viewBinding.verifyTextLayout.verifyDigitPin1.text.toString())
            .append(viewBinding.verifyTextLayout.verifyDigitPin2.text.toString())
            .append(viewBinding.verifyTextLayout.verifyDigitPin3.text.toString())
            .append(viewBinding.verifyTextLayout.verifyDigitPin4.text.toString())
            .append(viewBinding.verifyTextLayout.verifyDigitPin5.text.toString())
            .append(viewBinding.verifyTextLayout.verifyDigitPin6.text.toString())
            .toString()
    }

    /**
     * Needs at least six characters: indices 0 to 5 go to fields one to six. Each setText fires
     * that field's DigitTextWatcher, which moves focus on and counts the digit, so the sixth one
     * enables continue.
     */
    private fun fillDigits(sequence: String) {
        viewBinding.verifyTextLayout.verifyDigitPin1.setText(sequence[0].toString())
        viewBinding.verifyTextLayout.verifyDigitPin2.setText(sequence[1].toString())
        viewBinding.verifyTextLayout.verifyDigitPin3.setText(sequence[2].toString())
        viewBinding.verifyTextLayout.verifyDigitPin4.setText(sequence[3].toString())
        viewBinding.verifyTextLayout.verifyDigitPin5.setText(sequence[4].toString())
        viewBinding.verifyTextLayout.verifyDigitPin6.setText(sequence[5].toString())
    }
}
