/*
 * Connects one video ad view, found by its view id, to an OMID ad session for a video creative
 * whose impression counts from the start of rendering. Callbacks from the video UI manager are
 * acted on only when their view id matches. View state changes become player-state events,
 * click-throughs become click interactions, and friendly obstructions are kept in a local list and
 * mirrored into the session. Player states and tracking start both run inside the tracker's
 * coroutine scope. A player state is queued before the session starts, sent during an active
 * session unless it repeats the current state, and dropped after that.
 */
package com.obleno.omsdk.state

import android.view.SurfaceView
import android.view.TextureView
import android.view.View

import androidx.annotation.VisibleForTesting

import com.ad.core.video.AdVideoFriendlyObstruction
import com.ad.core.video.AdVideoFriendlyObstructionPurpose
import com.ad.core.video.AdVideoUIManager
import com.ad.core.video.AdVideoView
import com.obleno.common.log.DefaultLogger
import com.obleno.common.video.AdVideoState
import com.obleno.omsdk.mapping.AdEventsFactory
import com.obleno.omsdk.mapping.AdSessionFactory
import com.obleno.omsdk.mapping.OmsdkMediaEventsFactory
import com.obleno.omsdk.mapping.OmsdkTracker
import com.obleno.omsdk.mapping.OmsdkTrackerData
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.adswizz.adsession.ImpressionType
import com.iab.omid.library.adswizz.adsession.VerificationScriptResource
import com.iab.omid.library.adswizz.adsession.media.InteractionType
import com.iab.omid.library.adswizz.adsession.media.PlayerState

import kotlinx.coroutines.launch

