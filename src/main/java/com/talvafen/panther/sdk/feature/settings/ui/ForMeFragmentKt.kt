/*
 * Holds a file-level delay constant for the For Me screen.
 */
package com.talvafen.panther.sdk.feature.settings.ui

/**
 * 1000 milliseconds is one second.
 */
const val DELAY_MILLIS = 1000L
