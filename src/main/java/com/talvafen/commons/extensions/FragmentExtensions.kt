/*
 * Requests the soft keyboard from a fragment, and does nothing when any needed piece is missing.
 */
package com.talvafen.commons.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Opens the soft keyboard for the focused view of this fragment's activity.
 */
fun Fragment.showKeyboard() {
    val activity = activity ?: return
    // Uses the activity's focused view first, then the fragment's root view; with neither, it
    // stops.
    val view = activity.currentFocus ?: view ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
