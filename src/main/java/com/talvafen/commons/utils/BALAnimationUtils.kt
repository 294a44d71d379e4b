/*
 * Animates a view to a given vertical offset and uniform scale with ease-in-out timing after a
 * delay, then runs an optional callback once the animation ends.
 */
package com.talvafen.commons.utils

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

object BALAnimationUtils {

    fun launchSplashAnimation(
        logo: View,
        translationY: Float,
        scale: Float,
        startDelay: Long,
        duration: Long,
        function: (() -> Unit)? = null
    ) {
        // animate() returns the view's ViewPropertyAnimator, and the chained settings start on
        // their own without an explicit start call.
        logo.animate()
            .translationY(translationY)
            .scaleX(scale)
            .scaleY(scale)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(startDelay)
            .setDuration(duration)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                }

                // Only this overload carries the callback; every other listener method is left
                // empty.
                override fun onAnimationEnd(animation: Animator) {
                    // The callback defaults to null, and the safe call skips it when none was
                    // given.
                    function?.invoke()
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
    }

}
