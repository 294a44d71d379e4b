package com.talvafen.panther.sdk.commons.ui.activity

import android.app.Activity
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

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

/**
 * Base of the SDK's activities. A back press first steps back in the history of a shown webView,
 * and only then reaches the fragments and the activity.
 */
open class BALBaseActivity : AppCompatActivity() {

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        if (!handleWebViewBack()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }
}
