/*
 * Runs a registration form that asks for first and last name on top of the address fields handled
 * by BaseLoginUserAddressFragment. configureView marks the required fields and sets the button
 * text (a default if none was given), then shows the loader and asks for the saved user data.
 * onGetUserData fills in the names, fades the form in and fills the address. fieldsReady checks
 * the name fields before the base check. prepareOtherData copies the names into the outgoing data.
 * onSendUserData posts AddressRegisteredEvent and, only when a payload was set, stores it on
 * QuestionViewModel and calls missingRequirementInterface. Callers set payload, confirmBtnText and
 * the interface before configureView runs.
 */
package com.talvafen.panther.sdk.feature.login.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.extensions.fadeIn
import com.talvafen.commons.ui.widget.BALButton
import com.talvafen.commons.ui.widget.BALEditTextView
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.commons.utils.FormType
import com.talvafen.panther.sdk.databinding.FragmentRegisterAddressBinding
import com.talvafen.panther.sdk.feature.login.events.AddressRegisteredEvent
import com.talvafen.panther.sdk.feature.login.utils.MissingRequirementInterface
import com.talvafen.panther.sdk.feature.question.utils.QuestionViewModel
import org.greenrobot.eventbus.EventBus

class RegisterAddressFragment: BaseLoginUserAddressFragment() {

    lateinit var binding: FragmentRegisterAddressBinding
    override fun binding(): ViewBinding {
        // Inflated without attaching to containerGroup; the other overrides read the stored
        // binding, so they depend on this call having run first.
        binding = FragmentRegisterAddressBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override val formType: FormType = FormType.REGISTER

    var missingRequirementInterface: MissingRequirementInterface? = null

    /**
     * When null, onSendUserData skips both storing the answer payload and the onDataSend callback.
     */
    var payload: Payload.AnswerQuestionPayload? = null

    /**
     * An empty value means configureView will put in the default continue text.
     */
    var confirmBtnText: String = ""

    // Marca el campo como requerido
    inline fun BALEditTextView.markFieldRequired() {
        // The required marker is an asterisk in the field's description label.
        setDescriptionLabel("*")
    }

    override fun configureView() {
        super.configureView()
        // Datos propios del formulario
        if (confirmBtnText.isEmpty())
            confirmBtnText = getString(R.string.continue_button)
        binding.confirmBtn.text = confirmBtnText
        binding.apply {
            // Completamos labels de campos requeridos
            firstNameField.markFieldRequired()
            lastNameField.markFieldRequired()
        }
        userAddressBinding.apply {
            // Completamos labels de campos requeridos
            streetField.markFieldRequired()
            numberField.markFieldRequired()
            cityField.markFieldRequired()
            postCodeField.markFieldRequired()
            // The country field has no markFieldRequired call here, so its separate label is set
            // to the asterisk and made visible.
            countryOptionalLabel.text = "*"
            countryOptionalLabel.visibility = View.VISIBLE
        }
        // Obtenemos los datos persistidos
        showLoader(true)
        // The loader is shown first, so the form stays covered while the data is fetched.
        loginViewModel.launchGetUserData()
    }

    override fun optionalFields(): Boolean = false
    override fun fieldsReady(): Boolean {
        // Realizamos una adicion de campos requeridos
        binding.apply {
            // Either name left empty fails at once, before the base address check.
            if (firstNameField.text.isEmpty()) return false
            if (lastNameField.text.isEmpty()) return false
        }
        // La verificacion base
        return super.fieldsReady()
    }

    override fun getAddressContainer(): ViewGroup {
        return binding.addressContainer
    }
    override fun getConfirmBtn(): BALButton {
        return binding.confirmBtn
    }
    override fun getContainer(): ViewGroup {
        return binding.container
    }
    override fun getUserAddressView(): View {
        return binding.userAddressView.root
    }

    override fun onGetUserData() {
        super.onGetUserData()
        // Asignamos los datos basicos del usuario
        loginViewModel.userData?.apply {
            // Missing names become empty text rather than null.
            binding.firstNameField.text = firstName ?: ""
            binding.lastNameField.text = lastName ?: ""
        }
        // Mostramos el contenido una vez pre-cargados los datos
        binding.container.fadeIn()

        // Completamos los datos de address si los hay
        fillLoginAddressUI()
    }

    override fun onSendUserData() {
        // The event is posted on every send, whether or not a payload was set.
        super.onSendUserData()
        // Notificamos el registro de la direccion
        EventBus.getDefault().post(AddressRegisteredEvent(true))
        // Avisamos el guardado de los datos
        payload?.let {
            // The payload is stored before the callback, so a listener that reads
            // QuestionViewModel finds it already set.
            QuestionViewModel.answerQuestionPayload = it
            missingRequirementInterface?.onDataSend()
        }
    }

    override fun prepareOtherData(data: LoginUserDataResponse) {
        super.prepareOtherData(data)
        // Asignamos el nombre y apellido del usuario
        data.firstName = binding.firstNameField.text
        data.lastName = binding.lastNameField.text
    }

}
