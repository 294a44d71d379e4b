/*
 * A vertical header-and-body view that inflates a title, a content text and an icon, and fills
 * them from XML attributes. A tap anywhere on its root flips an expanded flag. The flag then
 * drives both the content's visibility and an icon rotation animation.
 */
package com.talvafen.panther.sdk.ui.consent

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.ExpandableTextviewLayoutBinding

/**
 * The only constructor takes a non-null AttributeSet, so creating this view in code requires
 * passing one.
 */
class ExpandableTextView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var expanded = false
    private val binding: ExpandableTextviewLayoutBinding

    init {
        orientation = VERTICAL
        // With attachToParent set to true, the layout's views become direct children of this
        // LinearLayout.
        binding = ExpandableTextviewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // Custom attributes
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        try {
            val title = attributes.getString(R.styleable.ExpandableTextView_expandableTitle)
            val content = attributes.getString(R.styleable.ExpandableTextView_expandableContent)
            // If the attribute is absent, the right-arrow drawable is used.
            val icon = attributes.getResourceId(R.styleable.ExpandableTextView_expandableIcon, R.drawable.baseline_arrow_right_24)
            expanded = attributes.getBoolean(R.styleable.ExpandableTextView_expandableExpanded, false)

            binding.expandableTitle.text = title
            binding.expandableContent.text = content
            binding.expandCollapseIcon.setImageResource(icon)
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            attributes.recycle()
        }

        // Set click listener on root view
        binding.root.setOnClickListener { toggleExpanded() }
    }

    private fun toggleExpanded() {
        // The flag is flipped first because both helpers read the new value.
        expanded = !expanded
        updateContentVisibility()
        animateExpandIcon()
    }

    private fun updateContentVisibility() {
        binding.expandableContent.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        binding.expandableTitle.text = title
    }

    private fun animateExpandIcon() {
        val iconRotation = if (expanded) 90f else 0f
        // With a single target value, the animator starts from the icon's current rotation. A tap
        // during an animation therefore turns the icon from wherever it is, for example from 45
        // back to 0.
        val animator = ObjectAnimator.ofFloat(binding.expandCollapseIcon, View.ROTATION, iconRotation)
        animator.duration = 300
        animator.start()
    }
}
