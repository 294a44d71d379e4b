package com.ad.core.adFetcher.model

/**
 * Describes mezzanine data
 */
data class Mezzanine @JvmOverloads constructor(

        /**
         * Characters enclosed in CDATA can define the URL for the media file to be streamed.
         * The exact URL resource to be used by the player.
         */
        var value: String? = null,

        /**
         * The method of delivery.
         * Can be one of the following:
         * “streaming” (includes progressive download),
         * “progressive” (see description of possible values for “delivery” attribute in the [MediaFile])
         */
        var delivery: String? = null,

        /**
         * The content-type of the mezzanine asset.
         * This attribute can be useful for identifying Multicast vs Unicast content-types.
         */
        var type: String? = null,

        /**
         * The pixel width of the mezzanine asset.
         */
        var width: Int? = null,

        /**
         * The pixel height of the mezzanine asset.
         */
        var height: Int? = null,

        /**
         * The codec used to generate the mezzanine asset.
         */
        var codec: String? = null,

        /**
         * The ID of the mezzanine asset.
         */
        var id: String? = null,

        /**
         * The file size of the mezzanine asset.
         */
        var fileSize: Int? = null,

        /**
         * This attribute allows for a stricter definition of the file content carried in the element.
         */
        var mediaType: String? = null,

        /**
         * The xml string we need to parse
         */
        @get:JvmName("xmlStringValue") var xmlString: String? = null) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}
