/*
 * Shared singleton TopicsResult carrying code -2 for the invalid state.
 */
package com.obleno.core.result;

import org.jetbrains.annotations.NotNull;

public final class InvalidState extends TopicsResult {
    @NotNull
    public static final InvalidState INSTANCE = new InvalidState();

    public InvalidState() {
        super(-2);
    }
}
