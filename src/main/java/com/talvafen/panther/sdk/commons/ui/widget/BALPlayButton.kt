/*
 * Circular play/pause/stop button that swaps its icon with a short shrink-and-fade transition.
 * currentIconRes tracks which icon is logically shown. The first icon request sets the image
 * immediately, and later requests animate only when the icon actually changes. XML attributes
 * choose the starting icon, padding and whether the circular background is drawn, while
 * enableState swaps that background for a disabled look.
 */
package com.talvafen.panther.sdk.commons.ui.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.talvafen.commons.extensions.disableElement
import com.talvafen.commons.utils.BALDensityUtils
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.BalButtonPlayBinding

class BALPlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private lateinit var binding: BalButtonPlayBinding
    private val fadeInAnimation: Animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
    private val fadeOutAnimation: Animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)

    private val stopIcon = R.drawable.ic_stop
    private val pauseIcon = R.drawable.ic_pause
    private val playIcon = R.drawable.ic_play
    /**
     * Null until the first icon call, which distinguishes the instant first assignment from an
     * animated switch.
     */
    private var currentIconRes: Int? = null

    init {
        binding = BalButtonPlayBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        // Without attrs no icon, background or tint is set until a method is called.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.BALPlayButton, 0, 0)
            val showPlay = typedArray.getBoolean(R.styleable.BALPlayButton_bal_show_play, false)
            val showPause = typedArray.getBoolean(R.styleable.BALPlayButton_bal_show_pause, false)
            // Read as a dp count and converted to pixels in showDefaultBackground, so the default
            // 10 means 10 dp of padding on every side.
            val padding = typedArray.getInteger(R.styleable.BALPlayButton_bal_padding, 10)
            val showBackground = typedArray.getBoolean(R.styleable.BALPlayButton_bal_show_background, true)

            // The flags are named for the state, not the icon. showPlay calls pause(), which shows
            // the play icon, and showPause calls play(). If both are true, the play icon is set
            // first and then animated to the pause icon.
            if (showPlay) pause()
            if (showPause) play()
            // With the circular background the icon is tinted balBgPrimary; without it, it is
            // tinted balIconPrimary.
            if (showBackground) showDefaultBackground(padding)
            else setPlayIconColor(R.color.balIconPrimary)

            typedArray.recycle()
        }
    }

    /**
     * Shows the stop icon. The first call sets it directly, and later calls animate only when
     * another icon is showing.
     */
    fun playLivestream() {
        if(currentIconRes == null) {
            currentIconRes = stopIcon
            binding.imgPlayPause.setImageResource(stopIcon)
        }
        if (currentIconRes != stopIcon) switchIcon(stopIcon)
    }

    /**
     * Shows the pause icon. When setDisabled is true, disableElement is applied to the icon view
     * before the icon is set.
     */
    fun play(setDisabled: Boolean = false) {
        if (setDisabled) binding.imgPlayPause.disableElement()
        if(currentIconRes == null) {
            currentIconRes = pauseIcon
            binding.imgPlayPause.setImageResource(pauseIcon)
        }
        if (currentIconRes != pauseIcon) switchIcon(pauseIcon)
    }

    fun pause() {
        if(currentIconRes == null) {
            currentIconRes = playIcon
            binding.imgPlayPause.setImageResource(playIcon)
        }
        if (currentIconRes != playIcon) switchIcon(playIcon)
    }

    /**
     * Changes only the background drawable; padding and icon tint stay as they were.
     */
    fun enableState(state: Boolean) {
        val backgroundRes = if (state) R.drawable.bg_circle_primary_icon
                            else R.drawable.bg_circle_primary_icon_disabled
        background = ContextCompat.getDrawable(context, backgroundRes)
    }

    /**
     * currentIconRes is updated at once, so a second switch within 100 ms posts another applyIcon;
     * both run in posting order and the last image matches currentIconRes.
     */
    private fun switchIcon(iconRes: Int) {
        currentIconRes = iconRes
        binding.imgPlayPause.animate().scaleX(0.5f).scaleY(0.5f).setDuration(100)
        binding.imgPlayPause.startAnimation(fadeOutAnimation)
        // The 100 ms delay matches the scale-down duration, so the image changes while the icon is
        // at half size and faded.
        Handler().postDelayed({ applyIcon(iconRes) }, 100)
    }

    /**
     * Second half of switchIcon: sets the new image and scales it back to full size while fading
     * in.
     */
    private fun applyIcon(iconRes: Int) = with(binding) {
        imgPlayPause.setImageResource(iconRes)
        imgPlayPause.animate().scaleX(1f).scaleY(1f).setDuration(100)
        imgPlayPause.startAnimation(fadeInAnimation)
    }

    fun setPlayIconColor(color: Int) {
        binding.imgPlayPause.setColorFilter(ContextCompat.getColor(context, color))
    }

    /**
     * The name says margin, but the value becomes inner padding converted from dp to pixels.
     */
    fun showDefaultBackground(margin: Int) {
        background =
            ContextCompat.getDrawable(context, R.drawable.bg_circle_primary_icon)
        val dp = BALDensityUtils.dpToPx(margin)
        setPadding(dp, dp, dp, dp)
        setPlayIconColor(com.talvafen.commons.R.color.balBgPrimary)
    }
}
