/*
 * Orders RadEvent items by eventTime; Kotlin's compareValues puts a null time before any non-null
 * time.
 */
package com.obleno.core.podcastrad;

import java.util.Comparator;

import com.obleno.core.radstore.RadEvent;

import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator implements Comparator<RadEvent> {
    @Override // java.util.Comparator
    public int compare(RadEvent first, RadEvent second) {
        return ComparisonsKt.compareValues(first.getEventTime(), second.getEventTime());
    }
}
