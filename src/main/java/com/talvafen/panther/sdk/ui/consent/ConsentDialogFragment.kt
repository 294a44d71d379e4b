/*
 * Shows a full-screen consent prompt whose description comes from a shared string with this app's
 * name put in, plus a logo loaded through Glide. The dialog reports which of its three buttons was
 * tapped. onCreateDialog sets up the window, and onCreateView inflates the binding that
 * onViewCreated then wires to the three click handlers. Each handler notifies the registered
 * listener, if one has been set, and then dismisses the dialog. The listener comes only from
 * setConsentDialogClickListener, so it must be set on the instance before the user can tap.
 */
package com.talvafen.panther.sdk.ui.consent

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.talvafen.commons.R
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.databinding.ConsentFormDialogBinding
import com.bumptech.glide.Glide

internal class ConsentDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView; onViewCreated reads it, so touching it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConsentFormDialogBinding
    /**
     * Should be set through setConsentDialogClickListener before any button is tapped; if it is
     * not set, the click handlers only dismiss the dialog.
     */
    private lateinit var consentDialogClickListener: ConsentDialogClickListener
    fun onCloseClicked(view: View){
        // The listener is called before dismiss() is requested, so it runs while the fragment is
        // still attached.
        if (::consentDialogClickListener.isInitialized) consentDialogClickListener.onCloseButtonClick()
        dismiss()
    }

    fun onAcceptClicked(view: View){
        if (::consentDialogClickListener.isInitialized) consentDialogClickListener.onPositiveButtonClick()
        dismiss()
    }

    fun onRejectClicked(view: View){
        if (::consentDialogClickListener.isInitialized) consentDialogClickListener.onNegativeButtonClick()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This must come before setContentView below, because Android refuses window feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.balBgPrimary)))
        dialog.setContentView(com.talvafen.panther.sdk.R.layout.consent_form_dialog)
        // Set the dialog dimensions to fill the screen
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        return dialog

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConsentFormDialogBinding.inflate(inflater, container, false)
        val appName = resources.getString(com.talvafen.panther.sdk.R.string.app_name)
        // Every exact-case occurrence of the literal {appName} is replaced, because ignoreCase is
        // false. For example, "Allow {appName} to use data" with app_name "Radio" becomes "Allow
        // Radio to use data". The template comes from the commons resources and the name from the
        // SDK's own resources.
        binding.description.setText(
            requireContext().getString(com.talvafen.commons.R.string.asking_consent_label)
                .replace("{appName}", appName, false)
        )
        // Glide.with(this) ties the image request to this fragment's lifecycle, so the load is
        // cancelled when the fragment is destroyed.
        Glide.with(this)
            .load(BALPlayer.getLogoImage())
            .into(binding.appLogo)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up the click listeners

        binding.closeIcon.setOnClickListener{
            onCloseClicked(it)
        }
        binding.btnAccept.setOnClickListener{
            onAcceptClicked(it)
        }
        binding.btnReject.setOnClickListener{
            onRejectClicked(it)
        }
    }

    /**
     * A later call replaces the earlier listener. Whichever listener is set when a button is
     * tapped is the one notified.
     */
    fun setConsentDialogClickListener(consentDialogClickListener: ConsentDialogClickListener){
        this.consentDialogClickListener = consentDialogClickListener
    }
}
