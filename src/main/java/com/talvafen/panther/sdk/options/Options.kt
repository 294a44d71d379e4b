/*
 * Mutable data class holding SDK configuration: required credentials, API URL and analytics ID,
 * plus optional links, bar items, sponsor and favorites settings.
 */
package com.talvafen.panther.sdk.options

import kotlin.ReplaceWith

/**
 * Use sites get a warning and an IDE quick-fix to BALOptions.
 */
@Deprecated("This class was renamed.", ReplaceWith("com.talvafen.panther.sdk.options.BALOptions"))
data class Options(
    var apiKey: String,
    var clientId: String,
    var clientSecret: String,
    var apiUrl: String,
    var analyticsId: String,
    var socialLinks: MutableList<SocialLink>? = null,
    var leftActionItem: BALBarButtonItem? = null,
    var rightActionItem: BALBarButtonItem? = null,
    var showFavorites: Boolean = false,
    var sponsorImage: Int? = null,
    var sponsorUrl: String? = null,
    var baseAppLinkDomain: String? = null
)
