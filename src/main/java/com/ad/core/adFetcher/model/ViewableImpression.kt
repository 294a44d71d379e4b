/*
 * Holds three string lists for viewable, not-viewable and undetermined outcomes, an optional id
 * and the raw XML text, and overrides hashCode and toString.
 */
package com.ad.core.adFetcher.model

data class ViewableImpression(
    var viewable: MutableList<String> = mutableListOf(),
    var notViewable: MutableList<String> = mutableListOf(),
    var viewUndetermined: MutableList<String> = mutableListOf(),
    var viewableImpressionId: String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null
) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString


    /**
     * Folds the fields in declaration order as result = 31 * result + next field's hash; a null id
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = viewable.hashCode()
        result = 31 * result + notViewable.hashCode()
        result = 31 * result + viewUndetermined.hashCode()
        result = 31 * result + (viewableImpressionId?.hashCode() ?: 0)
        // Kotlin's nullable hashCode() returns 0 when xmlString is null, so this line never
        // throws.
        result = 31 * result + xmlString.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewableImpression(viewable=${this.viewable}, notViewable=${this.notViewable}, viewUndetermined=${this.viewUndetermined}, viewableImpressionId=${this.viewableImpressionId}, xmlString=$xmlString)"
    }
}
