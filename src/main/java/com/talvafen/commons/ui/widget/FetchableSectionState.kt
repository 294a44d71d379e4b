/*
 * Carries no data of its own; a state only says which of the three phases a section is in.
 */
package com.talvafen.commons.ui.widget

/**
 * Load state of a [FetchableSection]: LOADING while fetchHandler runs, then SUCCESS or FAILURE
 * from its result (a null result counts as FAILURE).
 */
enum class FetchableSectionState {
    LOADING,
    SUCCESS,
    FAILURE
}
