/*
 * Loads a PDF item's detail by id through the view model and shows its HTML content in a WebView.
 * configureView starts the request, then subscribes to three view-model streams: detail, errors
 * and loader state. A loaded detail may record an open event, sets the toolbar share action and
 * renders the HTML. Open and close analytics events are also sent on resume and pause. The
 * handlers are companion functions that take the fragment explicitly and use its lateinit binding,
 * so binding() must have run before any of them.
 */
package com.talvafen.panther.sdk.feature.pdf.ui.detail

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.R
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.extensions.fadeIn
import com.talvafen.commons.extensions.visible
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPDFModel
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.commons.utils.DeeplinkShareUtils
import com.talvafen.panther.sdk.databinding.FragmentPdfDetailBinding
import com.talvafen.panther.sdk.feature.news.entities.NewsDetailResponseModel

class PDFDetailFragment : BALBaseFragment() {

    /**
     * A non-empty title lets onResume send the open event right away; an empty title leaves that
     * event to onPdfDetailLoaded, which uses the loaded detail's title.
     */
    val args: PDFDetailFragmentArgs by navArgs()
    private val viewModel: PDFDetailViewModel by viewModels()
    private lateinit var binding: FragmentPdfDetailBinding

    override fun binding(): ViewBinding {
        // The lateinit binding is assigned only here, and loadHtml and the toolbar wiring read it.
        binding = FragmentPdfDetailBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun configureView() {
        super.configureView()
        viewModel.getPdfDetail(args.pdfId)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.pdfDetail.observe(viewLifecycleOwner) { onPdfDetailLoaded(this, it) }
        viewModel.errors.observe(viewLifecycleOwner) { onErrorReceived(this, it) }
        viewModel.showProgress.observe(viewLifecycleOwner) { onProgressChanged(this, it) }
    }

    override fun onPause() {
        super.onPause()
        // Sent on every pause with the navigation title, even when that title is empty and the
        // open event carried the detail's title.
        trackEvent("pdf_close", args.pdfId, args.title)
    }

    override fun onResume() {
        super.onResume()
        // With a non-empty title, every resume sends an open event, so pausing and then resuming
        // gives a close and then a second open.
        if (args.title.isNotEmpty()) {
            trackEvent("pdf_open", args.pdfId, args.title)
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "ResourceType")
    private fun loadHtml(text: String) {
        binding.webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            isVerticalScrollBarEnabled = false
            val setting = settings
            setting.javaScriptEnabled = true
            setting.loadsImagesAutomatically = true
            setting.useWideViewPort = true
            setting.allowContentAccess = true
            setting.loadWithOverviewMode = true
            setting.domStorageEnabled = true
            setting.mediaPlaybackRequiresUserGesture = true
            setting.loadWithOverviewMode = true
            setting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(webView: WebView?, url: String?) {
                    super.onPageFinished(webView, url)
                    // The fade-in and loader hide happen only when progress reads 100; otherwise
                    // this callback leaves the view as it was.
                    if (webView?.progress == 100) {
                        fadeIn()
                        hideLoader()
                    }
                }

                // Links on the base URL stay in the web view, all others open externally
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean = when {
                    // Returning false lets the WebView load the base-URL link in place.
                    request?.url?.toString()?.contains(BALEndPoints.baseUrl) == true -> {
                        false
                    }
                    else -> {
                        try {
                            // Returning true stops the WebView navigating. If no activity can
                            // handle the link, the catch returns false and the WebView loads it
                            // itself.
                            BALLinkUtils.openExternalLink(this@apply.context, request?.url?.toString())
                            true
                        } catch (exception: ActivityNotFoundException) {
                            false
                        }
                    }
                }
            }

            try {
                // Loaded as plain UTF-8 text, so "#" and "%" in the HTML are not read as URL
                // escapes.
                loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
                // The WebView is made visible only if the load call does not throw; any exception
                // closes the screen through back navigation.
                binding.webView.visible()
            } catch (exception: Exception) {
                activity?.onBackPressed()
            }
        }
        // Lets the screen rotate with the sensor once the content load has been set up.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    companion object {
        private fun onPdfDetailLoaded(fragment: PDFDetailFragment, pdfDetailResponse: NewsDetailResponseModel) {
            // For example, with an empty navigation title and a detail titled "Report", the open
            // event is sent with "Report" and the detail's id from args.
            if (fragment.args.title.isEmpty()) {
                fragment.trackEvent("pdf_open", fragment.args.pdfId, pdfDetailResponse.title.toString())
            }
            // Set again on each detail emission, so the share action always uses the latest
            // detail's title.
            fragment.binding.toolbar.setRightSafeClickListener {
                sharePdf(fragment, pdfDetailResponse)
            }
            fragment.loadHtml(pdfDetailResponse.content.toString())
        }

        private fun onErrorReceived(fragment: PDFDetailFragment, error: String?) {
            // A null error message falls back to the generic string resource.
            fragment.showError(error ?: fragment.getString(R.string.somethingWentWrong))
        }

        private fun onProgressChanged(fragment: PDFDetailFragment, isVisible: Boolean?) {
            fragment.handleLoader(isVisible!!, false)
        }

        private fun sharePdf(fragment: PDFDetailFragment, pdfDetailResponse: NewsDetailResponseModel) {
            // -1 marks a missing id; in that case tapping share does nothing.
            if (fragment.args.pdfId != -1)
                DeeplinkShareUtils.sharePDF(
                    fragment.requireContext(),
                    fragment.args.pdfId,
                    pdfDetailResponse.title.toString()
                )
        }
    }

    private fun trackEvent(eventName: String, pdfId: Int, title: String) {
        // Each event builds a new model that carries only the PDF id and title.
        val genericModel = AnalyticsGenericModel()
        genericModel.pdf = AnalyticsPDFModel(pdfId, title)
        BALAnalytics.instance.track(eventName, genericModel)
    }

    override fun backBtnEnabled(): Boolean {
        return true
    }
}
