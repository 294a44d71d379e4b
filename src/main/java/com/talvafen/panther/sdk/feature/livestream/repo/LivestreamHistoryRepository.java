/*
 * Builds a Paging 3 stream of livestream history items, with String page keys, for a given id.
 * Each time the Pager needs a PagingSource, it gets a new one from createPagingSource.
 */
package com.talvafen.panther.sdk.feature.livestream.repo;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;

import com.talvafen.commons.rest.BALBaseRepository;
import com.talvafen.panther.sdk.feature.livestream.model.LivestreamHistoryItem;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class LivestreamHistoryRepository extends BALBaseRepository {

    public static final PagingSource<String, LivestreamHistoryItem> createPagingSource(int id) {
        return new LivestreamHistoryPagingSource(id);
    }

    @NotNull
    public final Flow<PagingData<LivestreamHistoryItem>> getLivestreamHistory(int id) {
        // PagingConfig(20, 5, false, 20) sets a page size of 20, a prefetch distance of 5, no
        // placeholders and a first load of 20 items. The null initial key makes the first load
        // start with no key.
        return (new Pager<String, LivestreamHistoryItem>(new PagingConfig(20, 5, false, 20), null, new Function0<PagingSource<String, LivestreamHistoryItem>>() {
            @NotNull
            public final PagingSource<String, LivestreamHistoryItem> invoke() {
                // The factory must return a new source on every call, because Paging drops an
                // invalidated source and asks for another one on refresh.
                return LivestreamHistoryRepository.createPagingSource(id);
            }
        })).getFlow();
    }
}
