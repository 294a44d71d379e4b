/*
 * Hook for a module to receive the module-facing ad manager and, separately, each module event.
 */
package com.ad.core.module;

import org.jetbrains.annotations.NotNull;

public interface ModuleConnector {

    void onReceivedAdBaseManagerForModules(@NotNull AdBaseManagerForModules adBaseManager);

    void onEventReceived(@NotNull ModuleEvent event);
}
