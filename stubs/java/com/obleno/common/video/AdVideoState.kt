// Stand-in for the ad SDK's AdVideoState (com.obleno.common.video): the presentation state of a
// video ad view, as OM SDK player states name them.
package com.obleno.common.video

enum class AdVideoState { NORMAL, MINIMIZED, COLLAPSED, EXPANDED, FULLSCREEN }
