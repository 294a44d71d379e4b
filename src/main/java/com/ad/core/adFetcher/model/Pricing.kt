/*
 * Holds a pricing value with its model, currency and XML string, all optional.
 */
package com.ad.core.adFetcher.model

import java.math.BigDecimal

data class Pricing @JvmOverloads constructor(
    var value : BigDecimal? = null,
    var model : String? = null,
    var currency : String? = null,
    @get:JvmName("xmlStringValue") var xmlString: String? = null,
) : VastDataClassInterface {
    override fun getXmlString(): String? = xmlString
}
