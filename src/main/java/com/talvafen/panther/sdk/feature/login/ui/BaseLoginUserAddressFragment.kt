/*
 * Drives an address form that subclasses place in their own layouts. configureView binds the
 * included layout, adds a country picker in code and observes the login events of the
 * activity-scoped LoginViewModel. Fetched data reaches onGetUserData, after which a subclass can
 * call fillLoginAddressUI. On confirm, the trimmed fields and the picker's country code are
 * gathered, extended by prepareOtherData and sent while the loader is shown. The loader is hidden
 * again when the view model reports the save or an error.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.extensions.fadeIn
import com.talvafen.commons.others.VMEvent
import com.talvafen.commons.ui.widget.BALButton
import com.talvafen.commons.ui.widget.BALEditTextView
import com.talvafen.commons.utils.BALDialogUtils
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.commons.ui.widget.BALCountryCodePicker
import com.talvafen.panther.sdk.commons.utils.FormType
import com.talvafen.panther.sdk.databinding.LayoutUserAddressFullBinding

/**
 * Shared address form (street, number, post code, city, country) of the register flow and the profile
 * edit. Subclasses give the layout around the included layout_user_address_full and fetch the user
 * data; the confirm button sends the address through loginViewModel.launchUpdateUserData and the
 * results come back through onGetUserData and onSendUserData.
 */
abstract class BaseLoginUserAddressFragment : BALBaseFragment() {

    abstract val formType: FormType

    abstract fun getAddressContainer(): ViewGroup

    abstract fun getConfirmBtn(): BALButton

    abstract fun getContainer(): ViewGroup

    /**
     * Root of the included layout_user_address_full.
     */
    abstract fun getUserAddressView(): View

    /**
     * Activity-scoped, so the user data fetched by an earlier screen is shared.
     */
    val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    /**
     * Bound in configureView, so only usable from there on.
     */
    lateinit var userAddressBinding: LayoutUserAddressFullBinding
        private set

    /**
     * The country picker in the form's country field.
     */
    lateinit var countryPicker: BALCountryCodePicker
        private set

    /**
     * True lets the address be saved with empty fields; false requires every address field.
     */
    open fun optionalFields(): Boolean = true

    override fun configureView() {
        super.configureView()
        // Must run before anything touches userAddressBinding or countryPicker, including the
        // hooks that the observer below triggers.
        userAddressBinding = LayoutUserAddressFullBinding.bind(getUserAddressView())
        countryPicker = BALCountryCodePicker(requireContext())
        userAddressBinding.countryField.addView(countryPicker)
        countryPicker.init()

        addressFields().forEach { field ->
            field.getEditTextView().doAfterTextChanged {
                field.showDefaultState()
            }
        }

        getConfirmBtn().setOnClickListener { onConfirmTapped() }

        // A null event is ignored, and so is one whose content getContentIfNotHandled does not
        // return.
        loginViewModel.loginResponse.observe(viewLifecycleOwner) { event: VMEvent<LoginViewModel.LoginDataActions>? ->
            event?.getContentIfNotHandled()?.let { onLoginAction(it) }
        }
    }

    // region HOOKS

    /**
     * The user data has been fetched into loginViewModel.userData; hides the loader and shows the
     * form, whose fields subclasses fill with fillLoginAddressUI.
     */
    open fun onGetUserData() {
        hideLoader(true)
        getContainer().fadeIn()
    }

    /**
     * The address has been saved.
     */
    open fun onSendUserData() {
    }

    /**
     * Adds the subclass's own fields to the data about to be sent.
     */
    open fun prepareOtherData(data: LoginUserDataResponse) {
    }

    /**
     * Checked when the confirm button is tapped. With required fields (optionalFields() false) every address field must be filled.
     */
    open fun fieldsReady(): Boolean {
        // With the default optionalFields() this check always passes, so no field is ever marked.
        if (optionalFields()) return true
        // For example, street, number and post code filled but city blank fails the check, and
        // onConfirmTapped then marks only the city field.
        return addressFields().none { it.text.isBlank() }
    }

    // endregion

    /**
     * Writes the address of loginViewModel.userData into the form.
     */
    fun fillLoginAddressUI() {
        // Without fetched data the form is left as it is. With data, a null field clears the text,
        // while a null country keeps the picker's current country.
        val data = loginViewModel.userData ?: return
        userAddressBinding.apply {
            streetField.text = data.street ?: ""
            numberField.text = data.houseNumber ?: ""
            postCodeField.text = data.zipcode ?: ""
            cityField.text = data.city ?: ""
        }
        data.country?.let { countryPicker.setCountryForNameCode(it) }
    }

    private fun addressFields(): List<BALEditTextView> = userAddressBinding.run {
        listOf(streetField, numberField, postCodeField, cityField)
    }

    private fun onLoginAction(action: LoginViewModel.LoginDataActions) {
        when (action) {
            // Both actions mean the user data has been fetched.
            LoginViewModel.LoginDataActions.ALL_DATA_REGISTERED,
            LoginViewModel.LoginDataActions.ASK_MORE_DATA -> onGetUserData()
            LoginViewModel.LoginDataActions.ALL_DATA_SENT -> {
                hideLoader(true)
                onSendUserData()
            }
            // A deletion needs no change to this form.
            LoginViewModel.LoginDataActions.ALL_DATA_DELETED -> Unit
            LoginViewModel.LoginDataActions.ERROR,
            LoginViewModel.LoginDataActions.ERROR_GETTING,
            LoginViewModel.LoginDataActions.ERROR_UPDATING -> {
                hideLoader(true)
                // Made visible in case the form was never shown because the fetch failed.
                getContainer().visibility = View.VISIBLE
                BALDialogUtils.showDefaultErrorDialog(requireContext())
            }
        }
    }

    private fun onConfirmTapped() {
        if (!fieldsReady()) {
            // Marks every blank address field, whatever made fieldsReady fail.
            addressFields().filter { it.text.isBlank() }.forEach { it.showErrorState() }
            return
        }
        requireContext().getSystemService<InputMethodManager>()
            ?.hideSoftInputFromWindow(getAddressContainer().windowToken, 0)

        val data = LoginUserDataResponse()
        userAddressBinding.apply {
            // Values are trimmed, and blank fields are sent as empty strings, not null.
            data.street = streetField.text.trim()
            data.houseNumber = numberField.text.trim()
            data.zipcode = postCodeField.text.trim()
            data.city = cityField.text.trim()
        }
        data.country = countryPicker.selectedCountryNameCode
        // Called after the address is set, so a subclass can add fields or overwrite them.
        prepareOtherData(data)

        // The loader is hidden again by onLoginAction on ALL_DATA_SENT or on an error action.
        showLoader(true)
        loginViewModel.launchUpdateUserData(data)
    }
}
