package com.ad.core.video

import android.view.View
import androidx.annotation.VisibleForTesting
import com.obleno.common.video.AdVideoState
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Process-wide registry mapping videoViewId to its AdVideoView and fanning events out to
 * listeners. Views and listeners are held weakly, so neither is kept alive by this object.
 */
object AdVideoUIManager {

    @VisibleForTesting
    internal val videoViewIdToVideoViewMapping = mutableMapOf<Int, WeakReference<AdVideoView>>()

    @VisibleForTesting
    internal val listenerList = CopyOnWriteArrayList<WeakReference<Listener>>()

    fun addListener(listener: Listener) {

        // Dead weak references are pruned before the duplicate check so collected listeners do not
        // accumulate.
        val it = listenerList.iterator()
        while (it.hasNext()) {
            val ref = it.next()
            if (ref.get() == null) {
                listenerList.remove(ref)
            }
        }

        // The same listener instance is stored only once, so repeated adds do not cause duplicate
        // callbacks.
        for (ref in listenerList) {
            if (ref.get() == listener) {
                return
            }
        }
        listenerList.add(WeakReference(listener))
    }

    fun removeListener(listener: Listener) {

        val it = listenerList.iterator()
        while (it.hasNext()) {
            val ref = it.next()
            if (ref.get() == null) {
                listenerList.remove(ref)
            }
        }

        // Removing during this loop is allowed because the copy-on-write iterator reads a
        // snapshot.
        for (ref in listenerList) {
            if (ref.get() == listener) {
                listenerList.remove(ref)
            }
        }
    }

    internal fun cleanup() {
        videoViewIdToVideoViewMapping.clear()
        listenerList.clear()
    }

    interface Listener {
        /**
         * The video view associated with this videoViewId has changed
         * @param videoViewId The videoViewId for which the videoView changed
         * @param adVideoView The new videoView
         */
        fun onVideoViewChanged(videoViewId: Int, adVideoView: AdVideoView?)

        /**
         * The video view's state associated with this videoViewId has changed
         * @param videoViewId The videoViewId for which the videoView changed state
         * @param newState The new video view state
         */
        fun onVideoStateChanged(videoViewId: Int, newState: AdVideoState)

        /**
         * Video was clicked
         * @param videoViewId The videoViewId which video was clicked
         */
        fun onVideoClickThrough(videoViewId: Int)

        /**
         * Register adVideoFriendlyObstruction for this videoViewId
         * @param videoViewId The videoViewId for which the adVideoView was registered
         * @param friendlyObstruction The AdVideoFriendlyObstruction to be registered
         */
        fun onRegisterFriendlyObstruction(videoViewId: Int, friendlyObstruction: AdVideoFriendlyObstruction)

        /**
         * Unregister adVideoFriendlyObstruction from this videoViewId
         * @param videoViewId The videoViewId from which the adVideoView was unregistered
         * @param friendlyObstruction The AdVideoFriendlyObstruction to be unregistered
         */
        fun onUnregisterFriendlyObstruction(videoViewId: Int, friendlyObstruction: AdVideoFriendlyObstruction)

        /**
         * Unregister all adVideoFriendlyObstructions from this videoViewId
         * @param videoViewId The videoViewId from which the adVideoViews were unregistered
         */
        fun onUnregisterAllFriendlyObstruction(videoViewId: Int)

        /**
         * Pass a surface to VideoView for a videoViewId
         * @param view a view that is displaying video, ie: the surface
         * @param adVideoView the video view that handles video for a particular videoViewId
         */
        fun onSetSurface(view: View, adVideoView: AdVideoView)
    }

    internal fun registerVideoView(adVideoView: AdVideoView) {
        // Captured before overwriting so listeners hear about a change only when the view for this
        // id really differs; re-registering the same view sends nothing.
        val prevVideoView = videoViewIdToVideoViewMapping[adVideoView.videoViewId]?.get()
        videoViewIdToVideoViewMapping[adVideoView.videoViewId] = WeakReference(adVideoView)

        if (prevVideoView != adVideoView) {
            val videoViewId = adVideoView.videoViewId
            listenerList.forEach {
                // Listeners whose reference was collected are silently skipped rather than removed
                // here.
                it.get()?.onVideoViewChanged(videoViewId, adVideoView)
            }
        }
    }

    internal fun unregisterVideoView(adVideoView: AdVideoView) {
        // Listeners are told the view is gone, with null, only if an entry existed, so
        // unregistering twice notifies once. The entry is removed only while this view still
        // holds it.
        if (videoViewIdToVideoViewMapping[adVideoView.videoViewId]?.get() === adVideoView &&
            videoViewIdToVideoViewMapping.remove(adVideoView.videoViewId) != null) {
            val videoViewId = adVideoView.videoViewId
            listenerList.forEach {
                it.get()?.onVideoViewChanged(videoViewId, null)
            }
        }
    }

    fun getVideoView(videoViewId: Int): AdVideoView? {
        return videoViewIdToVideoViewMapping[videoViewId]?.get()
    }

    internal fun didChangeVideoState(videoViewId: Int, newState: AdVideoState) {
        listenerList.forEach {
            it.get()?.onVideoStateChanged(videoViewId, newState)
        }
    }

    internal fun didPerformVideoClickThrough(videoViewId: Int) {
        listenerList.forEach {
            it.get()?.onVideoClickThrough(videoViewId)
        }
    }

    internal fun didRegisterFriendlyObstruction(videoViewId: Int, friendlyObstruction: AdVideoFriendlyObstruction) {
        listenerList.forEach {
            it.get()?.onRegisterFriendlyObstruction(videoViewId, friendlyObstruction)
        }
    }

    internal fun didUnregisterFriendlyObstruction(videoViewId: Int, friendlyObstruction: AdVideoFriendlyObstruction) {
        listenerList.forEach {
            it.get()?.onUnregisterFriendlyObstruction(videoViewId, friendlyObstruction)
        }
    }

    internal fun didUnregisterAllFriendlyObstruction(videoViewId: Int) {
        listenerList.forEach {
            it.get()?.onUnregisterAllFriendlyObstruction(videoViewId)
        }
    }

    internal fun didSetSurface(view: View, adVideoView: AdVideoView) {
        listenerList.forEach {
            it.get()?.onSetSurface(view, adVideoView)
        }
    }
}
