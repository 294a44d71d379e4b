/*
 * Keeps an ordered list of playhead positions and the index of the last one reached, so each
 * position is returned once as progress moves forward. playHeadChanged and newPositionReached both
 * advance that index and return the contiguous slice passed over. cleanup restores the default
 * list and clears the index. addProgressPositions merges an ad's progress offsets into the list
 * and re-sorts it without adjusting the index.
 */
package com.obleno.core.continuousplay

import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.module.AdDataForModules

// MARK: - Playhead Positions

class PlayheadPositions {
    private var positions = AdEvent.Type.Position.defaultPositions()
    /**
     * -1 means no position reached yet.
     */
    private var lastReachedIndex = -1

    internal fun cleanup() {
        positions = AdEvent.Type.Position.defaultPositions()
        lastReachedIndex = -1
    }

    internal fun newPositionReached(newPosition: AdEvent.Type.Position): List<AdEvent.Type.Position>? {
        val newPositionIndex = positions.indexOfFirst { it == newPosition }
        // Unknown positions, and ones at or before the last reached, return null, so nothing fires
        // twice or backwards.
        if (newPositionIndex == -1 || lastReachedIndex >= newPositionIndex) {
            return null
        }
        val oldLastReachedIndex = lastReachedIndex
        lastReachedIndex = newPositionIndex
        // Includes any skipped positions: if the last reached index is 0 and the new one is 3,
        // indices 1 to 3 are returned.
        return positions.subList(oldLastReachedIndex + 1, newPositionIndex + 1)
    }

    /**
     * Report progress events at the determined time.
     *
     * @return `null` if no update is required or `non-nil` array of positions just reached.
     */
    internal fun playHeadChanged(newProgress: Double): List<AdEvent.Type.Position>? {
        val oldLastReachedIndex = lastReachedIndex
        // Fast exit when progress has not passed the threshold of the last reached position.
        if (oldLastReachedIndex >= 0 && newProgress <= positions[oldLastReachedIndex].whenToFire()) {
            return null
        }
        // Advances past every position whose threshold is at or below the progress. With
        // thresholds 0.25, 0.5 and 0.75 and nothing reached, progress 0.6 returns the first two.
        while (lastReachedIndex + 1 < positions.size) {
            val nextPosition = positions[lastReachedIndex + 1]
            if (!(nextPosition.whenToFire() <= newProgress)) {
                break
            }
            lastReachedIndex++
        }
        if (oldLastReachedIndex == lastReachedIndex) return null
        return positions.subList(oldLastReachedIndex + 1, lastReachedIndex + 1)
    }

    internal fun addProgressPositions(ad: AdDataForModules, duration: Double) {
        val baseTrackings = ad.trackingEvents(Tracking.EventType.PROGRESS, Tracking.MetricType.LINEAR_AD_METRIC)
        if (baseTrackings.size == 0) {
            return
        }
        val progressPositions = baseTrackings.map {
            // A time offset becomes a fraction of the duration (10 of 40 seconds gives 0.25) and
            // is dropped when the duration is not positive; a percent offset is divided by 100.
            when (val type = it.offsetType()) {
                null -> null
                is Tracking.OffsetType.Time -> {
                    val timeOffset = type.value
                    if (duration > 0) {
                        AdEvent.Type.Position.Progress(timeOffset.toDouble() / duration)
                    } else null
                }
                is Tracking.OffsetType.Percent -> {
                    val percentOffset = type.value
                    AdEvent.Type.Position.Progress(percentOffset.toDouble() / 100)
                }
                else -> null
            }
        }.filterNotNull()
                // sanity check: keep only progress positions between 0.0 and 1.0
                .filter { it.position in 0.0..1.0 }

        // Merged with the existing positions and sorted with PositionComparator; duplicates are
        // kept.
        val allPositions = positions.toMutableList().let {
            it.addAll(progressPositions)
            it.toList().sortedWith(PositionComparator())
        }

        positions = allPositions
    }
}
