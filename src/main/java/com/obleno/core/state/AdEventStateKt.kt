/*
 * Sorts ad states into actively playing or not. Started, resumed, paused, buffering and updated
 * states count as active. Pre-play, finished, skipped, error and unknown states do not.
 * handleVolumeChange uses it to decide whether MUTE and UNMUTE trackings fire.
 */
package com.obleno.core.state

import com.ad.core.adBaseManager.AdEvent

internal fun AdEvent.Type.State.isActivePlaying(): Boolean {
    // The when is an expression with no else branch, so any new State value must be added to one
    // of the groups before this compiles.
    return when (this) {
        AdEvent.Type.State.AllAdsCompleted,
        AdEvent.Type.State.Completed,
        AdEvent.Type.State.DidFinishPlaying,
        AdEvent.Type.State.DidSkip,
        AdEvent.Type.State.FirstAdWillInitialize,
        AdEvent.Type.State.Initialized,
        AdEvent.Type.State.NotUsed,
        AdEvent.Type.State.PlaybackError,
        AdEvent.Type.State.PreparingForPlay,
        AdEvent.Type.State.ReadyForPlay,
        AdEvent.Type.State.Unknown -> false
        AdEvent.Type.State.AdUpdated,
        AdEvent.Type.State.DidFinishBuffering,
        AdEvent.Type.State.DidPausePlaying,
        AdEvent.Type.State.DidResumePlaying,
        AdEvent.Type.State.DidStartPlaying,
        AdEvent.Type.State.WillStartBuffering -> true
    }
}
