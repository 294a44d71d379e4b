/*
 * A coroutine exception handler whose handleException is empty, so uncaught coroutine exceptions
 * routed to it are neither logged nor rethrown.
 */
package com.obleno.datacollector.collectors;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class DefaultExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The supplied key is the one this element is stored under in a CoroutineContext.
     */
    public DefaultExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
    }
}
