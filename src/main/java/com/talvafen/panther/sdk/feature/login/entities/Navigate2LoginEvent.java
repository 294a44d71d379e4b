/*
 * Immutable event that carries one LoginRedirectType. The type may be null, so readers must handle
 * an event with no reason.
 */
package com.talvafen.panther.sdk.feature.login.entities;

import org.jetbrains.annotations.Nullable;

public final class Navigate2LoginEvent {
    
    @Nullable
    public final LoginRedirectType type;

    public Navigate2LoginEvent(@Nullable LoginRedirectType type) {
        this.type = type;
    }

    
    @Nullable
    public final LoginRedirectType getType() {
        return this.type;
    }
}
