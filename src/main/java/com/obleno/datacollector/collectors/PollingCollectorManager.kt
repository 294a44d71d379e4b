/*
 * Keeps one polling collector per ad playback manager for ads inside a break, plus a single
 * collector for time outside ad breaks. The outside collector is active only while no in-break
 * collector is active. startCollecting registers the event connector with ModuleManager and
 * initializes the transition manager. It then creates the outside collector once the advertising
 * settings callback supplies an id and tracking flag. Playback events reaching the connector
 * create, remove or toggle map entries under the map's lock, and each then recomputes the outside
 * collector's state. cleanup removes the connector and cleans up every collector, but leaves the
 * map entries in place.
 */
package com.obleno.datacollector.collectors

import androidx.annotation.VisibleForTesting
import com.ad.core.AdvertisementSettings
import com.ad.core.adBaseManager.AdEvent.Type
import com.ad.core.module.AdBaseManagerForModules
import com.ad.core.module.ModuleConnector
import com.ad.core.module.ModuleEvent
import com.ad.core.module.ModuleManager
import com.obleno.core.zc.model.ZCConfigMotionActivity
import com.obleno.datacollector.config.ConfigPolling
import com.obleno.datacollector.transition.ActivityTransitionManager

/**
 * Polling data collector manager
 *
 * This class is internal
 */
