/*
 * Keeps a process-wide, in-memory cache of highlight history keyed by playlist id. Saving replaces
 * the whole list for that id, a lookup returns null if nothing was saved, and clear drops every
 * entry.
 */
package com.talvafen.panther.sdk.feature.livestream

import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight

object LivestreamHistoryHelper {
    private val historyCache = hashMapOf<Int, ArrayList<DisplayHighlight>>()

    fun getLivestreamHistoryCache(playlistId: Int) = historyCache[playlistId]

    fun saveLivestreamHistory(playlistId: Int, history: ArrayList<DisplayHighlight>) {
        historyCache[playlistId] = history
    }

    fun clear() {
        historyCache.clear()
    }
}
