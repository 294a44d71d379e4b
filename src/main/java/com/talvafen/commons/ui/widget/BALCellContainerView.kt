/*
 * Wraps an inflated cell layout in a vertical, centered LinearLayout and exposes setters for its
 * text and left image.
 */
package com.talvafen.commons.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.talvafen.commons.databinding.BalViewCellContainerBinding

class BALCellContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    lateinit var binding: BalViewCellContainerBinding
    init {
        binding = BalViewCellContainerBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER
    }

    fun setLeftImage(image: Drawable?) {
        binding.cellLeftImage.setImageDrawable(image)
        // The image view is made visible on every call, even when image is null, so passing null
        // leaves an empty visible image slot.
        binding.cellLeftImage.visibility = View.VISIBLE
    }

    fun setText(text: String) {
        binding.cellText.text = text
    }
}
