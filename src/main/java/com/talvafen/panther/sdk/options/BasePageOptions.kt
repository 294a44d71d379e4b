package com.talvafen.panther.sdk.options

/**
 * Options of a home, news or videos page; a null title keeps the page's default title.
 */
data class BasePageOptions(
    val title: String? = null
)
