/*
 * Sets the section to LOADING and refreshes its UI, runs fetchHandler on an IO coroutine, then
 * switches to the main thread to record SUCCESS or FAILURE and refresh the UI again.
 */
package com.talvafen.commons.ui.widget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun FetchableSection.fetchSection(forceFromNetwork: Boolean = false) {
    state = FetchableSectionState.LOADING
    updateUI(state)
    CoroutineScope(Dispatchers.IO).launch {
        val deferred = async { fetchHandler(forceFromNetwork) }
        val success = deferred.await()
        withContext(Dispatchers.Main) {
            // Only a literal true counts as success, so a null or false result from fetchHandler
            // gives FAILURE.
            state = if (success == true) FetchableSectionState.SUCCESS else FetchableSectionState.FAILURE
            updateUI(state)
        }
    }
}
