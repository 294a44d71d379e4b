/*
 * Shows and hides a centered loading indicator that starts invisible. When
 * BALPlayer.loaderFilePath is non-empty, show swaps the default loader for a Lottie animation
 * loaded from that path and tinted with BALPlayer.loaderColorHex. Otherwise the layout's own
 * loader is left as inflated. Both paths fade the view in, and hide fades it out on the main
 * thread, pausing the animation shortly afterwards.
 */
package com.talvafen.panther.sdk.commons.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.model.KeyPath
import com.talvafen.commons.extensions.fadeIn
import com.talvafen.commons.extensions.fadeOut
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.databinding.BalViewLoaderBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BALLoaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var binding: BalViewLoaderBinding

    init {
        binding = BalViewLoaderBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Hidden until show is called; fadeIn and fadeOut handle later visibility.
        visibility = View.INVISIBLE
    }

    fun show() {
        with(binding) {
            // An empty path keeps the default loader, and show then only fades the view in.
            if(BALPlayer.loaderFilePath.isNotEmpty()){
                balLoaderAnimation.visibility = View.VISIBLE
                balLoader.visibility = View.GONE
                balLoaderAnimation.setAnimation(BALPlayer.loaderFilePath)
                // Recolors every layer matching the key path ending in "Stroke 1", using
                // loaderColorHex as the color int with SRC_ATOP so the stroke takes the configured
                // color.
                balLoaderAnimation.addValueCallback(
                    KeyPath("**", "Stroke 1"),
                    LottieProperty.COLOR_FILTER
                ) {
                    return@addValueCallback PorterDuffColorFilter(BALPlayer.loaderColorHex, PorterDuff.Mode.SRC_ATOP)
                }
                balLoaderAnimation.playAnimation()
                balLoaderAnimation.setRenderMode(RenderMode.HARDWARE)
            }
        }
        // Runs on both branches, so the view becomes visible even without a custom animation.
        fadeIn()
    }

    /**
     * Returns the launched Job so callers can wait for the fade or cancel it; the work runs on the
     * main dispatcher because it touches views.
     */
    fun hide(): Job {
        return GlobalScope.launch(Dispatchers.Main) {
            fadeOut()
            if(BALPlayer.loaderFilePath.isNotEmpty()){
                // Lets the fade start before the animation is frozen, so playback stops 100 ms
                // after hide begins.
                delay(100)
                binding.balLoaderAnimation.pauseAnimation()
            }
        }
    }
}
