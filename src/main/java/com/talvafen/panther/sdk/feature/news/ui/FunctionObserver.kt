/*
 * Wraps a Kotlin lambda as a LiveData Observer and passes each onChanged value to it. Equality and
 * hash code depend on the wrapped function, so two wrappers around the same lambda count as the
 * same observer.
 */
package com.talvafen.panther.sdk.feature.news.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
): Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) = function(t)
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

}
