/*
 * Shared singleton TopicsResult carrying code -4 for the no-fill state.
 */
package com.obleno.core.result;

import org.jetbrains.annotations.NotNull;

public final class NoFillState extends TopicsResult {
    @NotNull
    public static final NoFillState INSTANCE = new NoFillState();

    public NoFillState() {
        super(-4);
    }
}
