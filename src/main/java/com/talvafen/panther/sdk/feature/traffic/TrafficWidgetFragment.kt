/*
 * Shows a web page in a WebView and connects the page's browser geolocation requests to Android's
 * runtime location permissions. configureView takes the URL from the fragment arguments or
 * DEFAULT_URL and stores it in widgetUrl. setupWebView then configures the settings and installs
 * two clients: a WebViewClient that swaps the progress view and the WebView as pages start and
 * finish, and a WebChromeClient that sends console output to Timber and answers geolocation
 * prompts. A prompt from the widget's own scheme, host and port is granted at once if the app
 * already holds fine or coarse location. Otherwise it waits in geolocationCallback and origin
 * until the permissionLauncher result answers it. Prompts from any other origin are refused
 * immediately.
 */
package com.talvafen.panther.sdk.feature.traffic

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.talvafen.commons.ui.widget.BALToolbarView
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentTrafficWidgetBinding

import timber.log.Timber

/**
 * Traffic Widget Fragment - Displays traffic information in a WebView.
 * 
 * This fragment loads the traffic widget webpage and handles
 * location permission requests for the widget functionality.
 */
class TrafficWidgetFragment : BALBaseFragment() {
    
    /**
     * Assigned in binding(), which must run before configureView reads the toolbar, WebView and
     * progress view from it.
     */
    private lateinit var binding: FragmentTrafficWidgetBinding
    private lateinit var toolbar: BALToolbarView
    private lateinit var webView: WebView
    private lateinit var progressBar: View
    
    /**
     * These two hold the last prompt from the widget origin. They are set together whenever such a
     * prompt arrives and reset only in the launcher result, so while they are null the result's
     * invoke calls do nothing.
     */
    private var origin: String? = null
    private var geolocationCallback: GeolocationPermissions.Callback? = null
    /**
     * isWidgetOrigin also reads this, so it must hold the loaded URL before the page can prompt;
     * configureView assigns it before setupWebView loads it.
     */
    private var widgetUrl: String = DEFAULT_URL
    
