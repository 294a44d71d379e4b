/*
 * Packages an audio-disabled notification as a listener event. The constructor captures the event
 * time and decoder counters, and invoke casts each listener it is handed to AnalyticsListener and
 * calls onAudioDisabled with that captured pair.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AudioDisabledEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public AudioDisabledEvent(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public final void invoke(Object listener) {
        final AnalyticsListener.EventTime eventTime = this.eventTime;
        final DecoderCounters counters = this.counters;
        ((AnalyticsListener)listener).onAudioDisabled(eventTime, counters);
    }
}
