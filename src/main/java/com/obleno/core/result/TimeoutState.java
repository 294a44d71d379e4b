/*
 * Shared singleton TopicsResult carrying code -3 for a timeout.
 */
package com.obleno.core.result;

import org.jetbrains.annotations.NotNull;

public final class TimeoutState extends TopicsResult {
    @NotNull
    public static final TimeoutState INSTANCE = new TimeoutState();

    public TimeoutState() {
        super(-3);
    }
}
