package com.talvafen.panther.sdk.feature.emaillogin.ui.fragments

import androidx.lifecycle.Observer

/**
 * An [Observer] that simply calls [function] when our [LiveData] changes value.
 */
internal class ObserverAdapter<T>(private val function: (T) -> Unit) :
    Observer<T> {
    /**
     * Forwards each emitted value to the given lambda unchanged.
     */
    override fun onChanged(value: T) = function(value)
}
