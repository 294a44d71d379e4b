/*
 * Wraps one inflated button in a vertical LinearLayout and exposes its text and an enabled state,
 * read from XML attributes at construction. Enabling or disabling recolors the text (balAccent or
 * balTextMutedColor) and calls the enableElement or disableElement extension on this container.
 */
package com.talvafen.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.talvafen.commons.R
import com.talvafen.commons.databinding.BalFloatingButtonBinding
import com.talvafen.commons.extensions.disableElement
import com.talvafen.commons.extensions.enableElement

/**
 * Floating button view.
 */
class BALFloatingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    lateinit var binding: BalFloatingButtonBinding
    init {
        binding = BalFloatingButtonBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = VERTICAL
        attrs?.also {
            val attrs = context.obtainStyledAttributes(it, R.styleable.BALFloatingButton, 0, 0)
            val buttonText = attrs.getString(R.styleable.BALFloatingButton_bal_text)
            // bal_enabled defaults to true and one of enable() or disable() always runs when
            // attributes are given, so a button created from XML starts with one of the two
            // colors.
            val state = attrs.getBoolean(R.styleable.BALFloatingButton_bal_enabled, true)

            buttonText?.also {
                text = it
            }

            if (state) {
                enable()
            } else {
                disable()
            }
            attrs.recycle()
        }
    }

    var text: String
        get() = binding.floatingButton.text.toString()
        set(value) {
            binding.floatingButton.text = value
        }

    fun disable() {
        binding.floatingButton.setTextColor(ContextCompat.getColor(context, R.color.balTextMutedColor))
        disableElement()
    }

    fun enable() {
        binding.floatingButton.setTextColor(ContextCompat.getColor(context, R.color.balAccent))
        enableElement()
    }

    /**
     * colorId is a color resource id, not a color value; a later enable() or disable() overwrites
     * this color.
     */
    fun setTextColor(colorId: Int) {
        binding.floatingButton.setTextColor(ContextCompat.getColor(context, colorId))
    }
}
