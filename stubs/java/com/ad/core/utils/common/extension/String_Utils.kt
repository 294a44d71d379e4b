// Stand-in for the ad SDK's String extensions (com.ad.core.utils.common.extension): VAST time,
// percent and boolean values as written in VAST attributes.
package com.ad.core.utils.common.extension

/**
 * "true"/"1" give true and "false"/"0" give false, ignoring case and surrounding blanks; any other
 * text gives null.
 */
fun String.toBooleanPermissive(): Boolean? = when (trim().lowercase()) {
    "true", "1" -> true
    "false", "0" -> false
    else -> null
}

/**
 * A VAST time "HH:MM:SS" or "HH:MM:SS.mmm" in seconds, e.g. "00:01:30.500" gives 90.5; null when
 * the text is not in that form.
 */
fun String.parseToDurationInDouble(): Double? {
    val parts = trim().split(":")
    if (parts.size != 3) return null
    val hours = parts[0].toIntOrNull() ?: return null
    val minutes = parts[1].toIntOrNull() ?: return null
    val seconds = parts[2].toDoubleOrNull() ?: return null
    if (hours < 0 || minutes !in 0..59 || seconds < 0.0 || seconds >= 60.0) return null
    return hours * 3600.0 + minutes * 60.0 + seconds
}

/** A VAST percentage "n%" as n, e.g. "25%" gives 25.0; null without the sign or a number. */
fun String.parseToPercentInDouble(): Double? {
    val text = trim()
    if (!text.endsWith("%")) return null
    return text.dropLast(1).trim().toDoubleOrNull()
}

/** A VAST time "HH:MM:SS(.mmm)" in milliseconds; null when the text is not in that form. */
fun String.toTimeInMiliSeconds(): Double? = parseToDurationInDouble()?.let { it * 1000.0 }
