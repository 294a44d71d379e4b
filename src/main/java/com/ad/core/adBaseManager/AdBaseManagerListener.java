/*
 * Receives manager events, with a second callback that also carries an Error.
 */
package com.ad.core.adBaseManager;

import org.jetbrains.annotations.NotNull;

public interface AdBaseManagerListener {
    void onEventReceived(@NotNull AdBaseManager adBaseManager, @NotNull AdEvent event);

    void onEventErrorReceived(@NotNull AdBaseManager adBaseManager, @NotNull AdEvent event, @NotNull Error error);
}
