/*
 * Shows a full-screen dialog whose WebView loads the page at loginUrl, then refreshes the user's
 * data after the dialog is closed. A caller opens it with one of the companion showDialog
 * functions and may pass a listener. onCreate takes the LoginViewModel from the activity's
 * ViewModel store, onCreateView inflates the WebView layout, and onViewCreated configures the
 * WebView and loads the page. The close button tells the listener, dismisses the dialog and then
 * calls refreshUserData twice on the activity's lifecycle scope, so the refresh continues after
 * the dialog is gone.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.databinding.LoginWebviewLayoutBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.feature.login.ui.LoginViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QuantyooProfileWebViewDialog : DialogFragment() {


    /**
     * Callback for the close button; onDialogDismiss runs before the dialog is dismissed and
     * before the delayed refreshes start.
     */
    interface QuantyooProfileViewListener {
        fun onDialogDismiss()
    }

    /**
     * Stays null when the dialog is opened with the one-argument showDialog, and the close handler
     * then skips the callback through the safe call.
     */
    private var listener: QuantyooProfileViewListener? = null
    /**
     * Taken from the activity-scoped provider, so it is the instance held in that activity's
     * store, and it outlives this dialog for the delayed refreshes.
     */
    lateinit var loginViewModel: LoginViewModel
    lateinit var binding: LoginWebviewLayoutBinding
    /**
     * Built once when the dialog object is created, with BALPlayer.quantyooLoginUrl inserted as
     * the platform query value.
     */
    var loginUrl = "https://accounts.example//account/edit?platform=${BALPlayer.quantyooLoginUrl}"

    fun setListener(listener: QuantyooProfileViewListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before content is set on the dialog, or the
        // framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.setContentView(com.talvafen.panther.sdk.R.layout.fragment_native_ad_full_screen_dialog)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LoginWebviewLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgCloseButton.setOnClickListener { onCloseButtonClick(this, it) }
        val webSettings = binding.webView.getSettings()
        // JavaScript and DOM storage are enabled for the page, and wide viewport with overview
        // mode fits the page width to the screen.
        webSettings.setJavaScriptEnabled(true)
        webSettings.setLoadsImagesAutomatically(true)
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowContentAccess(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setMediaPlaybackRequiresUserGesture(true)
        webSettings.setLoadWithOverviewMode(true)
        // This later call sets the final value, so media on the page can start without a user
        // gesture.
        webSettings.setMediaPlaybackRequiresUserGesture(false)
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished page load, so the loader is hidden once the first page
                // finishes and stays hidden for later navigations.
                binding.balLoader.gone()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning false keeps every link loading inside this WebView instead of handing
                // it to another app.
                return false
            }
        }
        binding.webView.loadUrl(loginUrl)

    }


    companion object {
        /**
         * The activity must be a FragmentActivity, or the cast throws ClassCastException.
         */
        fun showDialog(activity: Activity, profileViewListener: QuantyooProfileViewListener) {
            val dialogFragment = QuantyooProfileWebViewDialog()
            dialogFragment.setListener(profileViewListener)
            dialogFragment.show(
                (activity as FragmentActivity).supportFragmentManager,
                "QuantyooProfileWebViewDialog"
            )
        }

        fun showDialog(activity: Activity) {
            val dialogFragment = QuantyooProfileWebViewDialog()
            dialogFragment.show(
                (activity as FragmentActivity).supportFragmentManager,
                "QuantyooProfileWebViewDialog"
            )
        }

        /**
         * The refresh runs in the activity's lifecycle scope rather than the dialog's, so it
         * continues after dismiss and is cancelled only when the activity is destroyed. Two
         * repeats of a 2000 ms delay call refreshUserData at about 2 s and 4 s after the click.
         */
        private fun onCloseButtonClick(quantyooProfileWebViewDialog: QuantyooProfileWebViewDialog, it: View?) {
            quantyooProfileWebViewDialog.listener?.onDialogDismiss()
            quantyooProfileWebViewDialog.dismiss()
            quantyooProfileWebViewDialog.requireActivity().lifecycleScope.launch {
                repeat(2) {
                    delay(2000)
                    quantyooProfileWebViewDialog.loginViewModel.refreshUserData()
                }
            }
        }
    }

}
