/*
 * Backs the settings screen where a signed-in user edits their profile data, plugging the
 * `FragmentLoginEditInfoBinding` views into the base login form as the edit variant.
 * `configureView` shows the loader and asks `loginViewModel` for the user data.
 * `onFillLoginDataUI` then hides the loader and fades in the form. Confirming sends an update
 * request, and `onUserDataSent` confirms the save with a snackbar and leaves the screen. The
 * lifecycle callbacks call super before adding their own step.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.extensions.fadeIn
import com.talvafen.commons.ui.widget.BALButton
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.panther.sdk.commons.utils.FormType
import com.talvafen.panther.sdk.databinding.FragmentLoginEditInfoBinding
import com.talvafen.panther.sdk.feature.login.ui.BaseLoginUserInfoFragment

internal class SettingsEditUserInfoFragment : BaseLoginUserInfoFragment() {
    override val formType: FormType = FormType.PROFILE_EDIT
    /**
     * Assigned only in `binding()`, so reading it through the view getters before that call throws
     * an `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: FragmentLoginEditInfoBinding

    override fun hasExtraOptions(): Boolean = true

    override fun backBtnEnabled(): Boolean = true

    override val scrollContainer: NestedScrollView
        get() = binding.scrollContainer

    override val container: ViewGroup
        get() = binding.container

    override val confirmBtn: BALButton
        get() = binding.confirmBtn

    override val userDataView: View
        get() = binding.userDataLayout.root

    override fun binding(): ViewBinding {
        // The layout is inflated without being attached to `containerGroup`; the returned binding
        // is what the base class receives.
        binding = FragmentLoginEditInfoBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()

        // The loader stays up until the data arrives and `onFillLoginDataUI` hides it.
        showLoader()
        loginViewModel.launchGetUserData()
    }

    override fun onFillLoginDataUI() {
        super.onFillLoginDataUI()

        hideLoader()
        // The form is revealed only after the data has been filled, so the user never sees empty
        // fields.
        binding.container.fadeIn()
    }

    override fun onUserDataSent() {
        super.onUserDataSent()

        BALSnackBarUtils.show(requireActivity(), getString(com.talvafen.commons.R.string.changesSavedSuccessfully))
        // Leaves the screen right after the success message, returning to the previous settings
        // page.
        this.activity?.onBackPressed()
    }

    override fun launchScreenEvent() {
        super.launchScreenEvent()

        BALAnalytics.getInstance().track("bal.user_edit.open")
    }

    override fun onConfirmBtnClicked(userData: LoginUserDataResponse) {
        super.onConfirmBtnClicked(userData)

        // The base handling runs first, then the entered data is sent; the reply is handled in
        // `onUserDataSent`.
        loginViewModel.launchUpdateUserData(userData)
    }

    override fun onAllDataDeleted() {
        super.onAllDataDeleted()

        BALSnackBarUtils.show(requireActivity(), getString(com.talvafen.commons.R.string.accountDeleted))
        // After account deletion the shared view models are cleared.
        clearVMs()
    }
}
