// Stand-in for the ad SDK's VideoResizeMode (com.ad.core.video): how a video ad is fitted into
// its view.
package com.ad.core.video

enum class VideoResizeMode { FIT, FIXED_WIDTH, FIXED_HEIGHT, ZOOM }
