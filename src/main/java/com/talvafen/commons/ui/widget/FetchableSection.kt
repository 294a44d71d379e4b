package com.talvafen.commons.ui.widget

/**
 * Interface representing a fetchable section with a state and a handler for fetching data.
 */
interface FetchableSection {
    var state: FetchableSectionState

    fun updateUI(state: FetchableSectionState)

    /**
     * Overrides inherit the default forceRefresh = false and cannot declare their own default.
     */
    suspend fun fetchHandler(forceRefresh: Boolean = false): Boolean?
}
