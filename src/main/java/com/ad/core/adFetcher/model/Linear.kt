/*
 * Models a linear ad as nullable fields for skip offset, duration, media files, parameters,
 * tracking events, clicks and icons, plus the source XML. Its toString nests each child's own
 * toString, and equality compares the lists element by element.
 */
package com.ad.core.adFetcher.model

/**
 * JvmOverloads lets Java callers pass no arguments or any leading run of these, in declared order.
 */
data class Linear @JvmOverloads constructor(
        var skipoffset: String? = null,
        var duration: Double? = null,
        var mediaFiles: MediaFiles? = null,
        var adParameters: AdParameters? = null,
        var trackingEvents: MutableList<Tracking>? = null,
        var videoClicks: VideoClicks? = null,
        var icons: MutableList<VastIcon>? = null,
        @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString

    /**
     * Unset fields print as null, so a missing list reads differently from an empty one, which
     * prints as [].
     */
    override fun toString(): String {
        return StringBuilder()
                .append("Linear").append("(")
                .append("skipoffset=").append(this.skipoffset).append(", ")
                .append("duration=").append(this.duration).append(", ")
                .append("mediaFiles=").append(this.mediaFiles).append(", ")
                .append("adParameters=").append(this.adParameters).append(", ")
                .append("trackingEvents=").append(this.trackingEvents).append(", ")
                .append("videoClicks=").append(this.videoClicks).append(", ")
                .append("icons=").append(this.icons).append(", ")
                .append("xmlString=").append(this.xmlString)
                .append(")")
                .toString()
    }
}
