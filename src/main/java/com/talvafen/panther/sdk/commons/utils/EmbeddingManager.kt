/*
 * Configures a given WebView to show an embedding, either fetched from a URL under
 * BALEndPoints.appGroup by target id and type, or built from an HTML fragment wrapped in a fixed
 * page. loadHTMLEmbedding sets the WebView settings and attaches new chrome and view clients
 * before any load starts, so each call replaces the clients from earlier calls. The view client
 * lets the first page load run untouched. After that, it sends links the user taps to
 * BALLinkUtils.openExternalLink. When BALPlayer.enableScrollOnEmbedding is set, the touch and
 * scroll handlers below decide whether the parent view may take over a gesture. A few sizing
 * helpers convert widths and scales.
 */
package com.talvafen.panther.sdk.commons.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.utils.BALDensityUtils
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.extensions.disableHorizontalScrollOnWebView
import com.talvafen.panther.sdk.extensions.toDp
import com.usercentrics.sdk.Usercentrics

/**
 * Holds no state of its own. The per-call state, such as the initial-load flag, lives in the
 * client objects created for each WebView.
 */
object EmbeddingManager {

    /**
     * The type string becomes the type query parameter of the content URL. HOME also chooses the
     * scaling wrapper when raw HTML is passed.
     */
    enum class EmbeddingType(val type: String) {
        HOME("home"),
        DETAIL("detail"),
        NEWS("news"),
        VIDEO("video"),
        APPSTART("start")
    }

    /**
     * Passing html loads it locally. Leaving html null fetches remote content for targetId and
     * embeddingType. onPageReady runs on every finished page load, not only the first.
     * onExternalLinkClicked runs just before a tapped link is handed off.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun loadHTMLEmbedding(
            targetId: String,
            webView: WebView,
            backgroundColor: Int,
            embeddingType: EmbeddingType,
            html: String? = null,
            onPageReady: (() -> Unit)? = null,
            onExternalLinkClicked: (() -> Unit)? = null
    ) {
        webView.setPadding(0, 0, 0, 0)

        // JavaScript must be on, because the HOME wrapper's scaleContent script is what makes the
        // content visible.
        webView.settings.run {
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            useWideViewPort = true
            allowContentAccess = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            mediaPlaybackRequiresUserGesture = true
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        webView.webChromeClient = object : WebChromeClient() {
            // Returns a blank 10x10 bitmap whose pixels start fully transparent. Video elements
            // without a poster therefore show nothing instead of the default placeholder.
            override fun getDefaultVideoPoster(): Bitmap? {
                return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // Links are only intercepted after the first page has finished loading
            var isInitialPageLoad = true
            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
            ) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                    val alertDialog = AlertDialog.Builder(webView.context)
                    alertDialog.setMessage("Certificate is not valid.")
                    alertDialog.setPositiveButton("Continue") { dialogInterface, i ->
                        handler!!.proceed()
                    }
                    alertDialog.setNegativeButton("Cancel") { dialoginterface, i ->
                        handler!!.cancel()
                    }
                    val dialog = alertDialog.create()
                    dialog.show()
                }
            }

            // The first finished page clears isInitialPageLoad, which is never set back. From then
            // on, shouldOverrideUrlLoading starts intercepting.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                isInitialPageLoad = false
                onPageReady?.invoke()
            }

            // Returning false lets the WebView load the request itself, so redirects during the
            // first load and navigations not started by a user gesture stay inside the view. Only
            // gesture-backed requests after the first load are consumed.
            override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
            ): Boolean {
                if (isInitialPageLoad) {
                    return false
                } else {
                    if (request?.hasGesture() == true)
                    {
                        // The callback runs before the link is opened, so the caller sees the
                        // click even if opening the link fails.
                        onExternalLinkClicked?.invoke()
                        BALLinkUtils.openExternalLink(
                                webView.context,
                                request.url.toString()
                        )
                        return true
                    }
                    return false
                }
            }
        }
        webView.disableHorizontalScrollOnWebView()

        webView.setBackgroundColor(backgroundColor)
        if (html == null) {
            // For example, targetId "42" with DETAIL gives
            // "<appGroup>/embeddings/42/content?type=detail".
            val contentUrl = "${BALEndPoints.appGroup}/embeddings/${targetId}/content?type=${embeddingType.type}"

            // The interface is added before loadUrl so the page's scripts can find ucMobileSdk
            // once the page loads. It is only registered on the remote-URL path, and only when
            // userCentricsSettingsId is not the string "null".
            if (BALPlayer.userCentricsSettingsId != "null"){
                webView.addJavascriptInterface(
                    SampleJavascriptInterface(Usercentrics),
                    "ucMobileSdk"
                )
            }
            webView.loadUrl(contentUrl)
        } else {
            // HOME content starts at opacity 0 and becomes visible once scaleContent adds the
            // scaled class. scaleContent runs 100 ms after load and again at 500 ms. If the
            // content is wider than the wrapper, it is scaled down. For example, a 360px wrapper
            // and 480px-wide content give a scale of 0.75, so 200px-tall content sets the wrapper
            // height to 150px.
            if (embeddingType == EmbeddingType.HOME) {
                val htmlString =
                        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=3.0, user-scalable=yes\"><style>                                    * { max-width: 100%; box-sizing: border-box; }                                    body { margin: 0; padding: 0; overflow-x: hidden; width: 100%; }                                    #ad-wrapper { width: 100%; overflow: hidden; display: flex; justify-content: center; align-items: center; min-height: 50px; }                                    #ad-container { display: inline-block; opacity: 0; transition: opacity 0.2s ease-in; }                                    #ad-container.scaled { opacity: 1; }                                    img, iframe, video, object, embed { max-width: 100% !important; height: auto !important; display: block; border: none; }                                    </style>                                    <script>                                    function scaleContent() {                                        var wrapper = document.getElementById('ad-wrapper');                                        var container = document.getElementById('ad-container');                                        if (!container || !wrapper) return;                                        var wrapperWidth = wrapper.offsetWidth;                                        var containerWidth = container.scrollWidth;                                        if (containerWidth > wrapperWidth && wrapperWidth > 0) {                                            var scale = wrapperWidth / containerWidth;                                            container.style.transform = 'scale(' + scale + ')';                                            container.style.transformOrigin = 'top center';                                            container.style.width = containerWidth + 'px';                                            wrapper.style.height = (container.offsetHeight * scale) + 'px';                                        } else {                                            container.style.transformOrigin = 'top center';                                        }                                        container.classList.add('scaled');                                    }                                    window.addEventListener('load', function() { setTimeout(scaleContent, 100); });                                    setTimeout(scaleContent, 500);                                    </script>                                    </head><body>                                    <div id='ad-wrapper'><div id='ad-container'>" +
                        html +
                        "</div></div>                                    </body></html>"

                // A null base URL makes the page load as about:blank, so relative links in html
                // have no site to resolve against.
                webView.loadDataWithBaseURL(
                    null,
                    htmlString,
                    "text/html",
                    "utf-8",
                    null
                )
            } else {
                // Content for types other than HOME is not scaled. It is centred horizontally and
                // vertically within a body at least one viewport tall.
                val htmlString =
                        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"><style>                                    body { margin: 0; padding: 0; display: flex; justify-content: center; align-items: center; min-height: 100vh; }                                    #ad-container { width: 100%; text-align: center; }                                    </style>                                    </head><body>                                    <div id='ad-container'>" +
                        html +
                        "</div>                                    </body></html>"
                webView.loadDataWithBaseURL(
                    null,
                    htmlString,
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
        // Without this flag, the WebView keeps default touch handling and the parent can intercept
        // scrolls as usual.
        if (BALPlayer.enableScrollOnEmbedding) {
            webView.setOnTouchListener { view, motionEvent -> handleScrollTouch(webView, view, motionEvent) }

            webView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                handleScrollChange(webView, view, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }

    /**
     * Claims the gesture from the parent views, then passes the event to the view's own
     * onTouchEvent. The WebView still scrolls, and the returned value tells Android whether the
     * event was consumed.
     */
    fun handleScrollTouch(webView: WebView, view: View, motionEvent: MotionEvent): Boolean {
        webView.requestDisallowInterceptTouchEvent(true)
        return view.onTouchEvent(motionEvent)
    }

