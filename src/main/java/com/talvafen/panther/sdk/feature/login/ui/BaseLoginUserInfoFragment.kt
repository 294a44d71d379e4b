/*
 * Drives a user info form that subclasses place in their layouts and send themselves.
 * configureView binds the included layout, optionally inflates the gender options, makes the
 * birthdate field open a date picker and observes the activity-scoped LoginViewModel. Fetched data
 * is written into the form before the form hooks run. Every edit of the names or the birthdate
 * re-runs fieldsReady to enable the confirm button. A confirm then passes the collected data to
 * onConfirmBtnClicked or marks the fields that fail. Dates are shown in the user's locale pattern
 * and converted to yyyy-MM-dd for the data object.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.others.VMEvent
import com.talvafen.commons.ui.widget.BALButton
import com.talvafen.commons.ui.widget.BALEditTextView
import com.talvafen.commons.utils.BALDateUtils
import com.talvafen.commons.utils.BALDialogUtils
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.commons.utils.DateUtils
import com.talvafen.panther.sdk.commons.utils.FormType
import com.talvafen.panther.sdk.databinding.LayoutUserDataBinding
import com.talvafen.panther.sdk.databinding.LayoutUserExtraDataBinding
import com.talvafen.panther.sdk.feature.login.manager.BALGoogleLoginManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shared user info form (first and last name, birthdate, e-mail, newsletter and, with
 * hasExtraOptions(), the gender) used by the register flow and the profile edit. Subclasses give
 * the screen layout around the included layout_user_data, fetch the user data and send what
 * onConfirmBtnClicked receives; the results of the LoginViewModel come back through the on* hooks.
 */
abstract class BaseLoginUserInfoFragment : BALBaseFragment() {

    abstract val formType: FormType

    abstract val scrollContainer: NestedScrollView

    /**
     * Hidden until the user data has been filled in; subclasses show it in onFillLoginDataUI.
     */
    abstract val container: ViewGroup

    abstract val confirmBtn: BALButton

    /**
     * Root of the included layout_user_data.
     */
    abstract val userDataView: View

