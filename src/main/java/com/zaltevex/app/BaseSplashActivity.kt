package com.zaltevex.app

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import com.talvafen.panther.sdk.BALBranchActivity
import com.zaltevex.app.databinding.ActivityMainBinding
import com.bumptech.glide.Glide

/**
 * Base splash activity that handles common splash screen setup
 */
@SuppressLint("CustomSplashScreen")
abstract class BaseSplashActivity : BALBranchActivity() {

    /**
     * Lazy so that inflation happens on first use in onCreate, once layoutInflater is available.
     */
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Override to provide custom view configuration
     */
    protected open fun configureView() {
        // Override in subclasses to add custom configuration
    }

    /**
     * Looked up by name rather than R fields, so these views and drawables are optional per app;
     * getIdentifier returns 0 when a name is absent.
     */
    private fun setupSplashImages() {
        // Look for views and drawables by name at runtime
        val splashLogoId = resources.getIdentifier("img_splash_logo", "id", packageName)
        val splashBackgroundId = resources.getIdentifier("img_splash_background", "id", packageName)
        val logoDrawableResId = resources.getIdentifier("ic_splash_logo", "drawable", packageName)
        val splashBackgroundResId = resources.getIdentifier("ic_splash_screen", "drawable", packageName)

        // Only the logo id is checked; the background id and drawable ids may still be 0 here, and
        // findViewById returning null skips that view.
        if (splashLogoId != 0) {
            // Try to find and configure splash logo
            binding.root.findViewById<ImageView>(splashLogoId)?.let { logoView ->
                Glide.with(this)
                    .load(logoDrawableResId)
                    .into(logoView)
            }

            // Try to find and configure splash background
            binding.root.findViewById<ImageView>(splashBackgroundId)?.let { backgroundView ->
                Glide.with(this)
                    .load(splashBackgroundResId)
                    .into(backgroundView)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the image lookups and configureView, which work on
        // the inflated views.
        setContentView(binding.root)

        setupSplashImages()
        // Runs last, so subclasses can override what setupSplashImages applied.
        configureView()
    }
}
