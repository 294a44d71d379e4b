/*
 * Edits the user's address from account settings by giving BaseLoginUserAddressFragment the views
 * it needs from this screen's binding. On setup it shows the loader and asks the login view model
 * for the user's data. When that data arrives it fills the address form. After a successful save
 * it shows a confirmation and leaves the screen.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.ui.widget.BALButton
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.panther.sdk.commons.utils.FormType
import com.talvafen.panther.sdk.databinding.FragmentSettingsEditAddressBinding
import com.talvafen.panther.sdk.feature.login.ui.BaseLoginUserAddressFragment

/**
 * Fragmento para la edicion de los datos de la direccion del usuario en la configuracion de cuenta.
 */
class SettingsEditUserAddressFragment: BaseLoginUserAddressFragment() {
    /**
     * This is assigned only in binding(). Because it is lateinit, any of the view getters below
     * throws if it is called before binding() has run.
     */
    private lateinit var viewBinding: FragmentSettingsEditAddressBinding

    override fun getAddressContainer(): ViewGroup = viewBinding.addressContainer

    override fun getConfirmBtn(): BALButton {
        return viewBinding.confirmBtn
    }

    override fun getContainer(): ViewGroup {
        return viewBinding.container
    }

    override fun getUserAddressView(): View = viewBinding.userAddressView.root

    /**
     * This is fixed to PROFILE_EDIT so the base class treats this form as a profile edit.
     */
    override val formType: FormType = FormType.PROFILE_EDIT

    override fun binding(): ViewBinding {
        viewBinding = FragmentSettingsEditAddressBinding.inflate(layoutInflater, containerGroup, false)
        return viewBinding
    }

    override fun configureView() {
        super.configureView()
        showLoader(true)
        // The request goes out right after setup. The result comes back through onGetUserData.
        loginViewModel.launchGetUserData()
    }

    override fun onGetUserData() {
        super.onGetUserData()
        // This runs after the base handling, so the fields are filled once the fetched data has
        // been processed.
        fillLoginAddressUI()
    }

    override fun onSendUserData() {
        super.onSendUserData()
        getString(com.talvafen.commons.R.string.changesSavedSuccessfully).let { message ->
            BALSnackBarUtils.show(requireActivity(), message)
        }
        // The message is shown first, while the fragment is still attached, because
        // requireActivity() throws after detachment.
        activity?.onBackPressed()
    }

    override fun backBtnEnabled(): Boolean {
        return true
    }
}
