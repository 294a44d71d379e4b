/*
 * Fans each logged analytics event out to the registered connectors and, for thirty seconds after
 * construction, also buffers it so that a connector added in that window gets the backlog when it
 * registers. Both lists are copy-on-write, so each loop walks a snapshot and tolerates adds and
 * removes made during it.
 */
package com.obleno.common.analytics.internal

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.obleno.common.analytics.AnalyticsCollectorForModules
import com.obleno.common.analytics.AnalyticsConnector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.AdLogger
import com.obleno.common.log.LogType
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

internal class AnalyticsCollectorCore : AnalyticsCollectorForModules {
  @VisibleForTesting
  internal val connectorList = CopyOnWriteArrayList<AnalyticsConnector>()
  @VisibleForTesting
  internal val eventList = CopyOnWriteArrayList<AnalyticsEvent>()
  @VisibleForTesting
  internal val initialCollectDone = AtomicBoolean(false)

  init {
    // After 30 seconds, stop buffering events for connectors added later.
    Handler(Looper.getMainLooper()).postDelayed({
      // Setting the flag first stops new events from being buffered before the list is emptied.
      initialCollectDone.set(true)
      eventList.clear()
    }, 30 * 1000)
  }

  override fun add(connector: AnalyticsConnector) {
    // Equality makes a repeated add a no-op, so one connector never gets the backlog replayed
    // twice.
    if (connectorList.any { obj -> obj == connector }) return
    connectorList.add(connector)
    eventList.forEach { event -> connector.onLog(event) }
  }

  override fun remove(connector: AnalyticsConnector) {
    connectorList.forEach { obj ->
      if (obj == connector) connectorList.remove(obj)
    }
  }

  override fun send() {
    connectorList.forEach { connector -> connector.onSend() }
  }

  override fun log(analyticsEvent: AnalyticsEvent) {
    AdLogger.log(LogType.d,"Analytics-core","log $analyticsEvent")
    if (!initialCollectDone.get()) {
      eventList.add(analyticsEvent)
    }
    connectorList.forEach { connector -> connector.onLog(analyticsEvent) }
  }
}
