/*
 * Shared singleton TopicsResult carrying code -5 for a network error.
 */
package com.obleno.core.result;

import org.jetbrains.annotations.NotNull;

public final class NetworkErrorState extends TopicsResult {
    @NotNull
    public static final NetworkErrorState INSTANCE = new NetworkErrorState();

    public NetworkErrorState() {
        super(-5);
    }
}
