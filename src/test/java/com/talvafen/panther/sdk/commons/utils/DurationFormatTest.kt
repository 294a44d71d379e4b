/*
 * Checks that DurationFormat drops whatever lies below the smallest unit asked for instead of
 * rounding, and that it prints zero of that unit when nothing remains.
 */
package com.talvafen.panther.sdk.commons.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DurationFormatTest {
    /**
     * A fixed locale keeps the unit words independent of the machine running the test.
     */
    private val format = DurationFormat(Locale.US)

    @Test
    fun truncatesBelowTheSmallestUnitAndShowsZeroWhenNothingIsLeft() {
        val full = format.format(1.hours + 5.minutes + 30.seconds, DurationFormat.Unit.SECOND)
        val minutes = format.format(1.hours + 5.minutes + 30.seconds, DurationFormat.Unit.MINUTE)
        assertTrue(full, full.startsWith("1 ") && full.contains(" 5 ") && full.contains(" 30 "))
        // For 1 h 5 min 30 s, the MINUTE form must equal the SECOND form cut just before its
        // seconds part, so the 30 s are dropped rather than rounded up to 6 minutes.
        assertEquals(full.substringBeforeLast(" 30 "), minutes)
        // The last word of the MINUTE form is its minute label, so 20 s in the default unit must
        // read as zero of that unit.
        assertEquals("0 " + minutes.substringAfterLast(" "), format.format(20.seconds))
    }
}
