/*
 * Builds an image button that styles itself in its initializer with equal padding on all sides,
 * the theme's selectableItemBackground and homeAsUpIndicator as background and icon, and a
 * balIconPrimary tint.
 */
package com.talvafen.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.talvafen.commons.utils.BALDensityUtils
import com.google.android.material.R

/**
 * Custom back button
 */
class BALBackButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageButton(context, attrs) {

    init {
        val padding = BALDensityUtils.dpToPx(12)
        setPadding(padding, padding, padding, padding)

        val outValue = TypedValue()
        context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)

        val icon = TypedValue()
        context.theme.resolveAttribute(R.attr.homeAsUpIndicator, icon, true)
        setImageResource(icon.resourceId)

        // The commons R is written out in full because the imported R belongs to the Material
        // library, which supplies the two theme attributes above.
        setColorFilter(ContextCompat.getColor(context, com.talvafen.commons.R.color.balIconPrimary))
    }
}
