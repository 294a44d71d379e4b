/*
 * Shows a favourite flag as one of two star images and mirrors it in isSelected, so selector
 * resources and callers reading isSelected agree with the image.
 */
package com.talvafen.panther.sdk.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The favourite marker (a filled or an empty star). It only shows the state; callers set it with
 * [select] and [deselect] and handle clicks themselves.
 */
class BALFavoriteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        // New views start deselected, with the empty star.
        deselect()
    }

    fun select() {
        isSelected = true
        setImageResource(android.R.drawable.btn_star_big_on)
    }

    fun deselect() {
        isSelected = false
        setImageResource(android.R.drawable.btn_star_big_off)
    }
}
