/*
 * Singleton reached through INSTANCE that holds three parameterless void methods: log, logError
 * and logWarning.
 */
package com.talvafen.panther.sdk;

import org.jetbrains.annotations.NotNull;

public final class BALPlayerErrorLog {

    @NotNull
    public static final BALPlayerErrorLog INSTANCE = new BALPlayerErrorLog();

    private BALPlayerErrorLog() {
    }


    public final void log() {
    }


    public final void logError() {
    }


    public final void logWarning() {
    }
}
