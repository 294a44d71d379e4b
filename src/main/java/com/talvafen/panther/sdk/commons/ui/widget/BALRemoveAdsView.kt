/*
 * Shows a remove-ads banner whose button asks AdsManager to play a rewarded ad, launched from the
 * hosting activity's lifecycle scope. The ad's success and failure callbacks resume or pause the
 * player service, but only while the mini player is visible. Callers show or hide the banner, and
 * the banner also hides itself when a RewardedAdGrantedEvent arrives on the default EventBus. It
 * listens for that event only while attached to a window.
 */
package com.talvafen.panther.sdk.commons.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.panther.sdk.commons.events.RewardedAdGrantedEvent
import com.talvafen.panther.sdk.databinding.ItemRemoveAdsBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.ads.AdsManager
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class BALRemoveAdsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    lateinit var binding: ItemRemoveAdsBinding

    companion object {
        /**
         * Works only when the view's own context is an Activity that is also a LifecycleOwner. In
         * any other case it logs an error and shows no ad.
         */
        private fun onRemoveAdsClick(context: Context, button: View) {
            val activity = context as? Activity

            if (activity == null) {
                Timber.e("[REMOVE_ADS] Context is not an Activity")
                return
            }
            val lifecycleOwner = activity as? LifecycleOwner

            if (lifecycleOwner == null) {
                Timber.e("[REMOVE_ADS] Activity is not LifecycleOwner")
                return
            }

            // Launching in lifecycleScope ties the ad request to the activity's lifecycle, so the
            // coroutine is cancelled when the activity is destroyed.
            lifecycleOwner.lifecycleScope.launch {
                // On success the mini player is resumed, and on failure it is paused. The earning
                // callback does nothing here; hiding the banner is left to the
                // RewardedAdGrantedEvent subscriber.
                AdsManager.showRewardedAd(activity,
                    succeedCallback = {
                        resumeMiniPlayer()
                    },
                    failedCallback = {
                        pauseMiniPlayer()
                    },
                    earningCallback = {
                    })
            }
        }

        private fun pauseMiniPlayer() {
            // A hidden mini player is left untouched. The service call is skipped as well when
            // pantherPlayerService is null.
            val miniPlayerShown = BALMiniPlayerManager.getInstance().isVisible
            if (miniPlayerShown) {
                BALPlayerManager.getInstance().pantherPlayerService?.pause()
            }
        }

        private fun resumeMiniPlayer() {
            val miniPlayerShown = BALMiniPlayerManager.getInstance().isVisible
            if (miniPlayerShown) {
                BALPlayerManager.getInstance().pantherPlayerService?.resume()
            }
        }
    }

    init {
        // The binding is inflated straight into this layout, so binding and listener are ready
        // before any caller can use the view.
        binding = ItemRemoveAdsBinding.inflate(LayoutInflater.from(context), this)
        val btnRemoveAds = binding.btnRemoveAds
        btnRemoveAds.setSafeOnClickListener { button: View ->
            onRemoveAdsClick(
                context, button
            )
        }
    }

    fun showRemoveAdsBanner() {
        binding.root.visible()
    }

    fun hideBanner() {
        binding.root.gone()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardedGrantedEvent(event: RewardedAdGrantedEvent) {
        hideBanner()
    }

    /**
     * Registration follows the window attachment, so a view that is discarded is not kept by the
     * bus.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    /**
     * Detaching from the window unregisters the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }
}
