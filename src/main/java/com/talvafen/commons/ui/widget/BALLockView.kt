/*
 * Overlay view that inflates a lock layout and, when created from XML, styles it from BALLockView
 * attributes. Without attributes it only forces vertical orientation. With them, it fills the
 * container background unless transparent is requested, then resizes and offsets the lock image.
 */
package com.talvafen.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.talvafen.commons.R
import com.talvafen.commons.databinding.BalViewLockBinding
import com.talvafen.commons.utils.BALDensityUtils

class BALLockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * This is initialized before the init block runs, because Kotlin runs property initializers
     * and init blocks in declaration order.
     */
    var binding = BalViewLockBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.BALLockView, 0, 0)

            val transparent = typedArray.getBoolean(R.styleable.BALLockView_bal_transparent, false)
            // An absent size attribute returns WRAP_CONTENT, so the image keeps wrapping its
            // content.
            val imageWidth =typedArray.getDimensionPixelSize(R.styleable.BALLockView_lock_image_width, ViewGroup.LayoutParams.WRAP_CONTENT)

            val imageHeight = typedArray.getDimensionPixelSize(R.styleable.BALLockView_lock_image_height, ViewGroup.LayoutParams.WRAP_CONTENT)

            val defaultMargin = BALDensityUtils.dpToPx(8)
            val marginTop = typedArray.getDimensionPixelSize(R.styleable.BALLockView_lock_image_margin_top, defaultMargin)
            val marginEnd = typedArray.getDimensionPixelSize(R.styleable.BALLockView_lock_image_margin_end, defaultMargin)


            if(!transparent) {
                binding.lockContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.balBgPrimaryAlpha90))
            }
            // Set size and margins for the lock image
            val layoutParams = binding.lockImage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = imageWidth
            layoutParams.height = imageHeight
            layoutParams.topMargin = marginTop
            layoutParams.setMarginEnd(marginEnd)
            // Reassigning the params is what makes the new size and margins take effect. The cast
            // above needs the image to sit inside a ConstraintLayout.
            binding.lockImage.layoutParams = layoutParams

            typedArray.recycle()
        }
        orientation = VERTICAL
    }
}