    /**
     * Registered at construction, because the Activity Result API requires registration before the
     * fragment is created. A permission missing from the result map counts as denied.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val fineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
        val coarseLocationGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
        
        Timber.d("\ud83d\udccd Permission result - Fine: $fineLocationGranted, Coarse: $coarseLocationGranted")
        
        // Either permission is enough, matching the check in the prompt handler; invoke(origin,
        // allow, retain) with retain true makes the WebView remember the answer for that origin.
        if (fineLocationGranted || coarseLocationGranted) {
            // Grant permission to WebView
            geolocationCallback?.invoke(origin, true, true)
            Timber.d("\u2705 Location permission GRANTED for traffic widget - origin: $origin")
        } else {
            // Deny permission to WebView
            geolocationCallback?.invoke(origin, false, false)
            Timber.w("\u274c Location permission DENIED for traffic widget")
            // Only the denied path tells the user; requireActivity throws if the fragment is no
            // longer attached when the result arrives.
            BALSnackBarUtils.show(
                requireActivity(),
                "Location permission is required to show traffic information"
            )
        }
        
        // Clear stored values
        geolocationCallback = null
        origin = null
    }

    override fun binding(): ViewBinding {
        // Inflated with attachToParent false, so adding the root view to its parent is left to the
        // caller.
        binding = FragmentTrafficWidgetBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()
        
        toolbar = binding.toolbar
        webView = binding.webView
        progressBar = binding.progressBar
        
        // Use the URL from arguments or the default one
        widgetUrl = arguments?.getString(ARG_URL) ?: DEFAULT_URL
        toolbar.setTitle("Traffic")
        
        Timber.d("\ud83d\ude97 TrafficWidgetFragment started with URL: $widgetUrl")
        
        setupWebView(widgetUrl)
    }

    override fun backBtnEnabled() = true

    /**
     * Setup WebView with necessary configurations and callbacks, then load the given URL.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(url: String) {
        val settings = webView.settings
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            loadsImagesAutomatically = true
            allowContentAccess = true
            allowFileAccess = true
            useWideViewPort = true
            loadWithOverviewMode = true
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking every one of them.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            cacheMode = WebSettings.LOAD_DEFAULT
            @Suppress("DEPRECATION")
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            @Suppress("DEPRECATION")
            setEnableSmoothTransition(true)
            javaScriptCanOpenWindowsAutomatically = true
            @Suppress("DEPRECATION")
            setGeolocationEnabled(true)
            setGeolocationDatabasePath(requireContext().filesDir.path)
            // Remove the WebView marker from the user agent and present a Chrome version instead
            userAgentString = userAgentString!!
                .replace("wv", "")
                .replace("; Version/", "; Chrome/120.0.0.0 ")
        }
        
        Timber.d("\ud83c\udf10 WebView settings configured:")
        Timber.d("  - JavaScript: ${settings.javaScriptEnabled}")
        Timber.d("  - Geolocation: enabled")
        Timber.d("  - Database path: ${requireContext().filesDir.path}")
        Timber.d("  - User-Agent: ${settings.userAgentString}")
        
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        
        webView.apply {
            webViewClient = object : WebViewClient() {
                // Runs for each finished page and undoes showLoading from onPageStarted, making
                // the WebView visible again.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    Timber.d("\u2705 Page finished loading: $url")
                    hideLoading()
                    hideLoader()
                }
                
                // Hides the WebView at the start of every page load until onPageFinished shows it.
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    Timber.d("\ud83d\udcc4 Page started loading: $url")
                    showLoading()
                }
                
                // Only logs; the progress view keeps whatever state the start and finish callbacks
                // left it in.
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    Timber.e("\u274c WebView error: url=${request?.url}, code=${error?.errorCode}, desc=${error?.description}")
                }
                
                // Returning false lets the WebView load each navigation itself, so links open
                // inside this view.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    Timber.d("\ud83d\udd17 Navigation to: ${request?.url}")
                    return false
                }
            }
            
            webChromeClient = object : WebChromeClient() {
                // Returning true marks each message as handled. Levels other than the three named,
                // such as DEBUG or TIP, are logged as INFO.
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    if (consoleMessage != null) {
                        val level = when (consoleMessage.messageLevel()) {
                            ConsoleMessage.MessageLevel.ERROR -> "ERROR"
                            ConsoleMessage.MessageLevel.WARNING -> "WARNING"
                            ConsoleMessage.MessageLevel.LOG -> "LOG"
                            else -> "INFO"
                        }
                        Timber.tag("WebViewConsole").d(
                            "[$level] ${consoleMessage.message()} (${consoleMessage.sourceId()}:${consoleMessage.lineNumber()})"
                        )
                    }
                    return true
                }
                
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback?
                ) {
                    Timber.d("\ud83d\udccd Geolocation permission requested by: $origin")
                    
                    // Only the widget's own origin may read the device position
                    if (!isWidgetOrigin(origin)) {
                        callback?.invoke(origin, false, false)
                        return
                    }
                    
                    // Store callback and origin for the permission result
                    geolocationCallback = callback
                    this@TrafficWidgetFragment.origin = origin
                    
                    // Check if we already have permission
                    val hasFineLocation = ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    
                    val hasCoarseLocation = ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    
                    // With permission already held, the prompt is answered at once and retained
                    // for this origin.
                    if (hasFineLocation || hasCoarseLocation) {
                        // Permission already granted
                        callback?.invoke(origin, true, true)
                        Timber.d("\u2705 Location permission already granted - origin: $origin")
                    } else {
                        Timber.d("\ud83d\udd10 Requesting location permissions...")
                        
                        // Request location permission
                        permissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    }
                }
                
                // Progress is only logged; the visible loading state follows the page start and
                // finish callbacks.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    Timber.d("\ud83d\udcca Loading progress: $newProgress%")
                }
            }
        }
        
        Timber.d("\ud83d\ude80 Loading traffic widget: $url")
        webView.loadUrl(url)
    }

    private fun isWidgetOrigin(origin: String?): Boolean {
        if (origin == null) return false
        val requested = Uri.parse(origin)
        val widget = Uri.parse(widgetUrl)
        return requested.scheme.equals(widget.scheme, ignoreCase = true) &&
            requested.host.equals(widget.host, ignoreCase = true) &&
            requested.port == widget.port
    }

    /**
     * Show loading indicator.
     */
    private fun showLoading() {
        // The WebView keeps loading while it is GONE; only its visibility changes.
        progressBar.visibility = View.VISIBLE
        webView.visibility = View.GONE
    }

    /**
     * Hide loading indicator and show WebView.
     */
    private fun hideLoading() {
        progressBar.visibility = View.GONE
        webView.visibility = View.VISIBLE
    }

    /**
     * Tied to the fragment's own destruction rather than its view's. Because webView is lateinit,
     * this relies on configureView having run.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
        Timber.d("\ud83d\uded1 TrafficWidgetFragment destroyed")
    }

    /**
     * ARG_URL is the argument key that configureView reads to replace DEFAULT_URL.
     */
    companion object {
        const val DEFAULT_URL = "https://radio-host.example/widgets/traffic"
        const val ARG_URL = "traffic_widget_url"
    }
}
