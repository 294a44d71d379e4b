/*
 * Shows one of three download states by swapping which child is visible: the icon for not stored
 * and stored, the bar from 0 to 100 while downloading. The show methods can be called in any
 * order, and each one hides the other child, so only one child is visible after any call.
 */
package com.talvafen.panther.sdk.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

/**
 * Offline state of one podcast episode: a download icon when it is not stored, a ring with the
 * percentage while it downloads, and a done icon once it is stored. Clicks are set by the caller.
 */
class BALDownloadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val icon = ImageView(context)
    private val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progress.max = 100
        addView(progress, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Starts in the not-downloaded state, so a new view shows the download icon before any
        // call.
        showNotDownloaded()
    }

    fun showNotDownloaded() {
        progress.visibility = View.GONE
        icon.setImageResource(android.R.drawable.stat_sys_download)
        icon.visibility = View.VISIBLE
    }

    /** [percent] runs from 0 to 100. */
    fun showProgress(percent: Int) {
        icon.visibility = View.GONE
        progress.visibility = View.VISIBLE
        // Values outside the range are clamped, e.g. 130 shows 100 and -4 shows 0.
        progress.progress = percent.coerceIn(0, 100)
    }

    fun showDownloaded() {
        progress.visibility = View.GONE
        icon.setImageResource(android.R.drawable.stat_sys_download_done)
        icon.visibility = View.VISIBLE
    }
}
