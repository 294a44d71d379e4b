/*
 * Defines the vocabulary of ad events: each event carries a type, optional ad data and an optional
 * map of extra values. Event types fall into three sealed families (playback states, playback
 * positions and other notices), each identified by a string value. States and positions convert to
 * Tracking.EventType through toTrackingEvent, so an event can be matched to a tracking beacon.
 * Positions also report the fraction of the ad's duration at which they fire, with
 * defaultPositions listing the fixed ones in playback order.
 */
package com.ad.core.adBaseManager

import com.ad.core.adFetcher.model.Tracking

interface AdEvent {
    enum class ExtraAdDataKeys(val rawValue: String) {
        /**
         * Since extraAdData is keyed by String, lookups with these keys go through rawValue rather
         * than the enum constant itself.
         */
        EVENT_DELAY_KEY("event_delay"), EVENT_VOLUME_KEY("event_volume"), EVENT_NO_AD_URL_KEY("event_no_ad_url")
    }

    val type: Type
    val ad: AdData?
    val extraAdData: Map<String, Any?>?

    sealed class Type constructor(val value: String) {

        sealed class State(value: String) : Type(value) {
            object FirstAdWillInitialize : State("first_ad_will_initialize")
            object Initialized : State("initialized")
            object AdUpdated : State("ad_updated")
            object ReadyForPlay : State("ready_for_play")
            object PreparingForPlay : State("preparing_for_play")
            object DidStartPlaying : State("did_start_playing")
            object Unknown : State("unknown")
            /**
             * PlaybackError has the value "error", the same as Other.Error, so types must be told
             * apart by object or class, not by value.
             */
            object PlaybackError : State("error")
            object DidSkip : State("did_skip")
            object NotUsed : State("not_used")
            object WillStartBuffering : State("will_start_buffering")
            object DidFinishBuffering : State("did_finish_buffering")
            object DidPausePlaying : State("did_pause_playing")
            object DidResumePlaying : State("did_resume_playing")
            object DidFinishPlaying : State("did_finish_playing")
            object Completed : State("completed")
            object AllAdsCompleted : State("all_ads_completed")

            /**
             * Only DidSkip, NotUsed, DidPausePlaying and DidResumePlaying have a tracking
             * counterpart; every other state yields null, meaning no tracking event applies.
             */
            internal fun toTrackingEvent(): Tracking.EventType? {
                return when (this) {
                    is DidSkip -> Tracking.EventType.SKIP
                    is NotUsed -> Tracking.EventType.NOT_USED
                    is DidPausePlaying -> Tracking.EventType.PAUSE
                    is DidResumePlaying -> Tracking.EventType.RESUME
                    else -> null
                }
            }
        }

        sealed class Position(value: String) : Type(value) {
            /**
             * Progress is the only position carrying data; as a data class, two Progress instances
             * with equal position compare equal.
             */
            data class Progress(val position: Double) : Position("progress")
            object Loaded : Position("loaded")
            object Start : Position("start")
            object FirstQuartile : Position("first_quartile")
            object Midpoint : Position("mid_point")
            object ThirdQuartile : Position("third_quartile")
            object Complete : Position("complete")

            companion object {
                /**
                 * Returns a new list on each call, ordered Loaded through Complete; Progress is
                 * left out because it needs a caller-supplied position.
                 */
                fun defaultPositions(): List<Position> {
                    return listOf(
                        Loaded,
                        Start,
                        FirstQuartile,
                        Midpoint,
                        ThirdQuartile,
                        Complete
                    )
                }
            }

            /**
             * True for the six fixed positions from defaultPositions, false only for Progress.
             */
            internal fun isDefault(): Boolean {
                return this !is Progress
            }

            internal fun toTrackingEvent(): Tracking.EventType {
                // The when has no else branch and covers every subtype of the sealed class, so
                // adding a new Position forces a new branch here.
                return when (this) {
                    Loaded -> Tracking.EventType.LOADED
                    Start -> Tracking.EventType.START
                    FirstQuartile -> Tracking.EventType.FIRST_QUARTILE
                    Midpoint -> Tracking.EventType.MIDPOINT
                    ThirdQuartile -> Tracking.EventType.THIRD_QUARTILE
                    Complete -> Tracking.EventType.COMPLETE
                    is Progress -> Tracking.EventType.PROGRESS
                }
            }

            // Fraction of the ad's duration at which this position fires; Loaded fires before playback (-1.0).
            @JvmName("whenToFire")
            internal fun whenToFire(): Double {
                // Example: on a 30-second ad, Midpoint gives 0.5, i.e. 15 s in; Progress(0.1)
                // returns 0.1 unchanged, read on the same fraction scale.
                return when (this) {
                    is Progress -> this.position
                    Loaded -> -1.0
                    Start -> 0.0
                    FirstQuartile -> 0.25
                    Midpoint -> 0.5
                    ThirdQuartile -> 0.75
                    Complete -> 1.0
                }
            }
        }

        sealed class Other(value: String) : Type(value) {
            object Error : Other("error")
            object EmptyAd : Other("no_ad")
            object Log : Other("log")
            object Prepare : Other("prepare")
            object AdAdded : Other("ad_added")
            object AdRemoved : Other("ad_removed")
            object VolumeChanged : Other("volume_changed")
        }
    }
}
