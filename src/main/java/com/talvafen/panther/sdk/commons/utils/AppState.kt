/*
 * Carries the single app state, FOREGROUND, that the lifecycle listener posts.
 */
package com.talvafen.panther.sdk.commons.utils

/**
 * App state carried by AppStateEvent.
 */
enum class AppState {
    FOREGROUND
}
