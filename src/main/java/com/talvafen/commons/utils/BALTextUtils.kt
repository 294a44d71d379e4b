/*
 * Sets Markwon's theme to the app's styling and formats millisecond durations as minute:second
 * strings.
 */
package com.talvafen.commons.utils

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.talvafen.commons.R
import io.noties.markwon.core.MarkwonTheme

object BALTextUtils {

    fun prepareMarkdownTheme(
        context: Context,
        customFont: Typeface?,
        builder: MarkwonTheme.Builder
    ) {
        // Headings keep the builder's default typeface when no custom font is passed.
        customFont?.let { builder.headingTypeface(it) }
        val headingTextSizeMultipliers = floatArrayOf(
            1.3f, // h1
            1.2f, // h2
            1.15f, // h3
            1.1f, // h4
            1.0f, // h5
            1.0f // h6
        )

        builder.headingTextSizeMultipliers(headingTextSizeMultipliers)
        builder.blockMargin(BALDensityUtils.dpToPx(8))
        builder.linkColor(ContextCompat.getColor(context, R.color.balAccent))
        // A height of 0 hides the rule Markwon draws beneath h1 and h2 headings.
        builder.headingBreakHeight(0)
        builder.bulletWidth(16)
    }

    fun textTimeTrack(trackTime: Int): String {
        val min = trackTime / 60000
        val sec = (trackTime % 60000) / 1000
        // Minutes are not capped: 125000 gives "02:05" and 3725000 gives "62:05".
        val timeTrackStr = (if (min < 10) "0$min" else min)
            .toString() + ":" +
                (if (sec < 10) "0$sec" else sec.toString())
        return timeTrackStr
    }
}
