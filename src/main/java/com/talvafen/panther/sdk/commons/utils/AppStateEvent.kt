/*
 * Carries one AppState value, with data-class equality and copying.
 */
package com.talvafen.panther.sdk.commons.utils

data class AppStateEvent (val state: AppState)
