// Stand-in for the ad SDK's VideoRegistry (com.obleno.core.video): keeps the video models of the
// video ad views by view id, which of them have a surface attached, and each view's state. No ad
// player runs in this app, so nothing renders into the attached surfaces.
package com.obleno.core.video

import com.ad.core.video.internal.AdVideoModel
import com.obleno.common.video.AdVideoState
import java.util.concurrent.ConcurrentHashMap

object VideoRegistry {
    val videoModels: MutableMap<Int, AdVideoModel> = ConcurrentHashMap()
    private val attachedSurfaces: MutableMap<Int, AdVideoModel> = ConcurrentHashMap()
    private val videoStates: MutableMap<Int, AdVideoState> = ConcurrentHashMap()

    fun registerVideoModel(videoViewId: Int, model: AdVideoModel) {
        videoModels[videoViewId] = model
    }

    /** Records that [model]'s surface is the one to render [videoViewId] into. */
    fun attachSurface(videoViewId: Int, model: AdVideoModel) {
        attachedSurfaces[videoViewId] = model
    }

    fun detachSurface(videoViewId: Int) {
        attachedSurfaces.remove(videoViewId)
    }

    fun didChangedVideoState(videoViewId: Int, state: AdVideoState) {
        videoStates[videoViewId] = state
    }
}
