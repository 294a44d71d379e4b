/*
 * Runs the delete-account screen: a toolbar with a back arrow and a button that opens a
 * confirmation dialog. Confirming stops the mini player, shows the loader and signs out of
 * RevenueCat when payment is allowed. It then asks the activity-scoped LoginViewModel to delete
 * the user data and records an analytics event. The loader is hidden only when loginResponse
 * delivers an unhandled ERROR event; no other outcome is handled here.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.R
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.utils.BALDialogUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentSettingsDeleteAccountBinding
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.login.ui.LoginViewModel
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import com.revenuecat.purchases.Purchases

class SettingsDeleteAccountFragment : BALBaseFragment() {

    /**
     * Scoped to the activity, so this fragment observes the same LoginViewModel instance as other
     * fragments in that activity.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()

    /**
     * Assigned only inside binding(); reading it before binding() has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deleteAccountBinding: FragmentSettingsDeleteAccountBinding

    override fun binding(): ViewBinding{
        // Inflated with attachToParent false against getContainerGroup(), and kept in the field so
        // configureView can reach the views.
        deleteAccountBinding = FragmentSettingsDeleteAccountBinding.inflate(layoutInflater,getContainerGroup(),false)
        return deleteAccountBinding
    }

    override fun configureView() {
        super.configureView()
        deleteAccountBinding.deleteAccountToolbar.toolbarTitle.text = getString(R.string.deleteAccount_button)
        deleteAccountBinding.deleteAccountToolbar.leftAction.visible()
        deleteAccountBinding.deleteAccountToolbar
            .leftAction.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        deleteAccountBinding.deleteAccountToolbar.leftAction.setSafeOnClickListener { navigateBack(it) }
        // Tapping only opens the dialog; nothing is deleted until its positive button is pressed.
        deleteAccountBinding.deleteAccountButton.setOnClickListener { showDeleteConfirmDialog(it) }
        // A failed deletion ends the loader; the repository shows the error.
        loginViewModel.loginResponse.observe(viewLifecycleOwner) { event ->
            if (event?.getContentIfNotHandled() == LoginViewModel.LoginDataActions.ERROR) hideLoader()
        }
    }

    private fun navigateBack(v: View){
        findNavController().popBackStack()
    }

    private fun showDeleteConfirmDialog(v: View){
        BALDialogUtils.showDialog(
            requireContext(),
            getString(R.string.deletAccount_title),
            getString(R.string.deleteAccount_description),
            positiveButtonTitle = getString(R.string.deleteAccount_button),
            negativeButtonTitle = getString(R.string.cancel),
            positiveButtonListener = { confirmDeleteAccount() })
    }

    private fun confirmDeleteAccount(){
        // Playback is stopped and the mini player removed before the deletion request starts.
        BALMiniPlayerManager.getInstance().stopAndRemoveMiniPlayer()
        deleteAccount()
    }

    /**
     * Public; calling it directly skips both the confirmation dialog and the mini-player stop. The
     * loader is shown first and stays up until an ERROR event arrives.
     */
    fun deleteAccount() {
        showLoader()
        // Only sign out of RevenueCat when payments are enabled
        if (BALPlayer.paymentAllowed?.isPaymentAllowed == true){
            Purchases.sharedInstance.logOut()
        }
        loginViewModel.launchDeleteUserData()

        // The event is tracked right after the deletion is launched, before its result is known,
        // so it records taps rather than successful deletions.
        BALAnalytics.getInstance().track("bal.delete_account.tap")
    }

}
