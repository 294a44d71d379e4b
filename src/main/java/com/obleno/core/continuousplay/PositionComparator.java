/*
 * Orders ad event positions by ascending whenToFire, so sorting with it puts the earliest-firing
 * positions first.
 */
package com.obleno.core.continuousplay;

import com.ad.core.adBaseManager.AdEvent;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PositionComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        AdEvent.Type.Position it = (AdEvent.Type.Position) t;
        Double valueOf = Double.valueOf(it.whenToFire());
        AdEvent.Type.Position it2 = (AdEvent.Type.Position) t2;
        // Both arguments must be positions, or the casts above throw ClassCastException.
        return ComparisonsKt.compareValues(valueOf, Double.valueOf(it2.whenToFire()));
    }
}