internal class VideoTracker(
    verificationScriptResources: List<VerificationScriptResource>,
    omsdkAdSessionFactory: AdSessionFactory,
    omsdkAdEventsFactory: AdEventsFactory,
    omsdkVideoEventsFactory: OmsdkMediaEventsFactory,
    omsdkVideoData: OmsdkTrackerData
): OmsdkTracker(omsdkAdSessionFactory, omsdkAdEventsFactory, omsdkVideoEventsFactory,
    verificationScriptResources, omsdkVideoData, CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER
), AdVideoUIManager.Listener {

    init {
        // The tracker registers itself as a listener during construction and is removed at
        // lifecycle destroy, so callbacks for matching view ids can arrive until then.
        AdVideoUIManager.addListener(this)
    }

    /**
     * When this is null, every callback that carries a view id is ignored.
     */
    val adViewId = omsdkVideoData.videoViewId
    /**
     * The view may be unknown at construction. onVideoViewChanged can fill it in later, and
     * onLifecycleDestroy clears it.
     */
    private var videoView = adViewId?.let { AdVideoUIManager.getVideoView(it) }
    @VisibleForTesting
    internal val friendlyObstructions = arrayListOf<AdVideoFriendlyObstruction>()
    /**
     * Set only by onStartTracking, from the result of registerVideoView. While it is false,
     * onSetSurface registers any surface it is handed.
     */
    private var videoViewRegistered = false

    @VisibleForTesting
    internal var currentVideoState: AdVideoState? = videoView?.state

    /**
     * The view reference is dropped and the listener registration is removed. The friendly
     * obstruction list stays in place.
     */
    override fun onLifecycleDestroy() {
        AdVideoUIManager.removeListener(this)
        videoView = null
    }

    fun onPlayerStateChange(playerState: PlayerState) {
        // Work is moved into the coroutine scope, so the caller returns before the state is queued
        // or sent.
        coroutineScope.launch {
            processPlayerState(playerState)
        }
    }

    private fun processPlayerState(state: PlayerState) {
        if (notStarted()) {
            DefaultLogger.i("OmsdkTracker", "processPlayerState(): Adding pending state $state since ad Session is NOT started yet")
            pendingStates.add(state)
        } else if (isSessionActive) {
            // A null current state compares as null, so the first state is always sent. With
            // FULLSCREEN current, NORMAL is sent and becomes current. A second NORMAL is then
            // skipped.
            if ((currentVideoState?.let { generatePlayerStateFromAdViewState(it) }) != state) {
                DefaultLogger.i("OmsdkTracker", "processPlayerState(): Calling videoEvents.playerStateChange for $state (during active session)")
                mediaEvents?.playerStateChange(state)
                currentVideoState = generateAdVideoStateFromPlayerState(state)
            }
        } else {
            DefaultLogger.d("OmsdkTracker", "Dropping PlayerState: $state as the ad session is finished")
        }
    }

    override fun onRegisterFriendlyObstruction(videoViewId: Int, friendlyObstruction: AdVideoFriendlyObstruction) {
        // Duplicates are rejected by equality. The obstruction is kept in the list even when there
        // is no session yet.
        if (adViewId != null && videoViewId == adViewId && !isFriendlyObstructionRegistered(friendlyObstruction)) {
            friendlyObstructions.add(friendlyObstruction)
            adSession?.addFriendlyObstruction(friendlyObstruction.view, generateFriendlyObstructionPurpose(friendlyObstruction.purpose), friendlyObstruction.detailedReason)
        }
    }

    override fun onUnregisterFriendlyObstruction(videoViewId: Int, friendlyObstruction: AdVideoFriendlyObstruction) {
        if (adViewId != null && videoViewId == adViewId) {
            removeFriendlyObstruction(friendlyObstruction)
        }
    }

    override fun onUnregisterAllFriendlyObstruction(videoViewId: Int) {
        if (adViewId != null && videoViewId == adViewId) {
            removeAllFriendlyObstructions()
        }
    }

    /**
     * There is no view-id check here. The whole obstruction list is re-sent to the session
     * together with the given view's obstructions.
     */
    override fun onSetSurface(view: View, adVideoView: AdVideoView) {
        if (!videoViewRegistered) {
            adSession?.registerAdView(view)
            addFriendlyObstructions(adVideoView)
        }
    }

    @VisibleForTesting
    override fun onVideoStateChanged(videoViewId: Int, newState: AdVideoState) {
        if (adViewId != null && videoViewId == adViewId) {
            // Goes through onPlayerStateChange, so view-driven changes get the same queueing and
            // repeat filtering.
            onPlayerStateChange(generatePlayerStateFromAdViewState(newState))
        }
    }

    @VisibleForTesting
    override fun onVideoClickThrough(videoViewId: Int) {
        if (adViewId != null && videoViewId == adViewId) {
            onUserInteraction(InteractionType.CLICK)
        }
    }

    override fun onVideoViewChanged(videoViewId: Int, videoView: AdVideoView?) {
        // Reacts only to a different view. A null view is stored without unregistering anything. A
        // new view is registered, but videoViewRegistered is left unchanged.
        if (adViewId != null && videoViewId == adViewId && videoView != this.videoView) {
            this.videoView = videoView
            videoView?.let {
                registerVideoView(videoView)
            }
        }
    }

    override fun onStartTracking(): Boolean {
        coroutineScope.launch {
            // With no view, only an error is logged, and tracking still starts. The method returns
            // true before any of this coroutine work runs.
            videoView?.let {
                videoViewRegistered = registerVideoView(it)
            } ?: logSessionStartError()

            startTracking()
        }
        return true
    }

    @VisibleForTesting
    internal fun registerVideoView(videoView: AdVideoView): Boolean {
        // Obstructions are added before the view is registered. A surface view takes precedence
        // over a texture view, and true is returned even when there is no session.
        addFriendlyObstructions(videoView)
        videoView.surfaceView?.let {
            adSession?.registerAdView(it)
            return true
        }
        videoView.textureView?.let {
            adSession?.registerAdView(it)
            return true
        }
        return false
    }

    @VisibleForTesting
    internal fun addFriendlyObstructions(view: AdVideoView) {
        // addAll does not remove duplicates, and the loop re-sends every entry. For example, with
        // list [A] and view obstructions [B], the list becomes [A, B] and both are added to the
        // session.
        friendlyObstructions.addAll(view.friendlyObstructionList)
        friendlyObstructions.forEach {
            adSession?.addFriendlyObstruction(it.view, generateFriendlyObstructionPurpose(it.purpose), it.detailedReason)
        }
    }

    @VisibleForTesting
    internal fun removeAllFriendlyObstructions() {
        // The local list and the session are cleared together, so later registrations of the same
        // obstruction are accepted again.
        friendlyObstructions.clear()
        adSession?.removeAllFriendlyObstructions()
    }

    @VisibleForTesting
    internal fun removeFriendlyObstruction(friendlyObstruction: AdVideoFriendlyObstruction) {
        // Matching is by equality. The session is told to remove the obstruction only if it was in
        // the list.
        if (friendlyObstructions.contains(friendlyObstruction)) {
            friendlyObstructions.remove(friendlyObstruction)
            adSession?.removeFriendlyObstruction(friendlyObstruction.view)
        }
    }

    @VisibleForTesting
    internal fun isFriendlyObstructionRegistered(friendlyObstruction: AdVideoFriendlyObstruction): Boolean {
        // Same result as contains, using equality.
        return friendlyObstructions.firstOrNull { it == friendlyObstruction } != null
    }

    /**
     * VisibleForTesting
     */
    @VisibleForTesting
    internal fun generateAdVideoStateFromPlayerState(playerState: PlayerState): AdVideoState = when (playerState) {
        // This mapping is one-to-one and is the inverse of generatePlayerStateFromAdViewState.
        PlayerState.COLLAPSED -> AdVideoState.COLLAPSED
        PlayerState.EXPANDED -> AdVideoState.EXPANDED
        PlayerState.FULLSCREEN -> AdVideoState.FULLSCREEN
        PlayerState.MINIMIZED -> AdVideoState.MINIMIZED
        PlayerState.NORMAL -> AdVideoState.NORMAL
    }

    /**
     * VisibleForTesting
     */
    @VisibleForTesting
    internal fun generateFriendlyObstructionPurpose(obstructionPurpose: AdVideoFriendlyObstructionPurpose):FriendlyObstructionPurpose = when (obstructionPurpose) {
        AdVideoFriendlyObstructionPurpose.CLOSE_AD -> FriendlyObstructionPurpose.CLOSE_AD
        // Media controls map to the session's video-controls purpose. This is the only case here
        // whose names differ.
        AdVideoFriendlyObstructionPurpose.MEDIA_CONTROLS -> FriendlyObstructionPurpose.VIDEO_CONTROLS
        AdVideoFriendlyObstructionPurpose.NOT_VISIBLE -> FriendlyObstructionPurpose.NOT_VISIBLE
        AdVideoFriendlyObstructionPurpose.OTHER -> FriendlyObstructionPurpose.OTHER
    }

    /**
     * VisibleForTesting
     */
    @VisibleForTesting
    internal fun generatePlayerStateFromAdViewState(adVideoState: AdVideoState): PlayerState = when (adVideoState) {
        // The states are matched name for name, so a state converted to the other form and back
        // comes out unchanged. The repeat check in processPlayerState relies on this.
        AdVideoState.COLLAPSED  -> PlayerState.COLLAPSED
        AdVideoState.EXPANDED   -> PlayerState.EXPANDED
        AdVideoState.FULLSCREEN -> PlayerState.FULLSCREEN
        AdVideoState.MINIMIZED  -> PlayerState.MINIMIZED
        AdVideoState.NORMAL     -> PlayerState.NORMAL
    }

}
