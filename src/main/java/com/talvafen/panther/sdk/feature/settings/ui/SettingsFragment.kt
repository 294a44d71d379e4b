/*
 * Builds the settings screen: binding() inflates the views, then configureView picks the guest or
 * signed-in layout from the login state, decides whether to show the premium entry, shows the
 * legal entry when the current timeline has a legal-menu section, and writes the app version. The
 * login and playlist view models are held at activity scope, so logout clears state that other
 * screens of that activity also see. Most buttons navigate by action id through safeNavigate,
 * while logout tears down the mini player, the session and the playlist data.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.entities.TabBarOptions
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.data.timeline.TimelineDataStore
import com.talvafen.panther.sdk.databinding.FragmentSettingsBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.login.ui.LoginViewModel
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import com.talvafen.panther.sdk.ui.fragment.homefragment.PlayListVM

class SettingsFragment : BALBaseFragment() {
    /**
     * Assigned only inside binding(), so reading it before binding() has run throws because it is
     * lateinit.
     */
    lateinit var binding: FragmentSettingsBinding
    private lateinit var playlistViewModel: PlayListVM
    private lateinit var loginViewModel: LoginViewModel

    override fun binding(): ViewBinding {
        // Inflates into containerGroup without attaching and keeps the result, since configureView
        // and the click handlers reach every view through this field.
        binding = FragmentSettingsBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun tabBarOption(): TabBarOptions {
        return TabBarOptions.FOR_ME
    }

    override fun backBtnEnabled(): Boolean {
        return true
    }

    override fun launchScreenEvent() {
        super.launchScreenEvent()
        BALAnalytics.getInstance().track("bal.settings.open")
    }

    override fun configureView() {
        super.configureView()
        // Both view models must be assigned before updatePremiumButton and the click handlers read
        // them, or the lateinit access throws.
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        playlistViewModel = ViewModelProvider(requireActivity())[PlayListVM::class.java]
        if (loginViewModel.isGuestUser()) {
            showGuestView()
        } else {
            showLoggedInView()
        }
        updatePremiumButton()
        binding.controlCenterBtn.setOnClickListener { onControlCenterClicked(it) }
        // A null timeline or section list skips the loop and leaves the legal button untouched,
        // and several legal-menu sections only repeat the same show and listener.
        TimelineDataStore.getCurrentTimeline()?.sections?.forEach {
            if (it.type == "legal-menu") {
                binding.legalBtn.visible()
                binding.legalBtn.setOnClickListener { onLegalClicked(it) }
            }
        }
        // The label and version name are joined by one space, so a version name of 3.2.0 gives the
        // label followed by " 3.2.0".
        val appVersionText = getString(com.talvafen.commons.R.string.settings_version) + " " + BALDeviceUtils.getVersionName(requireContext())
        binding.versionField.text = appVersionText
    }

    /**
     * Guests get no logout button and no profile listener, so neither action can start from this
     * layout.
     */
    private fun showGuestView() {
        binding.profileBtn.gone()
        binding.settingsContainer.visible()
    }

    /**
     * Only the click listener is set on the profile button here, and its visibility is left as the
     * layout defines it.
     */
    fun showLoggedInView() {
        binding.settingsContainer.visible()
        binding.logoutBtn.visible()
        binding.profileBtn.setOnClickListener { onProfileClicked(it) }
        binding.logoutBtn.setOnClickListener { onLogoutClicked(it) }
    }

    fun updatePremiumButton() {
        val dataModel = BALPlayer.paymentAllowed
        // A null paymentAllowed counts as not allowed.
        val isPaymentsAllowed = dataModel?.isPaymentAllowed == true
        // Premium users always see the button; otherwise both flags must be true, so payments
        // allowed with enablePremiumSubscription false hides it.
        val isPremiumStateValid = ((isPaymentsAllowed && BALPlayer.enablePremiumSubscription)
                || playlistViewModel.isUserPremiumType())

        if (isPremiumStateValid) {
            binding.premiumBtn.visible()
        }
        // The listener is attached whether or not the button was made visible.
        binding.premiumBtn.setOnClickListener {
            onPremiumClicked(it)
        }
    }

    private fun onPremiumClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        findNavController().safeNavigate(R.id.action_to_navigation_payment)
    }

    private fun onLegalClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        findNavController().safeNavigate(R.id.action_to_legalFragment)
    }

    private fun onControlCenterClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        findNavController().safeNavigate(R.id.action_to_settingsEditControlCenterFragment)
    }

    private fun onLogoutClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The mini player is stopped first, then the session is logged out, then the shared
        // playlist data is cleared.
        BALMiniPlayerManager.getInstance().stopAndRemoveMiniPlayer()
        loginViewModel.logOut()
        playlistViewModel.clearData()
        BALAnalytics.getInstance().track("bal.log_out.tap")
    }

    private fun onProfileClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // With no platform key set, the profile opens as an in-app screen; otherwise it opens as a
        // web view dialog over the activity.
        if (BALPlayer.quantyooPlatformKey == null) {
            findNavController().safeNavigate(R.id.action_to_settings_profile_navigation)
        } else {
            QuantyooProfileWebViewDialog.showDialog(requireActivity())
        }
    }
}
