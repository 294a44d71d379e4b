/*
 * Builds plain Google Ad Manager requests, turns widths and heights into AdSize values, and
 * applies those sizes to a new or reused AdManagerAdView. All of this is reached through one
 * shared instance.
 */
package com.talvafen.panther.sdk.commons.managers.ads

import android.content.Context
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

class BALGoogleAdManager() {

    companion object {

        /**
         * Defers to InstanceHolder, so the shared manager is created on the first read of
         * instance; the public constructor still allows other instances.
         */
        private val lazyInstance: Lazy<BALGoogleAdManager> = lazy {
            InstanceHolder.manager
        }

        val instance: BALGoogleAdManager
            get() = lazyInstance.value
    }

    object InstanceHolder {
        val manager = BALGoogleAdManager()
    }

    fun buildAdRequest(): AdManagerAdRequest {
        return AdManagerAdRequest.Builder()
            .build()
    }

    fun buildAdViewSize(
        context: Context,
        adSizes: Array<AdSize>,
        view: AdManagerAdView? = null
    ): AdManagerAdView {
        // Reuses the given view when one is passed, otherwise creates one for context; either way
        // the sizes are set on it, replacing any it had.
        var adView = view
        if (adView == null) {
            adView = AdManagerAdView(context)
        }
        adView.setAdSizes(*adSizes)
        return adView
    }

    fun setupGAdSize(data: com.talvafen.commons.api.pojo.response.timeline.AdSize): AdSize {
        return AdSize(data.width, data.height)
    }

    fun setupGAdSize(width: Int, height: Int): AdSize {
        return AdSize(width, height)
    }

    fun init(context: Context) {
    }
}
