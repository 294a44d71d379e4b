/*
 * Orders PodcastAdData objects by position, ascending. A null position counts as -1.0, so those
 * entries sort before any non-negative position.
 */
package com.obleno.core.download;

import com.obleno.core.podcast.ads.PodcastAdData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DoubleValueComparator implements Comparator {
    public DoubleValueComparator() {
    }

    @Override
    public final int compare(Object a, Object b) {
        // Both arguments must be PodcastAdData; anything else throws ClassCastException.
        Double first = ((PodcastAdData) a).getPosition();
        Double firstValue = first != null ? first.doubleValue() : -1.0;
        Double second = ((PodcastAdData) b).getPosition();
        return ComparisonsKt.compareValues(firstValue, second != null ? second.doubleValue() : -1.0);
    }
}
