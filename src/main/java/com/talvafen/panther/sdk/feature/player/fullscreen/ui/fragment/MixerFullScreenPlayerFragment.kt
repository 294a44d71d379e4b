/*
 * Defines the -1 value used to mark an invalid position state.
 */
package com.talvafen.panther.sdk.feature.player.fullscreen.ui.fragment

const val INVALID_POSITION_STATE = -1
