package com.obleno.common.log

import android.util.Log
import com.obleno.common.geocoding.splitIntoChunks

object AdLogger {
  private var logger: Logger? = null

  private val debugEnabled: Boolean = DefaultLogger.debugEnabledValue()

  /**
   * App can call this funciton for their tag and log
   * @param type You can choose type d,v,i,w or e
   * @param tag as string
   * @param message as string
   */
  fun log(type: LogType, tag: String, message: String) {
    // A custom logger takes over fully and receives every level regardless of debugEnabled.
    if (logger != null) {
      logger?.log(type, tag, message)
    } else {
      if (debugEnabled) {
        when (type) {
          LogType.d -> Log.d(tag, message)
          LogType.e -> Log.e(tag, message)
          LogType.i -> Log.i(tag, message)
          LogType.v -> Log.v(tag, message)
          LogType.w -> Log.w(tag, message)
        }
      }
    }
  }

  /**
   * Logs the subjects joined by spaces, under the tag "AdLogger".
   */
  fun log(type: LogType, vararg subjects: String) {
    log(type, "AdLogger", subjects.joinToString(" "))
  }

  /**
   * App can call this funciton for printing the critical error
   * @param message as string
   */
  fun logCritical(message: String) {
    log(LogType.e, "Critical", message)

    System.out.println("\r\n")
    System.out.println("*".repeat(88))
    // Width 80 plus the four-character borders on each side matches the 88-star frame.
    for (chunk in message.splitIntoChunks(80)) {
      println("*** $chunk ***")
    }
    System.out.println("*".repeat(88))
    System.out.println("\r\n")
  }

  fun setLogger(logger: Logger?) {
    this.logger = logger
  }
}
