/*
 * Lifecycle contract for a module typed by its configuration class: an id, the config class, a
 * default configuration, and validation that turns an arbitrary object into a typed config. After
 * that come initialize, uninitialize and an activity destroy hook.
 */
package com.ad.core.module;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ModuleLifecycle<T extends ModuleLifecycleConfig> {

    @NotNull
    String getModuleId();

    @NotNull
    KClass<T> getConfigClass();

    @NotNull
    T defaultConfiguration();

    @NotNull
    T validatedConfiguration(@NotNull Object configuration);

    /**
     * Both the configuration and the completion callback may be null.
     */
    void initialize(@Nullable T configuration, @Nullable Function0<Unit> completionBlock);

    void uninitialize();

    void activityOnDestroy();
}
