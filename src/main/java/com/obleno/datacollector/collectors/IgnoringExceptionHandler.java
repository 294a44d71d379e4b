/*
 * A coroutine exception handler that discards every uncaught exception it receives, because
 * handleException does nothing.
 */
package com.obleno.datacollector.collectors;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class IgnoringExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Coroutines look up their handler by key, so the key passed here decides whether this element
     * is found.
     */
    public IgnoringExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
    }
}
