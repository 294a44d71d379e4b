/*
 * Delays search callbacks until typing pauses. Each text change cancels any pending job and starts
 * a new one on the lifecycle's coroutine scope. That job waits debouncePeriod milliseconds before
 * passing the text on.
 */
package com.talvafen.panther.sdk.ui.search

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncingQueryTextListener(
    lifecycle: Lifecycle,
    private val onDebouncingQueryTextChange: ((String?) -> Unit)
) : SearchView.OnQueryTextListener {

    var debouncePeriod: Long = 500

    private val coroutineScope = lifecycle.coroutineScope
    private var debounceJob: Job? = null

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Cancelling first means only the last change within the period reaches the callback. Null
        // text only cancels the pending job.
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            newText?.let {
                delay(debouncePeriod)
                onDebouncingQueryTextChange(newText)
            }
        }
        return false
    }
}
