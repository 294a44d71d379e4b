/*
 * A coroutine context element registered as the exception handler whose handler body is empty, so
 * uncaught exceptions routed to it are dropped without logging or rethrowing.
 */
package com.obleno.core.coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The Key type has a single instance, so this element always occupies the exception-handler
     * slot of its context.
     */
    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    // Exceptions are deliberately swallowed.
    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable throwable) {
    }
}
