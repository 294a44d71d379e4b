/*
 * Sign-in button for a premium dialog whose label can be replaced only from code, because XML
 * inflation uses the two-argument constructor, which leaves buttonText null and keeps the layout's
 * own text.
 */
package com.talvafen.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.talvafen.commons.databinding.PremiumButtonDialogSignInBinding

class BALPremiumSignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    buttonText: String? = null
) : LinearLayout(context, attrs) {

    init {
        val binding: PremiumButtonDialogSignInBinding = PremiumButtonDialogSignInBinding.inflate(
            LayoutInflater.from(context), this)
        buttonText?.let {
            binding.txtButton.text = buttonText
        }
    }
}
