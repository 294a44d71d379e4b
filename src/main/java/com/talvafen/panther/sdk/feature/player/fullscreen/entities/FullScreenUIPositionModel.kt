/*
 * Holds full-screen player coordinates and ad image size, all zero by default, as mutable
 * Serializable fields.
 */
package com.talvafen.panther.sdk.feature.player.fullscreen.entities

import java.io.Serializable

data class FullScreenUIPositionModel(
    var backBtnY: Float = 0.0f,
    var adImageWidth: Int = 0,
    var adImageHeight: Int = 0,
    var adImageX: Float = 0.0f,
    var adImageY: Float = 0.0f,
    var timeLineY: Float = 0.0f,
    var timeY: Float = 0.0f,
    var playBtnY: Float = 0.0f,
) : Serializable
