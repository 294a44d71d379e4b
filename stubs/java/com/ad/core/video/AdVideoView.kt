// Stand-in for the ad SDK's AdVideoView (com.ad.core.video): the view a video ad is shown in,
// known to AdVideoUIManager by its videoViewId. No video ad is played in this app, so it stays an
// empty container.
package com.ad.core.video

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.TextureView
import android.widget.FrameLayout
import com.obleno.common.video.AdVideoState
import java.util.concurrent.atomic.AtomicInteger

open class AdVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /** Process-unique id of this video view. */
    val videoViewId: Int = nextVideoViewId.incrementAndGet()

    /** Presentation state; an empty view stays normal. */
    val state: AdVideoState = AdVideoState.NORMAL

    /** The surface video is drawn on; none, as no video is played. */
    val surfaceView: SurfaceView? = null
    val textureView: TextureView? = null

    /** Views that may cover the video without counting against its viewability. */
    val friendlyObstructionList: List<AdVideoFriendlyObstruction> = emptyList()

    private companion object {
        val nextVideoViewId = AtomicInteger(0)
    }
}
