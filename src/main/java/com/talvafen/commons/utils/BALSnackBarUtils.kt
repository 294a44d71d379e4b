/*
 * Shows a top-anchored snackbar inside a container of the activity, styled with an accent
 * background, white action text, an icon and up to three message lines. Adding the status bar
 * height to the top margin pushes the layout below the status bar. A shared canShow flag lets only
 * one snackbar appear at a time. A call made while another is visible builds the snackbar but
 * never shows it, unless forceShow is set. The flag returns to true when a shown snackbar is
 * dismissed.
 */
package com.talvafen.commons.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.talvafen.commons.R

object BALSnackBarUtils {

    private var canShow = true

    fun show(
        activity: Activity?,
        message: String,
        btnText: String = "",
        listener: View.OnClickListener? = null,
        containerID: Int = android.R.id.content,
        backgroundRes: Int? = null,
        iconRes: Int? = null,
        forceShow: Boolean = false
    ) {
        // A null activity makes the call a no-op.
        activity?.let { activityNotNull ->
            TSnackbar
                .make(activityNotNull.findViewById(containerID), message, TSnackbar.LENGTH_LONG)
                .apply {
                    setActionTextColor(Color.WHITE)
                    // The action is attached only when both a label and a listener are given.
                    if (btnText.isNotEmpty() && listener != null) {
                        setAction(btnText, listener)
                    }
                    view.setBackgroundColor(
                        ContextCompat.getColor(
                            activityNotNull.baseContext,
                            backgroundRes ?: R.color.balAccent
                        )
                    )
                    val textView: TextView = view
                        .findViewById<TextView>(com.androidadvance.topsnackbar.R.id.snackbar_text)
                        .apply {
                            setTextColor(
                                ContextCompat.getColor(
                                    activityNotNull.baseContext,
                                    R.color.balButtonTextColor
                                )
                            )
                            maxLines = 3
                        }

                    // The margin, icon and button removal apply only when the view is a
                    // SnackbarLayout.
                    val l = this.view as? TSnackbar.SnackbarLayout
                    if (l != null) {
                        val statusBarHeight = BALDeviceUtils.statusBarHeight(activityNotNull)
                        val layoutParams =
                            l.layoutParams as FrameLayout.LayoutParams
                        layoutParams.setMargins(
                            layoutParams.leftMargin,
                            layoutParams.topMargin + statusBarHeight,
                            layoutParams.rightMargin,
                            layoutParams.bottomMargin
                        )

                        l.layoutParams = layoutParams

                        setIconLeft(iconRes ?: R.drawable.ic_info_icon, 24f)
                        setIconPadding(BALDensityUtils.pxToDp(16f))

                        val message = l.findViewById<Button>(com.androidadvance.topsnackbar.R.id.snap)
                        message?.let {
                            // An empty label removes the action button view entirely instead of
                            // leaving an empty button.
                            if (btnText.isEmpty()) {
                                l.removeView(it)
                            }
                        }
                    }

                    if (canShow || forceShow) {
                        canShow = false
                        show()

                        // Registered only for snackbars that are actually shown; any such
                        // dismissal, including that of a forced one, reopens the gate.
                        setCallback(object : TSnackbar.Callback() {
                            override fun onDismissed(
                                transientBottomBar: TSnackbar?,
                                event: Int
                            ) {
                                super.onDismissed(transientBottomBar, event)
                                canShow = true
                            }
                        })
                    }
                }
        }
    }

}
