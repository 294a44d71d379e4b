/*
 * Adapts a Kotlin function into a lifecycle Observer whose identity is the wrapped function.
 */
package com.talvafen.panther.sdk.ui.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T): Unit = function(value)
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Observers are equal when their delegates are equal, so one rebuilt from the same function
     * matches one already registered. hashCode follows the delegate too.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
