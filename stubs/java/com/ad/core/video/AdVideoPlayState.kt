// Stand-in for the ad SDK's AdVideoPlayState (com.ad.core.video): whether a video ad is playing.
package com.ad.core.video

enum class AdVideoPlayState { PLAYING, PAUSED, BUFFERING }
