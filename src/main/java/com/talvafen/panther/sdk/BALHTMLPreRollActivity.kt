/*
 * Shows an HTML pre-roll screen before the player starts, in one of two modes chosen by the
 * PRE_ROLL_TYPE extra that the companion's two start functions set. In embedding mode the web view
 * fills the parent and loads the embedding whose id came in KEY_HTML_EMBEDDING_ID. In revive mode
 * it keeps its natural size under a visible title, loads the HTML held in OwnAdsManager, reports
 * display and touch-down events to analytics, and runs a progress bar with a close-button
 * countdown. The close button, the progress callback and the missing-content paths all leave
 * through startPlayerAndFinish, which starts the SDK and finishes this activity.
 */
package com.talvafen.panther.sdk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.talvafen.commons.R.color.balBgPrimary
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.commons.utils.BALLanguageUtils
import com.talvafen.panther.sdk.analytics.AdAnalyticsEventManager
import com.talvafen.panther.sdk.analytics.AdAnalyticsEventManager.AdPlacement
import com.talvafen.panther.sdk.analytics.AdAnalyticsEventManager.AdProvider
import com.talvafen.panther.sdk.analytics.AdAnalyticsEventManager.AdType
import com.talvafen.panther.sdk.analytics.AdAnalyticsEventManager.EventType
import com.talvafen.panther.sdk.commons.utils.EmbeddingManager
import com.talvafen.panther.sdk.commons.utils.EmbeddingManager.EmbeddingType.APPSTART
import com.talvafen.panther.sdk.databinding.ActivityBalHtmlPreRollBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.ads.legacy.OwnAdsManager
import com.talvafen.panther.sdk.helpers.ProgressBarHelper