    /**
     * At scrollY 0 the embedding is back at its top, so the parent may intercept again and can
     * scroll the outer page. Anywhere else the WebView keeps the gesture. scrollX and the old
     * values are not used.
     */
    fun handleScrollChange(webView: WebView, view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY == 0) {
            webView.requestDisallowInterceptTouchEvent(false)
        } else {
            webView.requestDisallowInterceptTouchEvent(true)
        }
    }

    /**
     * Only converts to Double. For example, 320 becomes 320.0.
     */
    fun calculateWidth(widthDP: Int): Double {
        return 1.0 * widthDP
    }

    /**
     * Maps a value designed for a reference width of scale pixels onto the current display width,
     * then passes the result to BALDensityUtils.pxToDp. For example, a 1080px display with scale
     * 360 and value 100 gives a multiplier of 3.0, so 300 pixels are converted.
     */
    fun scaleToDp(context: Context, scale: Int, value: Int): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val width = display.width

        //Calculate how big the multiplier has to be
        val multiplier = width.toDouble()/scale.toDouble()

        //Calculate the multiplied pixel value
        val pixels = value * multiplier

        return BALDensityUtils.pxToDp(pixels.toFloat())
    }

    fun setWebViewHeight(context: Context, webView: WebView, width: Int?, height: Int?, setDp: Boolean = false)
    {
        val widthInInt: Int = width ?: 0
        val heightInInt: Int = height ?: 0

        // This is float division, so a null or zero height gives Infinity, or NaN when the width
        // is also zero, instead of throwing. NaN matches none of the comparisons below.
        val ratio: Double = (widthInInt.toFloat()/heightInInt).toDouble()

        when
        {
            ratio >= 0.8 ->
            {
                when
                {
                    ratio < 1.25 ->
                    {
                    }

                    ratio == 1.25 -> // 5:4 ratio
                    {
                    }

                    ratio > 1.25 ->
                    {
                    }
                }
            }
            else ->
            {
                when
                {
                    ratio < 0.7 ->
                    {
                    }

                    ratio == 0.7 ->
                    {
                    }

                    ratio > 0.7 ->
                    {
                    }
                }
            }
        }

        val heightSet = height?.toDp() ?: 0
    }
    class SampleJavascriptInterface(private val usercentrics: Usercentrics) {
        @JavascriptInterface
        fun getUserSessionData(): String {
            // Reads the session data from Usercentrics.getInstance() on each call, so the page
            // always gets the current data.
            return Usercentrics.getInstance().getUserSessionData()
        }
    }
}
