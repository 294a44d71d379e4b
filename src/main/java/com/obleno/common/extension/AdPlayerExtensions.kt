package com.obleno.common.extension

import com.obleno.common.AdPlayer

/**
 * Returns the [AdPlayer]s current playhead, guaranteed to be &ge;0 and &le;player.duration
 */
fun AdPlayer.getCurrentPlayHeadWithDurationCap(): Double {
  // A missing or non-positive duration yields 0.0 rather than an unbounded playhead.
  val cap = duration ?: 0.0
  if (cap <= 0.0) return 0.0
  return (currentTime.coerceIn(0.0, cap))
}
