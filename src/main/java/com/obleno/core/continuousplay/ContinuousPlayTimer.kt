package com.obleno.core.continuousplay

import com.obleno.common.Utils

import kotlin.math.abs

/**
 * Generates an independent measurement representing the total play time of a continuous playback
 * internally the continuous playback time increases whenever the content is in playing state, whereas
 * excluding any buffering shown.
 *
 * When recording playback, the object should be checked every now and then through [checkNow]
 *
 * @property getPlayerTime proxy the function that returns current player time ( e.g. in millis or seconds )
 * @property isPlayerStatusPlaying proxy the function that lets internal actors know whether the ad is currently playing or not
 */
class ContinuousPlayTimer(private val getPlayerTime: () -> Double, private val isPlayerStatusPlaying: () -> Boolean) {

    companion object

    /**
     * Start times are in seconds; player time and uptime are converted to the same unit.
     */
    private var playStartTime: Double? = null
    private var wallClockStart: Double? = null
    private var bufferStartTime: Double? = null
    private var playedTotal: Double = 0.0
    // Keep the total buffering time for the whole period of continuous play
    private var bufferedTotal: Double = 0.0
    // Keep the number of times the stream needed to buffer
    private var bufferCount: Int = 0

    /**
     * Ignored while already recording; offset backdates both starts so already-played time counts.
     */
    internal fun startRecordingContinuousPlay(offset: Double = 0.0) {
        if (playStartTime == null && wallClockStart == null) {
            playStartTime = getPlayerTime() - offset
            wallClockStart = Utils.uptimeMillis / 1000.0 - offset
        }
    }

    internal fun stopRecordingContinuousPlay() {
        if (playStartTime != null && wallClockStart != null) {
            // prevent calculation in case stop has been called twice in a row.
            playedTotal += getPlayerTime() - playStartTime!!
            playStartTime = null
            wallClockStart = null
            bufferCount = 0
        }
    }

    internal fun startBuffering() {
        // Buffering is tracked only while recording and not already buffering, so repeated calls
        // count once.
        if ((playStartTime != null || wallClockStart != null) && bufferStartTime == null) {
            bufferStartTime = Utils.uptimeMillis / 1000.0
            bufferCount++
        }
    }

    internal fun stopBuffering() {
        if ((playStartTime == null && wallClockStart == null) || bufferStartTime == null) {
            return
        }
        bufferedTotal += (Utils.uptimeMillis / 1000.0) - bufferStartTime!!
        bufferStartTime = null
    }

    internal fun checkNow(): Double? {
        val playerTime = getPlayerTime()
        var totalPlayedCache = playedTotal
        var totalBufferedTimeCache = bufferedTotal
        val currentWallClockTimestampSeconds = Utils.uptimeMillis / 1000.0
        // calculate seconds played so far wall clock wise ONLY IF wall clock start time is set
        if (wallClockStart != null) {
            // Wall clock time since start includes buffering, which is subtracted below.
            totalPlayedCache += currentWallClockTimestampSeconds - wallClockStart!!
            // calculate seconds of buffering time so far, if tracking buffering ONLY IF wall clock start time is set
            if (bufferStartTime != null) {
                // let totalBufferedTimeCache keep the current buffered time, but do not set it back
                totalBufferedTimeCache += currentWallClockTimestampSeconds - bufferStartTime!!
            }
        }
        // determine seconds played so far continuous playback wise
        val playerPlayedTime = playStartTime?.let { playerTime - it }
        // will make sure that playerPlayedTime is the real played time, if it is not it means that
        // the player is moved ahead manually or stopped
        val totalPlayedTimePerSdk = totalPlayedCache - totalBufferedTimeCache
        // Tolerance grows 0.05 s per buffering, e.g. 3 buffers allow 0.85 s of drift.
        val trackingTolerance = 0.7 + (bufferCount * 0.05)
        // A seek or stall makes player time and wall clock time diverge beyond the tolerance.
        if (playerPlayedTime == null || abs(playerPlayedTime - totalPlayedTimePerSdk) > trackingTolerance) {
            // not recording, or error: either the seek or player stop
            playStartTime = null
            wallClockStart = null
            bufferStartTime = null
            playedTotal = 0.0
            bufferedTotal = 0.0
            bufferCount = 0
            if (isPlayerStatusPlaying()) {
                // Resume recording new continuous play from now on
                startRecordingContinuousPlay()
            }
            return null
        }
        return playerPlayedTime
    }
}
