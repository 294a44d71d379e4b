/*
 * Runs two optional timers on a screen: a progress bar animated from 0 to 100 that calls back when
 * full, and a per-second countdown that keeps the close button hidden until it ends. A zero
 * duration skips either one.
 */
package com.talvafen.panther.sdk.helpers

import android.animation.Animator
import android.animation.ObjectAnimator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope

import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.invisible
import com.talvafen.panther.sdk.extensions.visible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object ProgressBarHelper {

    fun setupProgressBarAndCloseButtonTimer(
        progressBar: ProgressBar,
        imgCloseButton: ImageView,
        txtCloseButtonTimer: TextView,
        lifecycleScope: LifecycleCoroutineScope,
        onProgressFinished: () -> Unit,
        progressDuration: Int,
        countdownDuration: Int,
    ) {
        if (progressDuration != 0) {
            progressBar.visible()
            animateProgressBar(progressBar, progressDuration, lifecycleScope) {
                onProgressFinished()
            }
        }

        if (countdownDuration != 0) {
            startCountdown(imgCloseButton, txtCloseButtonTimer, countdownDuration, lifecycleScope)
        }
    }

    private fun animateProgressBar(
        progressBar: ProgressBar,
        duration: Int,
        scope: LifecycleCoroutineScope,
        onFinish: () -> Unit,
    ) {
        ObjectAnimator.ofInt(progressBar, "progress", 0, 100).apply {
            // Seconds become milliseconds, for example 5 gives a 5000 ms fill.
            this.duration = (duration * 1000).toLong()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The callback is skipped once the lifecycle scope is no longer active, so a
                    // finished animation does not act on a destroyed screen.
                    if (scope.isActive) onFinish()
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()
    }

    private fun startCountdown(
        imgCloseButton: ImageView, textView: TextView, durationInSeconds: Int, scope: LifecycleCoroutineScope,
    ) {
        // Launched in the lifecycle scope, so the loop and its view updates stop if that scope is
        // cancelled.
        scope.launch(Dispatchers.Main) {
            textView.visible()
            imgCloseButton.invisible()
            var remainingSeconds = durationInSeconds
            // For 3 the label shows 3, 2, 1, one second each, and the button returns after about 3
            // seconds; a negative count skips the loop and shows the button at once.
            while (remainingSeconds > 0) {
                textView.text = remainingSeconds.toString()
                delay(1000)
                remainingSeconds--
            }
            textView.gone()
            imgCloseButton.visible()
        }
    }

}
