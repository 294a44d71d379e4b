/*
 * Fills one Mezzanine model from a Mezzanine element. Its attributes are read on the start event,
 * its trimmed text on text events, and its XML string when the closing Mezzanine tag arrives,
 * using the column recorded at the start. The model is always returned, so the caller gets an
 * object even when attributes are missing.
 */
package com.obleno.core.vast2

import com.ad.core.adFetcher.model.Mezzanine
import com.obleno.core.vast.VastParser
import com.obleno.core.vast.VastParserEvent
import com.obleno.core.vast.VastParserListener

internal class MezzanineParser : VastParserListener {

    override fun getEncapsulatedValue(): Mezzanine? = encapsulatedValue
    @get:JvmName("encapsulatedValueTyped") val encapsulatedValue: Mezzanine?
        get() = this.mezzanine
    private val mezzanine = Mezzanine()
    private var startColumn: Int? = null

    override fun onVastParserEvent(vastParser: VastParser, event: VastParserEvent, route: String) {
        val parser = VastParserHelper.requireParser(event, "vastParserEvent", route, "route", vastParser)

        when (event) {
            VastParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                // Delivery, type, width, height and file size are assigned only when the attribute
                // is present, so a missing attribute leaves the model's existing value unchanged.
                parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_DELIVERY)?.let {
                    mezzanine.delivery = it
                }
                parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_TYPE)?.let {
                    mezzanine.type = it
                }
                parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_WIDTH)?.let {
                    // A value that is not a whole number becomes null: "1280" gives 1280, while
                    // "1280px" or "12.5" give null.
                    mezzanine.width = it.toIntOrNull()
                }
                parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_HEIGHT)?.let {
                    mezzanine.height = it.toIntOrNull()
                }
                // Codec, id and media type are assigned directly, so a missing attribute sets them
                // to null.
                mezzanine.codec = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_CODEC)
                mezzanine.id = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_ID)
                parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_FILE_SIZE)?.let {
                    // A file size beyond the Int range, such as "3000000000", also gives null.
                    mezzanine.fileSize = it.toIntOrNull()
                }
                mezzanine.mediaType = parser.getAttributeValue(null, ATTRIBUTE_MEZZANINE_MEDIA_TYPE)
            }
            VastParserEvent.TEXT_TAG_EVENT -> {
                // Only the last text event's trimmed text is kept.
                mezzanine.value = parser.text.trim()
            }
            VastParserEvent.END_TAG_EVENT -> {
                // End events with other names leave xmlString unset.
                if (parser.name == TAG_MEZZANINE) {
                    // construct mezzanine xmlString
                    mezzanine.xmlString = VastParserListener.obtainXmlString(
                        vastParser.source, startColumn, parser.columnNumber
                    )
                }
            }
            else -> {
                /* ignore unknown event */
            }
        }
    }

    companion object {
        const val TAG_MEZZANINE = "Mezzanine"
        const val ATTRIBUTE_MEZZANINE_DELIVERY = "delivery"
        const val ATTRIBUTE_MEZZANINE_TYPE = "type"
        const val ATTRIBUTE_MEZZANINE_WIDTH = "width"
        const val ATTRIBUTE_MEZZANINE_HEIGHT = "height"
        const val ATTRIBUTE_MEZZANINE_CODEC = "codec"
        const val ATTRIBUTE_MEZZANINE_ID = "id"
        const val ATTRIBUTE_MEZZANINE_FILE_SIZE = "fileSize"
        const val ATTRIBUTE_MEZZANINE_MEDIA_TYPE = "mediaType"
    }
}
