/*
 * Compound view that inflates a fixed Google sign-in button layout into itself during
 * construction, so it works from XML or from code alike.
 */
package com.talvafen.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.talvafen.commons.R

class BALGoogleSignInButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): LinearLayout(context, attrs)  {

    init {
        LayoutInflater.from(context).inflate(R.layout.bal_button_google_sign_in, this, true)
    }
}
