/*
 * Shows a sponsor logo over a gradient background, with an optional name tag, and sends sponsor
 * analytics. Background shape, height and tag visibility come from XML attributes in init or can
 * be set in code. The view starts hidden and stays hidden until setupSponsor receives a non-empty
 * logo. setupSponsor then sizes, styles and shows the view, loads the logo with Glide, and wires a
 * tap that opens the link and reports "bal.sponsor.tap". All events go through trackSponsorEvent,
 * which builds the sponsor model and, when an album is given, the playlist model before passing
 * them to BALAnalytics.
 */
package com.talvafen.panther.sdk.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.db.Album
import com.talvafen.commons.extensions.memoryTreatment
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.analytics.SponsorImpressionHolder
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPlaylistModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsSponsorModel
import com.talvafen.panther.sdk.databinding.BalViewSponsorContainerBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.toDp
import com.talvafen.panther.sdk.extensions.visible
import com.bumptech.glide.Glide

class BALSponsorContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    lateinit var binding: BalViewSponsorContainerBinding
    /**
     * These three settings are read only inside setupSponsor, so a change made in code takes
     * effect on the next setupSponsor call.
     */
    var sponsorBackground = SponsorBackground.RECTANGLE
    var sponsorHeight = SponsorHeight.MEDIUM
    var showSponsorTag = false

    enum class SponsorBackground {
        RECTANGLE,
        BOTTOM_CORNER
    }

    enum class SponsorHeight {
        SMALL, MEDIUM, BIG
    }

    companion object {
        /**
         * The container is passed in explicitly because the companion has no instance. The link is
         * opened before the tap is tracked, and a null name is sent as the text "null" by
         * toString().
         */
        private fun onSponsorClick(
            sC: BALSponsorContainer,
            sponsorLink: String?,
            sponsorName: String?,
            sponsorLogo: String?,
            album: Album?,
            it: View,
        ) {
            BALLinkUtils.openExternalLink(sC.context, sponsorLink)
            sC.trackSponsorEvent(
                sponsorName.toString(), sponsorLogo, sponsorLink,
                album, "bal.sponsor.tap"
            )
        }
    }

    init {
        binding =
            BalViewSponsorContainerBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        // The view stays hidden until setupSponsor is called with a non-empty logo.
        visibility = View.GONE
        // When attrs is null, as for a view built in code, the field defaults are kept. The XML
        // values must be valid ordinals: 0..1 for background and 0..2 for height.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.BALSponsorContainer, 0, 0).apply {
                // sponsorBackground.ordinal == 0 -> Rectangles, 1 -> Bottom corners
                // sponsorHeight.ordinal == 0 -> Small, 1 -> Medium, 2 -> Big
                sponsorBackground =
                    SponsorBackground.values()[getInt(R.styleable.BALSponsorContainer_bal_sponsor_background,
                        0)]
                // The attribute default of 1 maps to MEDIUM, which matches the field's own
                // default.
                sponsorHeight = SponsorHeight.values()[getInt(R.styleable.BALSponsorContainer_bal_sponsor_height,
                    1)]
                showSponsorTag = getBoolean(R.styleable.BALSponsorContainer_bal_show_sponsor_tag, false)
                // A TypedArray must be recycled once its values have been read.
                recycle()
            }
        }
    }

    fun setupSponsor(
        sponsorLogo: String?,
        sponsorLink: String?,
        sponsorName: String? = "",
        album: Album? = null,
        hashFrom: Int? = null,
    ) {
        // A null or empty logo hides everything and returns before any impression is tracked, so
        // no height, background, listener or tag is changed.
        if (sponsorLogo.isNullOrEmpty()) {
            this.visibility = View.GONE
            binding.imgSponsor.visibility = View.GONE
            return
        }
        // Without a hash, no impression is sent here. With a hash, the event is sent only when
        // checkSponsorImpression returns false. Afterwards the hash is recorded, and a null name
        // or link becomes the text "null".
        if (hashFrom != null) {
            if (!SponsorImpressionHolder.checkSponsorImpression(hashFrom)) {
                trackSponsorEvent(
                    sponsorName.toString(), sponsorLogo, sponsorLink.toString(),
                    album, "bal.sponsor.impression"
                )
                SponsorImpressionHolder.trackSponsorImpression(hashFrom)
            }
        }
        // set height
        val h: Int = when (sponsorHeight) {
            // For example, SMALL gives 32, MEDIUM gives 44, and BIG falls to the else branch with
            // 52, each passed through toDp.
            SponsorHeight.SMALL -> 32.toDp()
            SponsorHeight.MEDIUM -> 44.toDp()
            else -> 52.toDp()
        }
        // The params object is changed and then assigned back, because assigning layoutParams is
        // what makes the view lay itself out again with the new height.
        val layoutParams = binding.sponsorContainerHolder.layoutParams
        layoutParams.height = h
        binding.sponsorContainerHolder.layoutParams = layoutParams
        // Only SMALL gets this extra padding around the image, 16 on the left and 4 on top and
        // bottom.
        if (sponsorHeight == SponsorHeight.SMALL) binding.imgSponsor.setPadding(16.toDp(),
            4.toDp(),
            0,
            4.toDp())
        this.visibility = View.VISIBLE
        // set background
        if (sponsorBackground == SponsorBackground.RECTANGLE) {
            binding.sponsorBackground.setBackgroundResource(R.drawable.bg_sponsor_gradient_rect)
        } else {
            binding.sponsorBackground.setBackgroundResource(R.drawable.bg_sponsor_gradient_bottom_corner)
        }
        // set logo
        binding.imgSponsor.visibility = View.VISIBLE
        val request = Glide.with(context).load(sponsorLogo)
        request
            .memoryTreatment()
            .into(binding.imgSponsor)
        // set sponsor tag
        if (showSponsorTag) binding.sponsorTag.visible()
        else binding.sponsorTag.gone()
        // set link
        if (!sponsorLink.isNullOrEmpty()) {
            // The listener is set only when a link exists; a view set up again without one has
            // its listener cleared.
            setOnClickListener {
                onSponsorClick(this,
                    sponsorLink,
                    sponsorName,
                    sponsorLogo,
                    album,
                    it)
            }
        } else {
            setOnClickListener(null)
            isClickable = false
        }
        // This runs after the showSponsorTag toggle above and decides the tag's final state. The
        // tag stays visible only when it is enabled and the name is non-empty, and then it shows
        // that name.
        if (!sponsorName.isNullOrEmpty() && showSponsorTag) {
            binding.sponsorTag.visibility = View.VISIBLE
            binding.sponsorTag.text = sponsorName
        } else binding.sponsorTag.visibility = View.GONE
    }

    /**
     * Sends an impression on every call, with no SponsorImpressionHolder check, unlike the
     * hashFrom path in setupSponsor.
     */
    fun trackImpression(
        sponsorName: String?,
        sponsorLogo: String?,
        sponsorLink: String?,
        album: Album? = null,
    ) {
        trackSponsorEvent(sponsorName, sponsorLogo, sponsorLink, album, "bal.sponsor.impression")
    }

    /**
     * Reports a tap with the same data the click listener sends, for callers that handle the tap
     * themselves.
     */
    fun trackTap(
        sponsorName: String?,
        sponsorLogo: String?,
        sponsorLink: String?,
        album: Album? = null,
    ) {
        trackSponsorEvent(sponsorName, sponsorLogo, sponsorLink, album, "bal.sponsor.tap")
    }

    private fun trackSponsorEvent(
        sponsorName: String?,
        sponsorLogo: String?,
        sponsorLink: String?,
        album: Album? = null,
        eventName: String,
    ) {
        // A null logo or link is turned into an empty string before getLogoFileName and validUrl.
        // The name is passed as is and may be null.
        val model = AnalyticsSponsorModel(
            sponsorName,
            AnalyticsSponsorModel.getLogoFileName(sponsorLogo ?: ""),
            AnalyticsSponsorModel.validUrl(sponsorLink ?: "")
        )
        val analyticsGenericModel = AnalyticsGenericModel()
        analyticsGenericModel.sponsor = model
        // Playlist data is added only when an album is given. Otherwise the event carries sponsor
        // data alone.
        if (album != null) {
            analyticsGenericModel.playlist =
                AnalyticsPlaylistModel(album.id, album.name, album.mode)
        }
        BALAnalytics.getInstance().track(eventName, analyticsGenericModel)
    }
}
