/*
 * Acts as a coroutine context element that is registered under the key passed to its constructor.
 * When installed as the exception handler, it receives uncaught coroutine exceptions and drops
 * them, so they produce no output or crash.
 */
package com.obleno.core.request;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key) {
        // Passing CoroutineExceptionHandler.Key makes coroutines find this element as their
        // exception handler.
        super(key);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        // Uncaught exceptions are deliberately ignored.
    }
}
