package com.talvafen.panther.sdk.analytics.entities

/**
 * The analytics track type of a track's jingle flag: "jingle" or "song". A missing flag counts as
 * a song.
 */
fun Boolean?.buildType(): String = AnalyticsTrackModelKt.buildType(this == true)
