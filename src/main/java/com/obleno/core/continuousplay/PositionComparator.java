package com.obleno.core.continuousplay;

import com.ad.core.adBaseManager.AdEvent;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt__ComparisonsKt;

/**
 * Orders positions by their firing point ascending; compareValues puts a null boxed value first,
 * and the boxes here are never null.
 */
public final class PositionComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        AdEvent.Type.Position it = (AdEvent.Type.Position) t;
        Float valueOf = Float.valueOf(it.whenToFire$obleno_core_release());
        AdEvent.Type.Position it2 = (AdEvent.Type.Position) t2;
        return ComparisonsKt__ComparisonsKt.compareValues(valueOf, Float.valueOf(it2.whenToFire$obleno_core_release()));
    }
}
