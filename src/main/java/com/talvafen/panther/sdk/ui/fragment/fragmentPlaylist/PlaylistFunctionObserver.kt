/*
 * Wraps a lambda as a LiveData Observer, passing each change straight to the lambda.
 */
package com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist

import androidx.lifecycle.Observer

class PlaylistFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = function(t)

    // Observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is PlaylistFunctionObserver && function == other.function

    /**
     * Hashing the same function keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
