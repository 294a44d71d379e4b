package com.talvafen.panther.sdk.commons.ui.activity

import android.app.Activity
import android.webkit.WebView

import com.talvafen.panther.sdk.R

/**
 * Returns true only when the WebView consumed the back press; false when the layout has no webView
 * or its history is empty.
 */
fun Activity.handleWebViewBack(): Boolean {
    val webView = findViewById<WebView>(R.id.webView)
    return if (webView != null && webView.canGoBack()) {
        webView.goBack()
        true
    } else {
        false
    }
}
