/*
 * Shows a Google banner ad inside a section when its config has a non-empty ad unit id and an ad
 * size. setup builds the ad view through the shared BALGoogleAdManager, gives it a fixed id,
 * starts the load and adds it to the container. Later setup calls use that fixed id to find the
 * existing ad and skip building another. A failed load hides the whole container, while other ad
 * events are only logged.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.api.pojo.response.timeline.SectionConfig
import com.talvafen.panther.sdk.commons.managers.ads.BALGoogleAdManager
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.ViewSectionGoogleAdBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

class GoogleAdSectionView(context: Context): BALSectionsView(context) {

    private val binding = ViewSectionGoogleAdBinding.inflate(LayoutInflater.from(context), this, true)

    private val adViewId:Int = 9999

    private val adManager:BALGoogleAdManager = BALGoogleAdManager.instance


    override fun setup(section: Section) {
        super.setup(section)
        // Returns early if an ad view with adViewId is already in the container or the config is
        // unusable, so a repeated setup does not add a second ad.
        if (this.binding.gAdViewContainer.findViewById<View>(this.adViewId) != null || !isAdConfigValid(
                section.config
            )
        ) {
            return
        }

        val gAdView = adManager.buildAdViewSize(
            context, arrayOf(adManager.setupGAdSize(
                section.config!!.adSize!!
            ))
        )

        gAdView.id = adViewId
        gAdView.adUnitId = section.config!!.adUnitId!!
        val request = adManager.buildAdRequest()
        gAdView.loadAd(request)

        binding.gAdViewContainer.addView(gAdView)

        gAdView.adListener = object : AdListener(){
            override fun onAdClicked() {
                Timber.v("Google Ad - Clicked")

            }

            override fun onAdClosed() {
                Timber.v("Google Ad - Closed")

            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Timber.e("Google ad error ${adError.message}")
                binding.gAdViewContainer.visibility = View.GONE
            }

            override fun onAdLoaded() {
                Timber.v("Google Ad - Loaded")

            }

            override fun onAdOpened() {
                Timber.v("Google Ad - Opened")

            }
        }

    }

    private fun isAdConfigValid(
        config: SectionConfig?
    ):Boolean{
        if (config != null){
            // The ad size is only null-checked, while the unit id must be both non-null and
            // non-empty.
            return config.adUnitId != null && config.adUnitId!!.isNotEmpty() && config.adSize != null
        }
        return false
    }

}
