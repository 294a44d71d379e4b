package com.talvafen.panther.sdk.data.timeline

import com.talvafen.commons.db.TimeLine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

/**
 * Data store for storing the current timeline data
 * This serves as a single source of truth for the timeline data across the app
 */
internal object TimelineDataStore {
    
    // Mutable state flow for timeline data
    private val _timelineFlow = MutableStateFlow<TimeLine?>(null)
    /**
     * Collectors get the current value on subscribe; setting the same timeline again does not
     * re-emit, because StateFlow drops values equal to the current one.
     */
    val timelineFlow: StateFlow<TimeLine?> = _timelineFlow.asStateFlow()
    
    // Current timeline data - for direct access when needed
    private var currentTimeline: TimeLine? = null
    
    /**
     * Update the current timeline data
     */
    fun updateTimeline(timeline: TimeLine) {
        // The field is written before the flow so a collector reacting to the emission reads the
        // same timeline through getCurrentTimeline().
        currentTimeline = timeline
        _timelineFlow.value = timeline
        Timber.d("✅ TimelineDataStore: Timeline updated with ${timeline.playlists.size} playlists")
    }
    
    /**
     * Get the current timeline data
     */
    fun getCurrentTimeline(): TimeLine? {
        return currentTimeline
    }
    
    /**
     * Check if we have timeline data
     */
    fun hasTimeline(): Boolean {
        // Reads the plain field, not the flow; both are only changed together in updateTimeline
        // and clear.
        return currentTimeline != null
    }
    
    /**
     * Clear the timeline data
     */
    fun clear() {
        // Both holders are reset so the flow and direct reads never disagree.
        currentTimeline = null
        _timelineFlow.value = null
        Timber.d("🗑️ TimelineDataStore: Timeline cleared")
    }
}
