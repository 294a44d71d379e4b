/*
 * Backs the settings screen where the user changes or removes their phone number. `configureView`
 * shows the loader and fetches the user data. `onGetUserData` fills the phone field and may reveal
 * a delete button. On confirm, `onSendUserData` either starts phone verification or skips straight
 * to `onPhoneValidationDone`. That method deletes the number when the field was emptied over a
 * stored number, and otherwise reports the save and goes back. Deletion, from either the button
 * dialog or an emptied field, goes through `deletePhone`, whose `LiveData` result drives
 * `onDeletePhoneResult`.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.ui.widget.BALButton
import com.talvafen.commons.utils.BALDialogUtils
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.commons.utils.FormType
import com.talvafen.panther.sdk.databinding.FragmentSettingsEditPhoneBinding
import com.talvafen.panther.sdk.feature.login.ui.BaseLoginUserPhoneFragment

internal class SettingsEditUserPhoneFragment : BaseLoginUserPhoneFragment() {
    override val formType: FormType = FormType.PROFILE_EDIT

    /**
     * Set only in `binding()`; `confirmBtn`, `container`, `userPhoneView` and the delete logic all
     * read it afterwards.
     */
    private lateinit var phoneBinding: FragmentSettingsEditPhoneBinding

    override fun backBtnEnabled(): Boolean = true

    override val descriptionText: String
        get() = getString(com.talvafen.commons.R.string.phonenumber_description_verified)

    override val confirmBtn: BALButton
        get() = phoneBinding.confirmBtn

    override val container: ViewGroup
        get() = phoneBinding.container

    override val userPhoneView: View
        get() = phoneBinding.phoneContainer.root

    override fun binding(): ViewBinding {
        phoneBinding = FragmentSettingsEditPhoneBinding.inflate(layoutInflater, containerGroup, false)
        return phoneBinding
    }

    override fun configureView() {
        super.configureView()

        showLoader(true)
        loginViewModel.launchGetUserData()
    }

    override fun launchScreenEvent() {
        super.launchScreenEvent()

        BALAnalytics.getInstance().track("bal.phone_edit.open")
    }

    override fun onSendUserData() {
        super.onSendUserData()
        // With verification disabled, the entered number is treated as already validated and goes
        // directly to the save-or-delete decision.
        if (BALPlayer.phoneVerificationEnabled) {
            launchPhoneVerification()
        } else {
            onPhoneValidationDone()
        }
    }

    override fun onGetUserData() {
        super.onGetUserData()

        fillLoginPhoneUI()
        // Either condition is enough to offer deletion, so a verified state shows the button even
        // without a stored number. With no user data and no verification, the button keeps its
        // layout visibility.
        if(isPhoneVerified() || loginViewModel.userData.let { it != null && !it.phoneNumber.isNullOrEmpty() }) {
            phoneBinding.deletePhoneBtn.visibility = View.VISIBLE
            phoneBinding.deletePhoneBtn.setTextColor(com.talvafen.commons.R.color.balBgError)
            phoneBinding.deletePhoneBtn.setOnClickListener {
                showDeletePhoneDialog(it)
            }
            // Both branches hide the loader, so it never stays up after the data has loaded.
            hideLoader(true)
        } else {
            hideLoader(true)
        }
    }

    private fun showDeletePhoneDialog(view: View) {
        // The negative button carries the delete label and is the only one given a callback, which
        // starts the deletion; the cancel button has no action here.
        BALDialogUtils.showDialog(
                requireContext(),
                getString(com.talvafen.commons.R.string.remove_phoneNumber_title),
                getString(com.talvafen.commons.R.string.remove_phoneNumber_description),
                negativeButtonTxt = getString(com.talvafen.commons.R.string.delete),
                positiveButtonTxt = getString(com.talvafen.commons.R.string.cancel),
                negativeBtnCallback = {
                    retryDeletePhone()
                }
        )
    }

    override fun onPhoneValidationDone() {
        super.onPhoneValidationDone()
        // Example: stored number present and field cleared leads to deletion. Stored number
        // present and field holding a new number leads to the success snackbar and back
        // navigation.
        if(isPhoneRemovalRequested()) {
            deletePhone()
        } else {
            BALSnackBarUtils.show(requireActivity(), getString(com.talvafen.commons.R.string.changesSavedSuccessfully))
            this@SettingsEditUserPhoneFragment.activity?.onBackPressed()
        }
    }

    override fun onUserGettingDataError() {
        super.onUserGettingDataError()

        hideLoader(true)
        // Failing to load the user data leaves nothing to edit, so closing the error dialog leaves
        // the screen.
        BALDialogUtils.showDefaultErrorDialog(requireContext()) {
            navigateBack()
        }
    }

    // A stored number together with an emptied input field means the user wants it removed
    private fun isPhoneRemovalRequested(): Boolean {
        // This is the data loaded by `launchGetUserData` in `configureView`, compared against the
        // current field text.
        val userData = loginViewModel.userData
        // A stored number of only whitespace counts as absent here. The visibility check in
        // `onGetUserData` uses `isNullOrEmpty` instead.
        return userData != null && !userData.phoneNumber.isNullOrBlank() &&
                phoneBinding.phoneContainer.phoneField.text.isEmpty()
    }

    private fun deletePhone() {
        showLoader(true)
        // The view model returns a `LiveData` observed with the fragment as lifecycle owner, so
        // results stop arriving once the fragment is destroyed.
        val data = loginViewModel.launchDeletePhone()
        data.observe(this, Observer<Boolean?> {
            onDeletePhoneResult(it)
        })
    }

    private fun retryDeletePhone() {
        deletePhone()
    }

    private fun onDeletePhoneResult(success: Boolean?) {
        hideLoader(true)
        // A null or false result only hides the loader and keeps the user on the screen; only true
        // shows the confirmation and navigates back.
        if(success != null && success) {
            BALSnackBarUtils.show(requireActivity(), getString(com.talvafen.commons.R.string.phoneNumberDeleted))
            this@SettingsEditUserPhoneFragment.activity?.onBackPressed()
        }
    }

    private fun navigateBack() {
        this.activity?.onBackPressed()
    }

}
