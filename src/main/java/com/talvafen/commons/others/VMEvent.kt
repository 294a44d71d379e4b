package com.talvafen.commons.others

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class VMEvent<out T>(private val content: T) {

    private var handled = false

    /**
     * Returns true if the content has already been handled/consumed
     */
    val hasBeenHandled: Boolean
        get() = handled

    /**
     * Returns the content and marks it as handled after a short delay.
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            // Content stays available for 50 ms, so calls within that window also receive it
            // instead of null.
            GlobalScope.launch(Dispatchers.IO){
                delay(50)
                handled = true
            }
            content
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
