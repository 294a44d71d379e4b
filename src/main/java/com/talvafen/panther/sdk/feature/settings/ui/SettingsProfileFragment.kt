/*
 * Shows the profile settings menu once user data has been refreshed, and sends each button to its
 * own navigation destination. configureView gets both view models from the activity, starts
 * observing userDataFetched, then asks for a refresh. Each emission calls setupViews, which makes
 * the container visible and binds the click handlers. The password button's label and the flag
 * passed to the password screen both come from userData?.has_set_password, read at the moment they
 * are used.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.entities.TabBarOptions
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentSettingsProfileBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.login.ui.LoginViewModel
import com.talvafen.panther.sdk.ui.fragment.homefragment.PlayListVM

class SettingsProfileFragment() :
    BALBaseFragment() {
    private lateinit var binding: FragmentSettingsProfileBinding

    private lateinit var loginViewModel: LoginViewModel

    private lateinit var playListVM: PlayListVM

    override fun binding(): ViewBinding {
        // setupViews reads this field, so it has to be assigned before userDataFetched emits, or
        // the lateinit access throws.
        binding =
            FragmentSettingsProfileBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()
        // Scoping the providers to requireActivity() shares these instances with other fragments
        // of the same activity and keeps them past this fragment's view; requireActivity throws if
        // the fragment is not attached.
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        playListVM = ViewModelProvider(requireActivity()).get(PlayListVM::class.java)
        // Observing before the refresh call means its result is not missed; if the LiveData
        // already holds a value, it is delivered at once and setupViews may first run with older
        // data.
        loginViewModel.userDataFetched.observe(viewLifecycleOwner, Observer(::onUserDataFetched))
        loginViewModel.refreshUserData()
    }

    override fun launchScreenEvent() {
        super.launchScreenEvent()
        BALAnalytics.instance.track("bal.settings.open")
    }

    override fun tabBarOption() = TabBarOptions.FOR_ME

    override fun backBtnEnabled() = true


    /**
     * The Boolean is ignored, so a true or a false emission both rebuild the views.
     */
    private fun onUserDataFetched(unit: Boolean) {
        setupViews()
    }

    private fun setupViews() {
        binding.settingsContainer.visible()
        binding.personalInformationButton.setSafeOnClickListener(::openEditUserData)
        binding.addressInfoBtn.setSafeOnClickListener(::openAddressInfo)
        binding.phoneInfoBtn.setSafeOnClickListener(::openPhoneInfo)
        binding.deleteAccountButton.setSafeOnClickListener(::openDeleteAccount)
        // With email login disabled the button is hidden and gets no click handler.
        if (BALPlayer.emailLoginEnable) {
            // A null userData or a null has_set_password fails the == true test, so the button
            // reads as create password.
            if (loginViewModel.userData?.has_set_password == true) {
                binding.setChangePasswordButton.setText(
                    getString(com.talvafen.commons.R.string.change_password))
            } else {
                binding.setChangePasswordButton.setText(
                    getString(com.talvafen.commons.R.string.create_password))
            }
            binding.setChangePasswordButton.visible()
            binding.setChangePasswordButton.setSafeOnClickListener(::openChangePassword)
        } else {
            binding.setChangePasswordButton.gone()
        }
    }

    private fun openEditUserData(view: View) {
        findNavController().safeNavigate(R.id.action_to_settingsEditUserDataFragment)
    }

    private fun openChangePassword(view: View) {
        // The flag is worked out on click rather than when the screen was built, so it follows the
        // latest userData, using the same test as the label.
        findNavController().safeNavigate(
            SettingsProfileFragmentDirections.actionToChangeSetPassword(
                setPassword = loginViewModel.userData?.has_set_password == true
            )
        )
    }

    private fun openDeleteAccount(view: View) {
        findNavController().safeNavigate(R.id.action_to_settingsDeleteAccountFragment)
    }

    private fun openPhoneInfo(view: View) {
        findNavController().safeNavigate(R.id.action_to_settingsEditUserPhoneFragment)
    }

    private fun openAddressInfo(view: View) {
        findNavController().safeNavigate(R.id.action_to_settingsEditUserAddressFragment)
    }

}