    /**
     * Activity-scoped, so the user data fetched by an earlier screen is shared.
     */
    val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }

    /**
     * Bound in configureView, so only usable from there on.
     */
    lateinit var userInfoBinding: LayoutUserDataBinding
        private set

    private var extraDataBinding: LayoutUserExtraDataBinding? = null

    /**
     * True adds the extra user data (gender) to the form.
     */
    open fun hasExtraOptions(): Boolean = false

    fun getGoogleManager(): BALGoogleLoginManager = BALGoogleLoginManager.getInstance()

    override fun configureView() {
        super.configureView()
        userInfoBinding = LayoutUserDataBinding.bind(userDataView)
        // INVISIBLE keeps the container's place in the layout while hidden. It becomes visible
        // again in onFillLoginDataUI or on an error.
        container.visibility = View.INVISIBLE

        if (hasExtraOptions()) {
            // The gender options are attached to extraInfoContainer at once. Without extra options
            // the binding stays null, so the gender is neither filled in nor collected.
            extraDataBinding = LayoutUserExtraDataBinding.inflate(
                LayoutInflater.from(requireContext()),
                userInfoBinding.extraInfoContainer,
                true
            )
        }

        userInfoBinding.apply {
            birthdayField.disableFocus()
            // The birthdate is set through the picker that opens on tap.
            birthdayField.getEditTextView().setOnClickListener { showBirthdatePicker() }
            // An edit clears the field's error mark and re-checks the button. This also happens
            // when the picker writes a date.
            listOf(firstNameField, lastNameField, birthdayField).forEach { field ->
                field.getEditTextView().doAfterTextChanged {
                    field.showDefaultState()
                    refreshConfirmBtn()
                }
            }
        }

        confirmBtn.setOnClickListener { onConfirmTapped() }

        loginViewModel.loginResponse.observe(viewLifecycleOwner) { event: VMEvent<LoginViewModel.LoginDataActions>? ->
            event?.getContentIfNotHandled()?.let { onLoginAction(it) }
        }
        // Sets the initial button state; with empty names the default fieldsReady leaves it
        // disabled.
        refreshConfirmBtn()
    }

    // region HOOKS

    /**
     * Receives the form's data once fieldsReady() passed; sending it is up to the subclass.
     */
    open fun onConfirmBtnClicked(userData: LoginUserDataResponse) {
    }

    /**
     * The fetched user data has been written into the form.
     */
    open fun onFillLoginDataUI() {
    }

    /**
     * The update sent through loginViewModel.launchUpdateUserData succeeded.
     */
    open fun onUserDataSent() {
    }

    open fun onAllDataDeleted() {
    }

    /**
     * First and last name must be given; a birthdate, when given, must be a date in the user's
     * locale pattern.
     */
    open fun fieldsReady(): Boolean {
        userInfoBinding.apply {
            if (firstNameField.text.isBlank()) return false
            if (lastNameField.text.isBlank()) return false
            val birthdate = birthdayField.text
            // For example, with a locale pattern dd/MM/yyyy, "23/04/1990" is meant to pass, text
            // that the pattern cannot parse fails, and an empty birthdate passes.
            if (birthdate.isNotEmpty() && toServerDate(birthdate) == null) return false
        }
        return true
    }

    // endregion

    private fun onLoginAction(action: LoginViewModel.LoginDataActions) {
        when (action) {
            LoginViewModel.LoginDataActions.ALL_DATA_REGISTERED,
            LoginViewModel.LoginDataActions.ASK_MORE_DATA -> {
                // The form is filled before the hook, so subclasses already see the fetched values
                // when they show the container.
                fillLoginDataUI()
                onFillLoginDataUI()
            }
            LoginViewModel.LoginDataActions.ALL_DATA_SENT -> onUserDataSent()
            LoginViewModel.LoginDataActions.ALL_DATA_DELETED -> onAllDataDeleted()
            LoginViewModel.LoginDataActions.ERROR,
            LoginViewModel.LoginDataActions.ERROR_GETTING,
            LoginViewModel.LoginDataActions.ERROR_UPDATING -> {
                hideLoader(true)
                // The form stays usable after a failed fetch, so it is shown empty.
                container.visibility = View.VISIBLE
                BALDialogUtils.showDefaultErrorDialog(requireContext())
            }
        }
    }

    /**
     * Writes loginViewModel.userData into the form; empty values leave what the field already
     * holds (e.g. names taken from the Google account).
     */
    private fun fillLoginDataUI() {
        val data = loginViewModel.userData ?: return
        userInfoBinding.apply {
            data.firstName?.takeIf { it.isNotEmpty() }?.let { firstNameField.text = it }
            data.lastName?.takeIf { it.isNotEmpty() }?.let { lastNameField.text = it }
            // For example, "1990-04-23" is shown as "23/04/1990" under a dd/MM/yyyy pattern. If it
            // cannot be converted, the field keeps its text. selectedDate is still set from the
            // stored string, so the picker opens on that date.
            data.birthdate?.takeIf { it.isNotEmpty() }?.let { birthdate ->
                BALDateUtils.parseDateTo(SERVER_DATE_PATTERN, DateUtils.datePatternByUserLocale, birthdate)?.let {
                    birthdayField.text = it
                }
                loginViewModel.selectedDate =
                    DateUtils.getCalendarInstanceFromDateString(birthdate, SERVER_DATE_PATTERN)
            }
            // The e-mail is only displayed, because collectUserData does not read it back.
            emailValue.text = data.email ?: ""
            // A null flag leaves the box unchecked.
            newsLetterCheckbox.isChecked = data.receiveNewsLetter == true
        }
        extraDataBinding?.apply {
            // An unknown or null gender leaves the options as they are.
            when (data.gender) {
                GENDER_MALE -> maleOption.isChecked = true
                GENDER_FEMALE -> femaleOption.isChecked = true
                GENDER_OTHER -> otherOption.isChecked = true
            }
        }
        // The names just filled in may enable the button.
        refreshConfirmBtn()
    }

    private fun collectUserData(): LoginUserDataResponse {
        val data = LoginUserDataResponse()
        userInfoBinding.apply {
            data.firstName = firstNameField.text.trim()
            data.lastName = lastNameField.text.trim()
            // An empty field gives null. Text that does not convert also gives null, though
            // fieldsReady normally blocks that case first.
            data.birthdate = birthdayField.text.takeIf { it.isNotEmpty() }?.let { toServerDate(it) }
            data.receiveNewsLetter = newsLetterCheckbox.isChecked
        }
        extraDataBinding?.apply {
            // checkedRadioButtonId is -1 when no option is checked, which falls to else and gives
            // null.
            data.gender = when (genderOptions.checkedRadioButtonId) {
                maleOption.id -> GENDER_MALE
                femaleOption.id -> GENDER_FEMALE
                otherOption.id -> GENDER_OTHER
                else -> null
            }
        }
        return data
    }

    private fun onConfirmTapped() {
        if (fieldsReady()) {
            onConfirmBtnClicked(collectUserData())
            return
        }
        // Marks the fields that block the form and scrolls to the first of them.
        val invalid = mutableListOf<BALEditTextView>()
        userInfoBinding.apply {
            if (firstNameField.text.isBlank()) invalid.add(firstNameField)
            if (lastNameField.text.isBlank()) invalid.add(lastNameField)
            val birthdate = birthdayField.text
            // When both names pass, the birthdate is what blocked the form, so it is marked
            // whenever it does not convert, even if empty. With a blank name, an empty birthdate
            // stays unmarked.
            if (toServerDate(birthdate) == null && (birthdate.isNotEmpty() || invalid.isEmpty())) {
                invalid.add(birthdayField)
            }
        }
        invalid.forEach { it.showErrorState() }
        invalid.firstOrNull()?.let { field ->
            scrollContainer.smoothScrollTo(0, userDataView.top + field.top)
        }
    }

    private fun refreshConfirmBtn() {
        confirmBtn.isEnabled = fieldsReady()
    }

    /**
     * Opens on the chosen date, else on the stored one, else today; the picked date is written in
     * the user's locale pattern.
     */
    private fun showBirthdatePicker() {
        val calendar = loginViewModel.selectedDate ?: Calendar.getInstance()
        val dialog = DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                val picked = Calendar.getInstance().apply {
                    // clear() zeroes the time fields, so the date is at midnight rather than at
                    // the current time of day.
                    clear()
                    set(year, month, day)
                }
                // Remembered so the picker reopens on this date.
                loginViewModel.selectedDate = picked
                // Written with the same pattern toServerDate reads it back with.
                userInfoBinding.birthdayField.text =
                    SimpleDateFormat(DateUtils.datePatternByUserLocale, Locale.getDefault()).format(picked.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Future dates cannot be picked.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    /**
     * For example, with a dd/MM/yyyy pattern "23/04/1990" becomes "1990-04-23". Any exception
     * while parsing is turned into null, which fieldsReady treats as invalid and collectUserData
     * as no birthdate.
     */
    private fun toServerDate(localDate: String): String? = try {
        BALDateUtils.parseDateTo(DateUtils.datePatternByUserLocale, SERVER_DATE_PATTERN, localDate)
    } catch (e: Exception) {
        null
    }

    companion object {
        /**
         * The birthdate format of LoginUserDataResponse, read in fillLoginDataUI and written by
         * toServerDate.
         */
        private const val SERVER_DATE_PATTERN = "yyyy-MM-dd"
        /**
         * The values of LoginUserDataResponse.gender that map to the radio options.
         */
        private const val GENDER_MALE = "male"
        private const val GENDER_FEMALE = "female"
        private const val GENDER_OTHER = "other"
    }
}