internal class PollingCollectorManager(private val baseURL: String,
                                       private val configPolling: ConfigPolling,
                                       private val zcConfigMotionActivity: ZCConfigMotionActivity) {

    /**
     * Keyed by the playback manager carried in each module event; every read and write of this map
     * in this class holds the map's own monitor.
     */
    @VisibleForTesting
    internal val pollingCollectorMap: MutableMap<AdBaseManagerForModules, PollingCollector> = mutableMapOf()
    /**
     * Null until the advertising settings callback runs and again after cleanup; state updates
     * made while it is null have nothing to toggle.
     */
    @VisibleForTesting
    internal var outsidePollingCollector: PollingCollector? = null
    /**
     * Created on first use, which is the cleanup call if startCollecting never ran.
     */
    @VisibleForTesting
    internal val transitionManager: ActivityTransitionManager by lazy { ActivityTransitionManager(zcConfigMotionActivity) }
    /**
     * Holds a reference back to this manager so its event handler can reach the map, the config
     * and the base URL.
     */
    @VisibleForTesting
    internal val moduleConnector: ModuleConnector = ModuleEventConnector(this)

    /*-----------------------------------------------------------*/
    // region Initializations
    /**
     * Cleanup
     */
    fun cleanup() {
        // The outside collector is cleaned and dropped before the map is locked, so a state update
        // arriving afterwards finds null and changes nothing.
        outsidePollingCollector?.cleanup()
        outsidePollingCollector = null

        transitionManager.cleanup()

        // Once removed, the connector gets no further events, so no new in-break collectors are
        // created after this point.
        ModuleManager.remove(moduleConnector)

        // Each collector is cleaned up, but the entries stay in the map.
        synchronized(pollingCollectorMap) {
            pollingCollectorMap.forEach { entry ->
                entry.value.cleanup()
            }
        }
    }

    /**
     * Starts polling based on the configuration and activity type
     *
     */
    fun startCollecting() {
        // Start listening for module events
        ModuleManager.add(moduleConnector)

        // Start listening for motion activity
        transitionManager.initialize()

        // The outside collector has no ad, and its identifier and tracking flag come from this
        // callback rather than from a macro context.
        AdvertisementSettings.getAdvertisingSettings { advertisingId: String?, limitAdTracking: Boolean ->
            outsidePollingCollector = PollingCollector(null,
                                                       advertisingId,
                                                       limitAdTracking,
                                                       AdBreakPosition.OUTSIDE_AD_BREAK,
                                                       configPolling,
                                                       baseURL,
                                                       OutsideBreakStateCallback(this)
            )
            // Sets the new collector's flag at once; with an empty map, for example, any finds
            // nothing active and the outside collector becomes active.
            updateOutsidePollingCollectorState()
        }
    }
    // endregion

    /*-----------------------------------------------------------*/
    // region Module Event Connector
    /**
     * Observer class For module events
     *
     * @property collectorManager instance of PollingCollectorManager
     */
    private class ModuleEventConnector(private val collectorManager: PollingCollectorManager): ModuleConnector {

        /*-----------------------------------------------------------*/
        // region Initializations
        /**
         * Module Manager provides AdBaseManager object when playback of the ad begns
         *
         * @param adBaseManagerForModules AdBaseManagerForModules object for an ad object
         */
        override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
        }

        /**
         * Responsible for playback related events. On Playback done, pause, resume and others
         * values active state
         *
         * @param event
         */
        override fun onEventReceived(event: ModuleEvent) {
            // Only the start, finish, pause and resume states change collectors; each handles its
            // map change and the outside-collector update under one hold of the lock.
            when(event.type) {
                Type.State.DidStartPlaying -> {
                    synchronized(collectorManager.pollingCollectorMap) {
                        // A missing macro context, or a missing flag inside it, counts as limited
                        // tracking.
                        val limitAdTracking: Boolean = event.adBaseManagerForModules.macroContext?.limitAdTracking ?: true
                        // The advertising id is passed only when tracking is not limited;
                        // limitAdTracking true gives a null identifier.
                        val identifier: String? = if (!(limitAdTracking)) event.adBaseManagerForModules.macroContext?.ifa else null
                        val pollingCollector = PollingCollector(event.ad,
                                                                identifier,
                                                                limitAdTracking,
                                                                AdBreakPosition.INSIDE_AD_BREAK,
                                                                collectorManager.configPolling,
                                                                collectorManager.baseURL,
                                                                CollectorStateCallback(collectorManager)
                        )
                        // A second DidStartPlaying for the same manager replaces the map entry
                        // and cleans up the collector it replaces.
                        collectorManager.pollingCollectorMap.put(event.adBaseManagerForModules, pollingCollector)?.cleanup()
                        // Marked active after insertion so the update below sees it and
                        // deactivates the outside collector.
                        pollingCollector.active = true
                        // The update synchronizes on the same map again, which works because JVM
                        // monitors are reentrant.
                        collectorManager.updateOutsidePollingCollectorState()
                    }
                }
                Type.State.DidFinishPlaying -> {
                    synchronized(collectorManager.pollingCollectorMap) {
                        // A finish for a manager with no entry removes nothing, and the state
                        // update still runs.
                        val pollingCollector = collectorManager.pollingCollectorMap.remove(event.adBaseManagerForModules)
                        pollingCollector?.cleanup()
                        collectorManager.updateOutsidePollingCollectorState()
                    }
                }
                Type.State.DidPausePlaying -> {
                    synchronized(collectorManager.pollingCollectorMap) {
                        // A pause for an unknown manager changes no entry but still recomputes the
                        // outside state.
                        collectorManager.pollingCollectorMap[event.adBaseManagerForModules]?.active = false
                        collectorManager.updateOutsidePollingCollectorState()
                    }
                }
                Type.State.DidResumePlaying -> {
                    synchronized(collectorManager.pollingCollectorMap) {
                        collectorManager.pollingCollectorMap[event.adBaseManagerForModules]?.active = true
                        collectorManager.updateOutsidePollingCollectorState()
                    }
                }
                // These listed states leave all collectors untouched, and else covers any other
                // event type.
                Type.State.Initialized,
                Type.State.Unknown,
                Type.State.PreparingForPlay,
                Type.State.ReadyForPlay,
                Type.State.WillStartBuffering,
                Type.State.DidFinishBuffering,
                Type.State.Completed,
                Type.State.DidSkip,
                Type.State.NotUsed -> {
                    // ignored
                }
                Type.State.AdUpdated -> {
                    // ignored
                }
                else -> {}
            }
        }
        // endregion
    }
    // endregion

    /*-----------------------------------------------------------*/
    // region Private methods
    /**
     * The outside collector is active only while no in-break collector is active
     */
    private fun updateOutsidePollingCollectorState() {
        synchronized(pollingCollectorMap) {
            // Example: one collector paused and one playing makes any true, so the outside
            // collector is inactive; pausing both makes it active.
            val shouldMakeOutsideCollectorActive = !pollingCollectorMap.any { entry ->
                entry.value.active
            }
            outsidePollingCollector?.active = shouldMakeOutsideCollectorActive
        }
    }
    // endregion
}
