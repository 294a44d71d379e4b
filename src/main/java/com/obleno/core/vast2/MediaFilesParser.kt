/*
 * Collects the children of a MediaFiles element into one MediaFiles model. On each next-tag event
 * it hands the child to a dedicated parser through vastParser.parseElement, with a route extended
 * by the MediaFiles tag, and appends the non-null result to the matching list. Mezzanine,
 * closed-caption and interactive lists are created only when needed. The mediaFileList is used
 * without a null check. A counter tracks open ClosedCaptionFiles wrappers so that closed-caption
 * files are parsed only inside one. When MediaFiles closes with no MediaFile entries, the value is
 * reported as null.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.MediaFiles
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class MediaFilesParser : VastParserListener {

    private val mediaFiles = MediaFiles()
    override fun getEncapsulatedValue(): MediaFiles? = encapsulatedValue
    /**
     * Returns null only after the closing MediaFiles tag has found an empty mediaFileList; before
     * that it returns the model, even when the model is empty.
     */
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: MediaFiles?
        get() = if (hasMediaFiles) mediaFiles else null
    /**
     * Starts true and is cleared only by the closing MediaFiles tag.
     */
    private var hasMediaFiles = true
    private var startColumn: Int? = null
    /**
     * Number of ClosedCaptionFiles elements currently open. It goes up on their next-tag event and
     * down on their end tag, so it is 1 inside a single wrapper and 0 outside it.
     */
    private var closedCaptionDepth = 0

    override fun onVastParserEvent(
        vastParser: VastParser,
        event: VastParserEvent,
        route: String
    ) {
        val parser = VastParserHelper.requireParser(event, "vastParserEvent", route, "route", vastParser)
        when (event) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
            }
            VastParserEvent.NEXT_TAG_EVENT -> {
                // Child parsers get a route one tag deeper than this parser's route.
                val routeWithMediaFilesTag = VastParser.addTagToRoute(route, TAG_MEDIA_FILES)
                when (parser.name) {
                    MezzanineParser.TAG_MEZZANINE -> {
                        vastParser.parseElement(
                            MezzanineParser::class.java, routeWithMediaFilesTag
                        ).encapsulatedValue?.let {
                            // The list is created lazily, so it stays null when the element has no
                            // Mezzanine children.
                            if (this.mediaFiles.mezzanineList == null) {
                                this.mediaFiles.mezzanineList = ArrayList()
                            }
                            this.mediaFiles.mezzanineList?.add(it)
                        }
                    }
                    TAG_CLOSED_CAPTION_FILES -> {
                        // The list is created here, before any ClosedCaptionFile child, so the add
                        // below has a list to use when the depth is 1.
                        closedCaptionDepth++
                        if (this.mediaFiles.closedCaptionFileList == null) {
                            this.mediaFiles.closedCaptionFileList = ArrayList()
                        }
                    }
                    "ClosedCaptionFile" -> {
                        // Parses only at depth 1. A ClosedCaptionFile at depth 0 (outside a
                        // wrapper) or at depth 2 (inside nested wrappers) is skipped.
                        if (closedCaptionDepth == 1) {
                            // The route includes ClosedCaptionFiles as well as MediaFiles, one
                            // level deeper than the other children get.
                            vastParser.parseElement(
                                ClosedCaptionFileParser::class.java,
                                VastParser.addTagToRoute(routeWithMediaFilesTag, TAG_CLOSED_CAPTION_FILES)
                            ).encapsulatedValue?.let {
                                this.mediaFiles.closedCaptionFileList?.add(it)
                            }
                        }
                    }
                    "MediaFile" -> {
                        vastParser.parseElement(
                            MediaFileParser::class.java,
                            routeWithMediaFilesTag
                        ).encapsulatedValue?.let { this.mediaFiles.mediaFileList.add(it) }
                    }
                    "InteractiveCreativeFile" -> {
                        vastParser.parseElement(
                            InteractiveCreativeFileParser::class.java, routeWithMediaFilesTag
                        ).encapsulatedValue?.let {
                            if (this.mediaFiles.interactiveCreativeFileList == null) {
                                this.mediaFiles.interactiveCreativeFileList = ArrayList()
                            }
                            this.mediaFiles.interactiveCreativeFileList?.add(it)
                        }
                    }
                }
            }
            VastParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_MEDIA_FILES -> {
                        // An empty mediaFileList makes the whole value null, but the xmlString is
                        // still computed below.
                        if (mediaFiles.mediaFileList.count() == 0) hasMediaFiles = false
                        // construct mediaFiles xmlString
                        mediaFiles.xmlString = VastParserListener.obtainXmlString(
                            vastParser.source, startColumn, parser.columnNumber
                        )
                    }
                    TAG_CLOSED_CAPTION_FILES -> {
                        // Pairs with the increment on the next-tag event, returning to 0 after the
                        // wrapper closes.
                        closedCaptionDepth--
                    }
                }
            }
            else -> {
                /* ignore unknown event */
            }
        }
    }

    companion object {
        const val TAG_MEDIA_FILES = "MediaFiles"
        const val TAG_CLOSED_CAPTION_FILES = "ClosedCaptionFiles"
    }
}
