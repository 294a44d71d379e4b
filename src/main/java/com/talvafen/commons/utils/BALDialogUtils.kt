/*
 * Every public variant fills one layout through buildDialog and chooses which texts, buttons,
 * image and close callbacks appear. buildDialog creates the AlertDialog first so the button
 * listeners can close it. It then sets visibility from the given values, attaches any cancel and
 * dismiss listeners and shows the dialog at once. Buttons dismiss rather than cancel, so an
 * onCancel callback never runs after a button press.
 */
package com.talvafen.commons.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.talvafen.commons.R
import com.talvafen.commons.databinding.BalViewDialogBinding

/**
 * Shows the SDK's dialog (bal_view_dialog): an optional image, a title, a message, a primary and an
 * optional secondary button. Every button closes the dialog before its callback runs. The context
 * must be able to show a dialog (an activity context).
 */
object BALDialogUtils {

    /**
     * Without positiveButtonTitle the primary button reads "OK"; without negativeButtonTitle there
     * is no secondary button.
     */
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        positiveButtonTitle: String? = null,
        negativeButtonTitle: String? = null,
        positiveButtonListener: (() -> Unit)? = null,
        negativeButtonListener: (() -> Unit)? = null
    ) {
        // A null title falls back to the platform OK text in the device language, and a null
        // listener makes the button only close the dialog.
        buildDialog(
            context = context,
            title = title,
            message = message,
            primaryText = positiveButtonTitle ?: context.getString(android.R.string.ok),
            primaryAction = positiveButtonListener,
            secondaryText = negativeButtonTitle,
            secondaryAction = negativeButtonListener
        )
    }

    /**
     * Confirmation dialog: the confirm button runs positiveCallback, the cancel button and closing
     * the dialog any other way run cancelCallback.
     */
    @JvmName("showConfirmationDialog")
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        confirmButtonText: String,
        cancelButtonText: String,
        positiveCallback: () -> Unit,
        cancelCallback: () -> Unit
    ) {
        // cancelCallback is passed twice: as the cancel button's action and as onCancel. onCancel
        // fires only for back or outside taps, so one close runs it at most once.
        buildDialog(
            context = context,
            title = title,
            message = message,
            primaryText = confirmButtonText,
            primaryAction = positiveCallback,
            secondaryText = cancelButtonText,
            secondaryAction = cancelCallback,
            onCancel = cancelCallback
        )
    }

    /**
     * Dialog whose primary button (positiveButtonTxt) only closes it, while the secondary button
     * (negativeButtonTxt) runs the action, as for destructive choices.
     */
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        negativeButtonTxt: String,
        positiveButtonTxt: String,
        negativeBtnCallback: () -> Unit
    ) {
        // The parameters take the negative text before the positive one; primaryAction is null, so
        // the primary button only closes the dialog.
        buildDialog(
            context = context,
            title = title,
            message = message,
            primaryText = positiveButtonTxt,
            primaryAction = null,
            secondaryText = negativeButtonTxt,
            secondaryAction = negativeBtnCallback
        )
    }

    /**
     * "Something went wrong" with one button; onDismiss runs however the dialog is closed.
     */
    fun showDefaultErrorDialog(context: Context, onDismiss: (() -> Unit)? = null) {
        // The empty message hides the subtitle; onDismiss also runs after the OK button, because
        // the button dismisses the dialog.
        buildDialog(
            context = context,
            title = context.getString(R.string.somethingWentWrong),
            message = "",
            primaryText = context.getString(android.R.string.ok),
            primaryAction = null,
            onDismiss = onDismiss
        )
    }

    fun showNoInternetConnectionDialog(context: Context) {
        // The empty title hides the title view, leaving the image, the offline text and OK.
        buildDialog(
            context = context,
            title = "",
            message = context.getString(R.string.offline_info),
            primaryText = context.getString(android.R.string.ok),
            primaryAction = null,
            imageRes = R.drawable.ic_no_internet_connection
        )
    }

    /**
     * Empty title or message texts are hidden. onCancel runs when the dialog is closed without a
     * button (back or outside tap), onDismiss whenever it closes.
     */
    private fun buildDialog(
        context: Context,
        title: String,
        message: String,
        primaryText: String,
        primaryAction: (() -> Unit)?,
        secondaryText: String? = null,
        secondaryAction: (() -> Unit)? = null,
        @DrawableRes imageRes: Int? = null,
        onCancel: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ): AlertDialog {
        val binding = BalViewDialogBinding.inflate(LayoutInflater.from(context))
        // Created before the views are wired, because the click listeners capture dialog in order
        // to dismiss it.
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        binding.dialogTitle.text = title
        binding.dialogTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        binding.dialogSubtitle.text = message
        binding.dialogSubtitle.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        // No variant here fills extraView, so buildDialog always hides it.
        binding.extraView.visibility = View.GONE

        if (imageRes != null) {
            binding.dialogImage.setImageResource(imageRes)
            binding.dialogImage.visibility = View.VISIBLE
        } else {
            binding.dialogImage.visibility = View.GONE
        }

        binding.primaryBtn.text = primaryText
        binding.primaryBtn.setOnClickListener {
            // Dismissing first means the dialog is already closing when the action runs, for
            // example an action that shows another dialog.
            dialog.dismiss()
            primaryAction?.invoke()
        }

        // The secondary button appears only when it has a text; a text without an action still
        // closes the dialog.
        if (secondaryText != null) {
            binding.secondaryBtn.text = secondaryText
            binding.secondaryBtn.visibility = View.VISIBLE
            binding.secondaryBtn.setOnClickListener {
                dialog.dismiss()
                secondaryAction?.invoke()
            }
        } else {
            binding.secondaryBtn.visibility = View.GONE
        }

        // These listeners are set only when given, so otherwise the dialog has none.
        onCancel?.let { cancel -> dialog.setOnCancelListener { cancel() } }
        onDismiss?.let { dismiss -> dialog.setOnDismissListener { dismiss() } }

        // A transparent window background leaves the inflated layout's own background as the only
        // visible frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        return dialog
    }
}
