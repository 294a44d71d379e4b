/*
 * Makes a RecyclerView's overscroll move the whole list and then spring it back. Each edge effect
 * the factory returns keeps its own spring. Pulls shift translationY directly and cancel any
 * spring that is running. A release, or a fling that hits the edge, starts a new spring that
 * brings translationY back to 0.
 */
package com.talvafen.panther.sdk.feature.voucher.ui.adapter

import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

class BounceEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect {
        return object : EdgeEffect(recyclerView.context) {

            var anim: SpringAnimation? = null
            /**
             * The pull fraction is scaled by the list's width, so a width of 1000 px and a
             * deltaDistance of 0.02 shift the list by 20 px. Cancelling the spring stops it from
             * dragging the list back during the pull.
             */
            fun translatePull(deltaDistance: Float) {
                // Pulling at the bottom edge moves the list up, at the top edge down
                val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
                val translationYDelta = sign * recyclerView.width * deltaDistance
                recyclerView.translationY += translationYDelta
                anim?.cancel()
            }

            override fun onPull(deltaDistance: Float) {
                super.onPull(deltaDistance)
                translatePull(deltaDistance)
            }

            /**
             * displacement only goes to the platform; the shift uses deltaDistance alone, the same
             * as in the single-argument overload.
             */
            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                translatePull(deltaDistance)
            }

            override fun onRelease() {
                super.onRelease()
                // A release with no shift starts no spring.
                if (recyclerView.translationY != 0f) {
                    anim = createSpringAnimation()
                    anim?.start()
                }
            }


            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                val sign = if (direction == DIRECTION_BOTTOM) -1 else 1
                // A fling of 2000 px/s that reaches the bottom edge gives a start velocity of
                // -200, so the list kicks upward before it settles at 0.
                val translationVelocity = sign * velocity * 0.1f
                anim?.cancel()
                anim = createSpringAnimation().setStartVelocity(translationVelocity)
                anim?.start()
            }


            fun createSpringAnimation(): SpringAnimation {
                return SpringAnimation(recyclerView, DynamicAnimation.TRANSLATION_Y)
                    .setSpring(
                        SpringForce()
                            .setFinalPosition(0f)
                            .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
                            .setStiffness(SpringForce.STIFFNESS_LOW)
                    )
            }
        }
    }
}
