/*
 * Shows an empty-state layout of text, an image and a button inside a vertical, centered
 * LinearLayout, set from XML attributes or through the setters. Setting an image or button text
 * makes that part visible, and showing an image also drops the text's bottom constraint.
 */
package com.talvafen.commons.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvafen.commons.R
import com.talvafen.commons.databinding.BalViewEmptyBinding

/**
 * View showing an empty state
 */
class BALEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    lateinit var binding: BalViewEmptyBinding

    init {
        binding = BalViewEmptyBinding.inflate(LayoutInflater.from(context), this)
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER

        attrs?.also {
            // This local attrs shadows the constructor parameter and holds the TypedArray, which
            // is recycled at the end.
            val attrs = context.obtainStyledAttributes(it, R.styleable.BALEmptyView, 0, 0)
            val emptyText = attrs.getString(R.styleable.BALEmptyView_bal_text)
            val emptyImage = attrs.getDrawable(R.styleable.BALEmptyView_bal_image)
            val emptyButtonText = attrs.getString(R.styleable.BALEmptyView_bal_text_button)

            emptyText?.also {
                setEmptyText(it)
            }
            emptyImage?.also {
                // setImage calls resetTextConstraint again, so the second call only reapplies the
                // same value.
                resetTextConstraint()
                setImage(it)
            }
            emptyButtonText?.also {
                setButtonText(it)
            }
            attrs.recycle()
        }
    }

    fun setImage(image: Drawable?) {
        binding.emptyImage.setImageDrawable(image)
        binding.emptyImageContainer.visibility = View.VISIBLE
        resetTextConstraint()
    }

    fun setEmptyText(text: String) {
        binding.emptyTextView.text = text
    }

    fun setButtonText(text: String) {
        binding.emptyButton.text = text
        binding.emptyButton.visibility = View.VISIBLE
    }

    /**
     * Each call replaces the earlier listener; passing null leaves the button clickable but doing
     * nothing.
     */
    fun setButtonClick(click: (() -> Unit)? = null) {
        binding.emptyButton.setOnClickListener {
            click?.invoke()
        }
    }

    fun setButtonMargin(bottomMargin: Int) {
        // The cast requires ConstraintLayout params; only the bottom margin changes, so
        // setButtonMargin(32) keeps the other three margins and sets bottom to 32 pixels.
        val params = binding.emptyButton.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            bottomMargin
        )
        binding.emptyButton.layoutParams = params
    }

    fun hideEmptyButton() {
        binding.emptyButton.visibility = View.GONE
    }

    fun resetTextConstraint() {
        val constraintLayoutParams = binding.emptyTextView.layoutParams as ConstraintLayout.LayoutParams
        // -1 is ConstraintLayout's unset value, removing the bottom-to-bottom link; reassigning
        // layoutParams applies the change.
        constraintLayoutParams.bottomToBottom = -1
        binding.emptyTextView.layoutParams = constraintLayoutParams
    }
}
