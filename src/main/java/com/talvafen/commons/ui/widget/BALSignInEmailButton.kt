/*
 * Wraps an email sign-in button layout and exposes its inner button for spacing and click
 * handling. Margins are given in dp and converted to pixels before they are applied.
 */
package com.talvafen.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.talvafen.commons.databinding.BalButtonEmailSignInBinding
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.utils.BALDensityUtils

/**
 * Email sign in button.
 *
 * @param context The context in which the view is running.
 * @param attrs The attribute set from the XML layout.
 */
class BALSignInEmailButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): LinearLayout(context, attrs) {

    val binding = BalButtonEmailSignInBinding.inflate(LayoutInflater.from(context), this)
 fun setMargin(
        marginLeftDp: Int = 0,
        marginTopDp: Int = 0,
        marginRightDp: Int = 0,
        marginBottomDp: Int = 0
    ) {
        // The cast needs the button's parent to give it margin-capable params. Reassigning them
        // below triggers the relayout.
        val layoutParams = binding.btn.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            BALDensityUtils.dpToPx(marginLeftDp),
            BALDensityUtils.dpToPx(marginTopDp),
            BALDensityUtils.dpToPx(marginRightDp),
            BALDensityUtils.dpToPx(marginBottomDp)
        )
        binding.btn.layoutParams = layoutParams
    }

    /**
     * This overload takes a Kotlin lambda and attaches it to the inner button, not to this
     * container, through the safe click helper.
     */
    fun setOnClickListener(onContinueWithEmail: () -> Unit) {
        binding.btn.setSafeOnClickListener {
            onContinueWithEmail()
        }
    }
}
