/*
 * Adds small view helpers for visibility, fading, enabled and offline states, guarded clicks and
 * blocking copy and paste. Both fades cancel any running animation first, so a new fade replaces
 * an older one instead of racing it. The disabled and offline states differ only in alpha.
 */
package com.talvafen.commons.extensions

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import com.talvafen.commons.utils.SafeClickListener

/**
 * Length of the fade animations, in milliseconds.
 */
private const val FADE_DURATION = 300L

/**
 * Alpha of a disabled element and of an element that is not available offline.
 */
private const val DISABLED_ALPHA = 0.5f
private const val OFFLINE_ALPHA = 0.3f

/**
 * Sets a click listener that ignores clicks within a second of the last accepted one.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener { onSafeClick(it) })
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Makes the view visible and fades it in from transparent.
 */
fun View.fadeIn() {
    // Cancelling here stops a pending fade-out end action from hiding the view after this fade-in
    // starts.
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    // The view reuses one animator, so a listener set earlier by other code is cleared here.
    animate().alpha(1f).setDuration(FADE_DURATION).setListener(null)
}

/**
 * Fades the view out; at the end it is GONE when gone is true, otherwise INVISIBLE, and its alpha
 * is restored so a later visible() shows it.
 */
fun View.fadeOut(gone: Boolean = false) {
    animate().cancel()
    animate().alpha(0f).setDuration(FADE_DURATION).withEndAction {
        visibility = if (gone) View.GONE else View.INVISIBLE
        alpha = 1f
    }
}

/**
 * Resets alpha to 1, which undoes both the disabled and the offline dimming.
 */
fun View.enableElement() {
    isEnabled = true
    alpha = 1f
}

/**
 * A disabled view is dimmed and does not perform clicks.
 */
fun View.disableElement() {
    isEnabled = false
    alpha = DISABLED_ALPHA
}

/**
 * Marks content that can't be opened without a connection: dimmed further than disabled and not
 * clickable.
 */
fun View.offlineElement() {
    isEnabled = false
    alpha = OFFLINE_ALPHA
}

/**
 * Blocks the copy, cut and paste actions and the long press selection on this field.
 */
fun EditText.disableCopyPaste() {
    // Turning off long clicks and text selection removes the selection handles. The callbacks
    // below refuse to create the floating action menu.
    isLongClickable = false
    setTextIsSelectable(false)
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
    // The insertion callback covers the paste menu that a cursor tap can show when no text is
    // selected.
    customInsertionActionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
        override fun onDestroyActionMode(mode: ActionMode?) {}
    }
}
