package com.talvafen.panther.sdk.feature.settings.ui

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.others.VMEvent
import com.talvafen.commons.utils.BALDialogUtils
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentSettingsControlCenterBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.startNotificationSettings
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.login.ui.LoginViewModel
import com.talvafen.panther.sdk.managers.consent.ConsentAppManager

/**
 * Fragmento de la pantalla "Centro de Control" que permite configurar las notificaciones
 * y, si está habilitado, acceder a los ajustes de consentimiento.
 * Extiende BALBaseFragment.
 */
class SettingsEditControlCenterFragment : BALBaseFragment() {

    private lateinit var viewBinding: FragmentSettingsControlCenterBinding
    private lateinit var loginViewModel: LoginViewModel

    override fun binding(): ViewBinding {
        viewBinding = FragmentSettingsControlCenterBinding.inflate(layoutInflater, containerGroup, false)
        return viewBinding
    }

    override fun configureView() {
        super.configureView()

        val mainActivity = requireActivity()
        // Scoped to the activity so this fragment shares the same LoginViewModel instance, and its
        // userData, with other fragments of that activity.
        loginViewModel = ViewModelProvider(mainActivity)[LoginViewModel::class.java]

        // Observed with the fragment as owner rather than its view lifecycle; contentIfNotHandled
        // below keeps a redelivered event from being acted on twice.
        loginViewModel.loginResponse.observe(this, Observer {
            handleLoginEvent(it)
        })

        // Configurar el state de las notificaciones
        syncNotificationPreference()
        // isPressed is true only for a user touch, so programmatic isChecked assignments elsewhere
        // in this class do not open the system settings.
        viewBinding.notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            // Si el usuario cambia el switch, lo mandamos a los settings de notificaciones
            if (buttonView.isPressed) {
                // Enviar al usuario a configuraciones nativas
                startNotificationSettings()
            }
        }

        // Guests have no remote user data to load, so the switch is set straight from the system
        // state.
        if (loginViewModel.isGuestUser()) {
            refreshNotificationSwitch()
        } else {
            loadUserData()
        }

        if (ConsentAppManager.getInstance().showMenuAtSettings()) {
            viewBinding.userCentricsContainer.visible()
            viewBinding.dividerUserCentrics.visible()
            viewBinding.userCentricsContainer.setOnClickListener {
                // The completion callback is empty; nothing on this screen depends on the consent
                // result.
                ConsentAppManager.getInstance().showConsentSettings(requireActivity(), { })
            }
        } else {
            viewBinding.dividerUserCentrics.gone()
            viewBinding.userCentricsContainer.gone()
        }

    }

    /**
     * Carga los datos del usuario logueado
     */
    fun loadUserData() {
        // The loader is hidden in updateNotificationState or showErrorDialog, so every result that
        // should end loading must route to one of them.
        showLoader(true)
        loginViewModel.launchGetUserData()
    }

    /**
     * Maneja los eventos relacionados con el proceso de login
     */
    private fun handleLoginEvent(event: VMEvent<LoginViewModel.LoginDataActions>?) {
        // A null event or an already handled one is ignored; unlisted actions fall to the empty
        // else branch.
        event?.getContentIfNotHandled()?.let { data ->
            when (data) {
                LoginViewModel.LoginDataActions.ALL_DATA_SENT -> onUserDataSent()
                LoginViewModel.LoginDataActions.ALL_DATA_REGISTERED -> {
                    updateNotificationState()
                }
                LoginViewModel.LoginDataActions.ASK_MORE_DATA -> updateNotificationState()
                LoginViewModel.LoginDataActions.ERROR_GETTING -> showErrorDialog()
                else -> {}
            }
        }
    }

    /**
     * Acción a realizar cuando ocurre un error al cargar datos.
     */
    fun showErrorDialog() {
        // Leaving the screen on dismiss means no half-loaded state stays visible.
        hideLoader(true)
        BALDialogUtils.showDefaultErrorDialog(requireContext()) {
            navigateBack()
        }
    }

    /**
     * Actualiza el switch de notificaciones en la Interfaz
     */
    fun refreshNotificationSwitch() {
        // Esto cambiará el estado del switch y también disparará el listener (lo cual ya tenemos definido)
        viewBinding.notificationSwitch.isChecked =
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    /**
     * Acción que ejecuta el botón de regresar
     */
    private fun navigateBack() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }

    /**
     * Verifica si las preferencias de notificaciones cambiaron mientras la app estaba en segundo plano.
     */
    fun syncNotificationPreference() {
        // onResume can run this before configureView has set loginViewModel; the guard avoids an
        // UninitializedPropertyAccessException.
        if (!::loginViewModel.isInitialized) return
        // Nothing is compared or pushed while no user data is loaded.
        val remoteNotificationEnabled = (loginViewModel.userData ?: return).notificationEnabled
        val systemNotificationEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

        if (remoteNotificationEnabled != systemNotificationEnabled) {
            // The switch is refreshed from the system state first, so the pushed value is current.
            refreshNotificationSwitch()
            updateNotificationSetting()
        }
    }

    /**
     * Actualiza la configuración del estado de notificaciones y lo propaga a la API.
     */
    private fun updateNotificationSetting() {
        val sharedPreferences = BALSharedPreferencesManager.getInstance()
        // Written with apply, so the write is asynchronous and persists the switch state locally
        // before the API call.
        sharedPreferences.edit().putBoolean("login_notifications_enabled", viewBinding.notificationSwitch.isChecked).apply()

        // Only notificationEnabled is set on a fresh object; the other fields keep their defaults.
        val userData = LoginUserDataResponse().apply {
            notificationEnabled = viewBinding.notificationSwitch.isChecked
        }

        loginViewModel.launchUpdateUserData(userData)
    }

    /**
     * Método llamado cuando la sincronización de datos del usuario ha sido enviada.
     */
    private fun onUserDataSent() {
    }

    /**
     * Actualiza el interruptor de notificaciones con el estado real.
     */
    fun updateNotificationState() {
        val isEnabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        viewBinding.notificationSwitch.isChecked = isEnabled
        hideLoader(true)
    }

    override fun onResume() {
        super.onResume()

        // Obtener el estado actual de notificaciones y sincronizarlo con el estado remoto
        syncNotificationPreference()

        // Keeps the switch matching the system state even when no sync was needed.
        viewBinding.notificationSwitch.isChecked = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    }


    override fun backBtnEnabled(): Boolean {
        return true
    }

    override fun launchScreenEvent() {
        super.launchScreenEvent()
        BALAnalytics.getInstance().track("bal.control_center.open")
    }

}
