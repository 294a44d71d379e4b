/*
 * Adds a one-shot observer: the first value delivered removes the observer before the callback
 * runs, so later updates are never seen.
 */
package com.talvafen.panther.sdk.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

internal fun <T : Any> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(data: T) {
            this@observeOnce.removeObserver(this)
            observer(data)
        }
    })
}
