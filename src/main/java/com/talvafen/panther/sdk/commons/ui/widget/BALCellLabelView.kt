/*
 * A vertical LinearLayout cell made of a title, a description, a main text and left and right slot
 * containers, all reached through one view binding. Its content comes from XML attributes read
 * once in init, or from the public setters called later. Image and resource setters build an
 * ImageView and pass it to setLeftView or setRightView. Those clear the slot, add the single child
 * and make the slot visible, so each call replaces what was there before. The title and
 * description setters likewise make their hidden-or-not view visible as they fill it.
 */
package com.talvafen.panther.sdk.commons.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.talvafen.commons.utils.BALDensityUtils
import com.talvafen.panther.sdk.databinding.BalViewCellLabelBinding
import com.google.android.material.R
import com.rd.utils.DensityUtils

class BALCellLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Inflating with this as the parent attaches the layout's views straight to the cell, and
     * every setter below works through these bound views.
     */
    var binding: BalViewCellLabelBinding = BalViewCellLabelBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        val outValue = TypedValue()
        // The theme's selectableItemBackground from the Material attribute is resolved to a
        // resource id and set as the background, so the whole cell gives press feedback.
        getContext().theme.resolveAttribute(com.google.android.material.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        if (attrs != null) {
            // Attributes are read only when the cell is inflated from XML. Each value is applied
            // only if present, so a missing attribute leaves the layout's default in place.
            val attributeArray = context.obtainStyledAttributes(attrs, com.talvafen.panther.sdk.R.styleable.BALCellLabelView, 0, 0)
            val title = attributeArray.getString(com.talvafen.panther.sdk.R.styleable.BALCellLabelView_bal_title)
            val text = attributeArray.getString(com.talvafen.panther.sdk.R.styleable.BALCellLabelView_bal_text)
            val textColor = attributeArray.getColorStateList(com.talvafen.panther.sdk.R.styleable.BALCellLabelView_bal_text_color)
            val leftImage = attributeArray.getDrawable(com.talvafen.panther.sdk.R.styleable.BALCellLabelView_bal_left_image)
            // -1 marks "no tint". As an ARGB int, -1 equals opaque white 0xFFFFFFFF, so that exact
            // colour is also treated as untinted.
            val leftImageTintColor = attributeArray.getColor(com.talvafen.panther.sdk.R.styleable.BALCellLabelView_bal_left_image_tint, -1)
            val rightImage = attributeArray.getDrawable(com.talvafen.panther.sdk.R.styleable.BALCellLabelView_bal_right_image)
            val rightImageTintColor = attributeArray.getColor(com.talvafen.panther.sdk.R.styleable.BALCellLabelView_bal_right_image_tint, -1)
            // The height is read as a plain integer in dp, and -1 keeps the layout's own height;
            // for example 32 becomes DensityUtils.dpToPx(32) pixels.
            val rightHeight = attributeArray.getInteger(com.talvafen.panther.sdk.R.styleable.BALCellLabelView_bal_right_height, -1)
            val selectable = attributeArray.getBoolean(com.talvafen.panther.sdk.R.styleable.BALCellLabelView_bal_selectable, false)
            if (title != null) setTitle(title)
            if (text != null) setText(text)
            if (textColor != null) binding.cellLabelText.setTextColor(textColor)
            if (leftImage != null) setLeftImage(leftImage, leftImageTintColor)
            if (rightImage != null) setRightImage(rightImage, rightImageTintColor)
            if (rightHeight != -1) {
                binding.cellLabelRightView.layoutParams.height = DensityUtils.dpToPx(rightHeight)
                // The layout params are changed in place, so requestLayout is needed for the new
                // height to take effect.
                binding.cellLabelRightView.requestLayout()
            }
            if (selectable) selectable()
            // Recycling must come after the last read, because a recycled TypedArray can no longer
            // be queried.
            attributeArray.recycle()
        }
    }

    fun getTextView(): TextView = binding.cellLabelText

    /**
     * Only the children are cleared; the container's visibility is left as it was.
     */
    fun removeRightView() {
        binding.cellLabelRightView.removeAllViews()
    }

    fun selectable() {
        val outValue = TypedValue()
        getContext().theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        // This uses the drawable resolved from the platform's
        // android.R.attr.selectableItemBackground and sets it as a foreground, on top of whatever
        // background the cell already has.
        foreground = ContextCompat.getDrawable(getContext(), outValue.resourceId)
    }

    fun setDescription(description: String) {
        binding.cellLabelDescription.text = description
        binding.cellLabelDescription.visibility = View.VISIBLE
    }

    fun setLeftView(view: View) {
        binding.cellLabelLeftView.removeAllViews()
        binding.cellLabelLeftView.addView(view)
        binding.cellLabelLeftView.visibility = View.VISIBLE
    }

    /**
     * resId must be a drawable resource; it goes through setLeftImage, so the image ends up in the
     * 24 dp box.
     */
    fun setLeftView(resId: Int, tintColor: Int = -1) {
        setLeftImage(ContextCompat.getDrawable(getContext(), resId), tintColor)
    }

    fun setRightClickListener(onClickListener: OnClickListener) {
        binding.cellLabelRightView.setOnClickListener(onClickListener)
    }

    fun setRightView(view: View) {
        binding.cellLabelRightView.removeAllViews()
        binding.cellLabelRightView.addView(view)
        binding.cellLabelRightView.visibility = View.VISIBLE
    }

    fun setRightView(resId: Int, tintColor: Int = -1) {
        setRightImage(ContextCompat.getDrawable(getContext(), resId), tintColor)
    }

    fun setText(text: String) {
        binding.cellLabelText.text = text
    }

    /**
     * This takes a colour resource id, not an ARGB colour int, because the value is looked up
     * through ContextCompat.getColor.
     */
    fun setTextColor(colorId: Int) {
        binding.cellLabelText.setTextColor(ContextCompat.getColor(getContext(), colorId))
    }

    fun setTextMaxLines(maxLines: Int) {
        binding.cellLabelText.maxLines = maxLines
    }

    fun setTitle(title: String) {
        binding.cellLabelTitle.text = title
        binding.cellLabelTitle.visibility = View.VISIBLE
    }

    // A tint of -1 means the image is shown untinted
    fun setLeftImage(drawable: Drawable?, tintColor: Int = -1) {
        val imageView = ImageView(getContext())
        // The image is capped at 24 dp on each side, and adjustViewBounds keeps its aspect ratio
        // inside that box.
        imageView.maxWidth = BALDensityUtils.dpToPx(24)
        imageView.maxHeight = BALDensityUtils.dpToPx(24)
        imageView.adjustViewBounds = true
        imageView.setImageDrawable(drawable)
        // This sets the gravity of the whole cell, not of the image, so every call re-centres this
        // layout's children.
        gravity = Gravity.CENTER
        if (tintColor != -1) imageView.setColorFilter(tintColor)
        setLeftView(imageView)
    }

    fun setRightImage(drawable: Drawable?, tintColor: Int = -1) {
        // Unlike setLeftImage, this applies no size cap and does not change the cell's gravity.
        val imageView = ImageView(getContext())
        imageView.setImageDrawable(drawable)
        if (tintColor != -1) imageView.setColorFilter(tintColor)
        setRightView(imageView)
    }
}
