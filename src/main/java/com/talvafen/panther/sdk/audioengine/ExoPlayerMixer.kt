/*
 * Fades one BALExoPlayer's volume to silence on the main thread, then stops it. setupPlayer must
 * run before start, and setupFadeOut must set a positive start time for ticks to act. Each 100 ms
 * tick raises a progress value and maps it through BALFadeOutUtils.processFadeOut to a volume. A
 * volume at or below zero, or NaN, stops the player and ends ticking.
 */
package com.talvafen.panther.sdk.audioengine

import android.os.Handler
import android.os.Looper
import com.talvafen.panther.sdk.feature.player.exoplayer.BALExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ExoPlayerMixer() {

  private var volume: Float = 1f
  private var fadeStartTime: Long = 0
  private var fadeDurationMillis: Long = 0
  private var fadeProgress: Float = 0f
  private var fadeDurationMicros: Long = 0
  private var crossFade: AudioManager.CrossFade? = null

  private val handler = Handler(Looper.getMainLooper())
  private val fadeRunnable = Runnable { onFadeTick() }

  lateinit var playerOrigin: BALExoPlayer

  fun setupPlayer(player: BALExoPlayer) {
    this.playerOrigin = player
  }

  fun setupFadeOut(fadeDurationMillis: Long, mixType: AudioManager.CrossFade) {
    fadeStartTime = AudioManager.clockMicroseconds()
    this.fadeDurationMicros = fadeDurationMillis * 1_000
    // Stores seconds despite the name, using integer division: 3000 ms becomes 3.
    this.fadeDurationMillis = fadeDurationMillis / 1_000
    this.crossFade = mixType
  }

  fun start() {
    handler.post(fadeRunnable)
  }

  fun stop() {
    handler.removeCallbacks(fadeRunnable)
  }

  /** Advances the fade-out and returns -1 once the player has been stopped. */
  private fun calculatePlayerElapsed(): Long {
    // With a stored 3, each tick adds about 0.0333, so progress reaches 1 after 30 ticks, roughly
    // 3 s.
    fadeProgress += (0.1 / fadeDurationMillis).toFloat()
    volume = BALFadeOutUtils.processFadeOut(fadeProgress)
    GlobalScope.launch(Dispatchers.Main) { playerOrigin.exoPlayer.volume = this@ExoPlayerMixer.volume }
    if (this.volume <= 0f || this.volume.isNaN()) {
      fadeStartTime = -1
      fadeProgress = 0f
      playerOrigin.stopExoPlayer()
      stop()
    }
    return fadeStartTime
  }

  /** Runs every 100 ms until the fade-out has finished. */
  private fun onFadeTick() {
    // Until setupFadeOut runs, ticks only reschedule themselves.
    if (fadeStartTime > 0) {
      val fadeProcessState = calculatePlayerElapsed()
      if (fadeProcessState == -1L) {
        return
      }
    }
    handler.postDelayed(fadeRunnable, 100)
  }

}