/**
 * Suppressed because the revive branch sets a touch listener on the web view that returns false
 * without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class BALHTMLPreRollActivity: AppCompatActivity() {

    /**
     * Lazy, so inflation happens at its first use in setContentView, after the theme mode and
     * locale have already been applied in onCreate.
     */
    private val binding by lazy { inflateBinding(this) }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Theme mode and locale are applied before super.onCreate so the views created afterwards
        // pick them up; when BALPlayer.languageCode is null the locale is left as it is.
        BALDeviceUtils.setThemeMode(this)
        BALPlayer.languageCode?.let { BALLanguageUtils.setLocale(this, languageCode = it) }
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.imgCloseButton.setSafeOnClickListener { onCloseButtonClick(this, it) }

        // A missing or unknown type matches neither branch, so nothing is loaded; the close button
        // wired above is then the only exit this code provides.
        when (this.intent.getStringExtra(PRE_ROLL_TYPE)) {
            EMBEDDING_ADS_TYPE -> {
                binding.txtReviveTitle.gone()
                // Full screen: MATCH_PARENT in both directions, with all four edges pinned to the
                // parent.
                binding.webViewHtmlPreRoll.apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ).also {
                        it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }

                // Read as a string because startPreRollActivity stores its Int key through a
                // string template.
                val htmlEmbeddingKey = this.intent.getStringExtra(KEY_HTML_EMBEDDING_ID)
                if (htmlEmbeddingKey != null) {
                    EmbeddingManager.loadHTMLEmbedding(
                        targetId = htmlEmbeddingKey,
                        binding.webViewHtmlPreRoll,
                        backgroundColor = getColor(balBgPrimary),
                        embeddingType = APPSTART
                    )
                } else {
                    // Without an id there is nothing to load, so the player starts immediately and
                    // this screen closes.
                    startPlayerAndFinish()
                }
                // The embedding branch runs no timer, so the progress bar is hidden whether or not
                // an id was found.
                hideProgressBar()
            }
            REVIVE_ADS_TYPE -> {
                binding.txtReviveTitle.visible()
                // WRAP_CONTENT with both pairs of opposite edges constrained, so the ad sits
                // centred at its natural size instead of filling the screen.
                binding.webViewHtmlPreRoll.apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ).also {
                        it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }

                // The HTML is not carried in the intent, so OwnAdsManager must hold it before
                // startPreRollReviveActivity is called.
                if (OwnAdsManager.appStartHtmlContent != null) {

                    EmbeddingManager.loadHTMLEmbedding(
                        targetId = "",
                        binding.webViewHtmlPreRoll,
                        backgroundColor = getColor(balBgPrimary),
                        embeddingType = APPSTART,
                        html = OwnAdsManager.appStartHtmlContent
                    )

                    // Touches are only observed: onWebViewTouch returns false, so the web view
                    // still receives and handles every event itself.
                    binding.webViewHtmlPreRoll.setOnTouchListener { view, motionEvent ->
                        onWebViewTouch(context = this, v = view, event = motionEvent)
                    }

                    // AD_DISPLAYED is sent only when content was actually loaded.
                    trackAdEvent(this, EventType.AD_DISPLAYED)
                } else {
                    startPlayerAndFinish()
                }

                // Each duration falls back from the direct OwnAdsManager value to the settings
                // object and then to 0. For example, a null appStartAutoCloseTime with
                // autoCloseTime 5 in the settings gives 5, and if both are null the result is 0.
                val appStartAutoCloseTime = OwnAdsManager.appStartAutoCloseTime
                    ?: OwnAdsManager.appStartAdsSettings?.autoCloseTime ?: 0

                val appStartCloseButtonTime = OwnAdsManager.appStartCloseButtonTime
                    ?: OwnAdsManager.appStartAdsSettings?.closeButtonTime ?: 0

                // startPlayerAndFinish is passed as the completion callback, so when the progress
                // finishes the screen ends the same way the close button does.
                ProgressBarHelper.setupProgressBarAndCloseButtonTimer(
                    progressBar = binding.progressBar,
                    imgCloseButton = binding.imgCloseButton,
                    txtCloseButtonTimer = binding.txtCloseButtonTimer,
                    lifecycleScope = lifecycleScope,
                    onProgressFinished = ::startPlayerAndFinish,
                    progressDuration = appStartAutoCloseTime,
                    countdownDuration = appStartCloseButtonTime
                )
            }
        }
    }

    private fun hideProgressBar() { binding.progressBar.gone() }

    /**
     * Starts the SDK with this activity as its context, then finishes so the pre-roll is not left
     * behind the player.
     */
    private fun startPlayerAndFinish() {
        BALPlayer.startBALSDK(this)
        this.finish()
    }

    /**
     * Every revive event shares fixed type, provider and placement values; only eventType varies.
     * screenName is the runtime class name of context, which here is BALHTMLPreRollActivity.
     */
    private fun trackAdEvent(context: Activity, eventType: EventType) {
        AdAnalyticsEventManager.launchAnalyticsEvent(
            eventType = eventType,
            adType = AdType.REVIVE,
            adProvider = AdProvider.REVIVE,
            adPlacement = AdPlacement.APP_START,
            placementId = OwnAdsManager.appStartPlacementId,
            adProviderId = OwnAdsManager.appStartZoneId.toString(),
            screenName = context::class.simpleName
        )
    }

    companion object {

        /**
         * Intent extra keys and the two mode values that onCreate compares against.
         */
        const val PRE_ROLL_TYPE = "pre_roll_type"
        const val EMBEDDING_ADS_TYPE = "embedding"
        const val REVIVE_ADS_TYPE = "revive"
        const val KEY_HTML_EMBEDDING_ID = "key_html_embedding_id"

        /**
         * Treats each ACTION_DOWN as one click, so a single tap logs one AD_CLICKED while move and
         * up events are ignored. The safe cast turns the call into a no-op for any other context.
         */
        private fun onWebViewTouch(context: Context, v: View?, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                (context as? BALHTMLPreRollActivity)?.trackAdEvent(
                    context,
                    EventType.AD_CLICKED
                )
            }
            return false
        }

        private fun onCloseButtonClick(context: BALHTMLPreRollActivity, view: View) {
            context.startPlayerAndFinish()
        }

        private fun inflateBinding(activity: BALHTMLPreRollActivity) = ActivityBalHtmlPreRollBinding.inflate(activity.layoutInflater)

        /**
         * Embedding mode: the Int key is stored as its decimal string, for example 42 becomes
         * "42", which onCreate reads back with getStringExtra.
         */
        fun startPreRollActivity(context: Context, htmlEmbeddingKey: Int) {

            val intent = Intent(context, BALHTMLPreRollActivity::class.java)
            intent.putExtra(KEY_HTML_EMBEDDING_ID, "$htmlEmbeddingKey")
            intent.putExtra(PRE_ROLL_TYPE, EMBEDDING_ADS_TYPE)
            context.startActivity(intent)
        }

        /**
         * Revive mode passes only the type; the content and timings come from OwnAdsManager.
         */
        fun startPreRollReviveActivity(context: Context) {

            val intent = Intent(context, BALHTMLPreRollActivity::class.java)
            intent.putExtra(PRE_ROLL_TYPE, REVIVE_ADS_TYPE)
            context.startActivity(intent)
        }
    }
}
