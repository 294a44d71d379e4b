/*
 * Ad base manager listener that additionally receives module events, together with the
 * module-facing manager that raised them.
 */
package com.ad.core.module;

import com.ad.core.adBaseManager.AdBaseManagerListener;

import org.jetbrains.annotations.NotNull;

public interface AdManagerModuleListener extends AdBaseManagerListener {
    void onModuleEventReceived(@NotNull AdBaseManagerForModules adBaseManager, @NotNull ModuleEvent event);
}
