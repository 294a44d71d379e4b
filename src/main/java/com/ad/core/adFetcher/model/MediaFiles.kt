package com.ad.core.adFetcher.model

/**
 * Describes the files to be used in the ad presentation.
 * This element contains one or more [MediaFile], [Mezzanine], [InteractiveCreativeFile] or
 * [ClosedCaptionFile] elements
 */
data class MediaFiles @JvmOverloads constructor(
        /**
         * Describes the files to be used in the ad presentation.
         */
        var mediaFileList: MutableList<MediaFile> = ArrayList(),

        /**
         * Element can define one master file for the associated MediaFile(s).
         * This file, commonly referred to as a mezzanine, is of
         * relatively high quality and can be uses to create
         * the other MediaFile(s).
         * The distributor can also use this file when creating new MediaFile(s).
         */
        var mezzanineList: MutableList<Mezzanine>? = null,

        /**
         * Element contains information about the interactive files linked to the media file
         */
        var interactiveCreativeFileList: MutableList<InteractiveCreativeFile>? = null,

        /**
         * This element contains the attributes for the ClosedCaptionFile file extension and
         * the fileURL.
         */
        var closedCaptionFileList: MutableList<ClosedCaptionFile>? = null,

        /**
         * The xml string we need to parse
         */
        @get:JvmName("xmlStringValue") var xmlString: String? = null) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}
