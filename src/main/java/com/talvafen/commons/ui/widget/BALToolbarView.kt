/*
 * Toolbar view holding a back button, a title and a right container for one or more views. XML
 * attributes set the title, the back button visibility, and either a right image or, when no image
 * is given, a styled right text. The right container is either replaced through setRightView,
 * which leaves exactly one child, or appended to through addRightView and addRightViews.
 * rightImageView remembers the last image set from a drawable, so tintRightView can reach it.
 */
package com.talvafen.commons.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.talvafen.commons.R
import com.talvafen.commons.databinding.BalViewToolbarBinding
import com.talvafen.commons.extensions.setSafeOnClickListener

class BALToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Only the drawable form of setRightView sets this; text views and appended views never update
     * it.
     */
    var rightImageView: ImageView? = null
    var binding = BalViewToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.BALToolbarView, 0, 0)
            val text = typedArray.getString(R.styleable.BALToolbarView_bal_text)
            val rightImage = typedArray.getDrawable(R.styleable.BALToolbarView_bal_right_image)

            val rightTextView = typedArray.getString(R.styleable.BALToolbarView_bal_right_text_view)

            // -1 is the sentinel for no tint, and setRightView checks for it again.
            val rightTint = typedArray.getColor(R.styleable.BALToolbarView_bal_right_image_tint, -1)
            // The back button stays visible unless the attribute turns it off.
            val backEnabled = typedArray.getBoolean(R.styleable.BALToolbarView_bal_back_enabled, true)

            setTitle(text)

            // A right image wins over right text; the text view is built only when no image
            // attribute is set.
            rightImage?.let {
                setRightView(it, rightTint)
            } ?: run {
                rightTextView?.let {
                    val tv = TextView(context)
                    tv.text = rightTextView
                    tv.setTextAppearance(R.style.BALSubTitle)
                    tv.setTextColor(ContextCompat.getColor(context, R.color.balTextColor))
                    setRightView(tv)
                }
            }
            setBackButtonVisibility(backEnabled)
            typedArray.recycle()
        }
    }

    // Adds multiple right views
    fun addRightViews(
        rightImages: List<Drawable>,
        rightTint: Int = -1,
        leftMarginDp: Int,
        onRightClick: () -> Unit
    ) {
        // Each drawable gets its own ImageView, appended after the existing right views, and all
        // of them share one tint and one click callback; two drawables add two children.
        rightImages.forEach { drawable ->
            val imageView = ImageView(context)
            imageView.setImageDrawable(drawable)
            if (rightTint != -1) {
                imageView.setColorFilter(rightTint)
            }

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            if(leftMarginDp != 0) {
                layoutParams.leftMargin = leftMarginDp
            }

            imageView.layoutParams = layoutParams

            imageView.setOnClickListener {
                onRightClick()
            }

            addRightView(imageView)
        }
    }
    fun hideRightView() {
        // The children are kept, and the next setRightView or addRightView makes the container
        // visible again.
        binding.toolbarRightView.isVisible = false
    }

    fun setBackButtonVisibility(isVisible: Boolean) {
        // Setting isVisible to false means GONE, unlike setupBackBtnVisibility, which also accepts
        // INVISIBLE.
        binding.balBackBtn.isVisible = isVisible
    }

    fun setOnBackBtnClickListener(onClick: () -> Unit) {
            binding.balBackBtn.setOnClickListener {
                onClick()
            }

    }

    fun setRightSafeClickListener(onClick: () -> Unit) {
        // The listener sits on the container, not on its child views.
        binding.toolbarRightView.setSafeOnClickListener {
            onClick()
        }

    }

    fun setRightView(rightImage: Drawable?, rightTint: Int = -1) {

        val imageView = ImageView(context)

        imageView.setImageDrawable(rightImage)

        if(rightTint != -1) {
            imageView.setColorFilter(rightTint)
        }

        rightImageView = imageView

        // This resolves to the private View overload, which clears the container before adding
        // this image.
        setRightView(imageView)

    }

    fun setTitle(title: String?) {
        binding.toolbarText.text = title
    }

    /**
     * The shown title; assigning it is the same as setTitle.
     */
    var title: String?
        get() = binding.toolbarText.text?.toString()
        /**
         * Renames the JVM setter, which would otherwise clash with the setTitle(String?) function.
         */
        @JvmName("setTitleText")
        set(value) = setTitle(value)

    fun setTitleAlignment(gravity: Int) {
        binding.toolbarText.gravity = gravity
    }

    fun setupBackBtnVisibility(visibility: Int) {
        binding.balBackBtn.visibility = visibility
    }

    fun tintBackButton(color: Int) {
        binding.balBackBtn.setColorFilter(color)
    }

    /**
     * Tint the right view image.
     * This method only affects the image set through setRightView with a drawable;
     * if none was set, it does nothing.
     */
    fun tintRightView(color: Int) {
        rightImageView?.let {
            it.setColorFilter(color)
            // Re-adding goes through removeAllViews, so any views appended with addRightView are
            // dropped and only this image remains.
            setRightView(it)
        }
    }

    /**
     * This method is used to add a new right view to the toolbar.
     * It keeps the existing views and appends the new one.
     */
    fun addRightView(rightView: View) {
        binding.toolbarRightView.also {
            it.isVisible = true
            it.addView(rightView)
        }
    }

    private fun setRightView(rightView: View) {
        binding.toolbarRightView.also {
            it.isVisible = true
            it.removeAllViews()
            it.addView(rightView)
        }
    }
}
