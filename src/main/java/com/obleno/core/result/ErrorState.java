/*
 * Shared singleton TopicsResult carrying code -1 for the error state.
 */
package com.obleno.core.result;

import org.jetbrains.annotations.NotNull;

public final class ErrorState extends TopicsResult {
    @NotNull
    public static final ErrorState INSTANCE = new ErrorState();

    public ErrorState() {
        super(-1);
    }
}
