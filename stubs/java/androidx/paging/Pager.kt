// Small working replacement of androidx.paging (not served here) for this app's calls.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Each collection of [flow] takes a new source from [pagingSourceFactory], starts loading the
 * first page at [initialKey] and emits one [PagingData]; further pages are loaded while that
 * collection lasts, when the adapter reads rows near an edge.
 */
class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    /**
     * Unlike AndroidX, nothing here invalidates or refreshes a source. A collection therefore
     * emits only this one PagingData and never a later generation.
     */
    val flow: Flow<PagingData<Value>> = channelFlow {
        val loader = PageLoader(config, pagingSourceFactory(), this)
        loader.start(initialKey)
        send(PagingData(loader))
        awaitClose()
    }
}

/**
 * The pages one source has loaded so far, published as [state]; loads run in [scope].
 */
internal class PageLoader<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val source: PagingSource<Key, Value>,
    private val scope: CoroutineScope
) {
    /**
     * [items] are those of all loaded pages in order; [firstPageLoaded] stays false until the first
     * page arrives.
     */
    class Snapshot<Value : Any>(
        val items: List<Value>,
        val firstPageLoaded: Boolean,
        val states: LoadStates
    )

    private enum class LoadType { REFRESH, PREPEND, APPEND }

    private val lock = Any()
    private var pages: List<PagingSource.LoadResult.Page<Key, Value>> = emptyList()
    private var prependRunning = false
    private var appendRunning = false

    private val mutableState = MutableStateFlow(
        Snapshot<Value>(
            emptyList(), false,
            LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
        )
    )
    val state: StateFlow<Snapshot<Value>> = mutableState

    fun start(initialKey: Key?) {
        scope.launch { load(LoadType.REFRESH, initialKey) }
    }

    /**
     * The adapter read a row with [itemsBefore] rows above it and [itemsAfter] below it. A failed
     * load is not tried again here.
     */
    fun accessed(itemsBefore: Int, itemsAfter: Int) {
        synchronized(lock) {
            if (!mutableState.value.firstPageLoaded) return
            // There is no retry here, unlike AndroidX's adapter.retry(). Once append or prepend is
            // an Error, startLoad refuses that direction for the rest of this PagingData.
            if (itemsAfter < config.prefetchDistance) startLoad(LoadType.APPEND)
            if (itemsBefore < config.prefetchDistance) startLoad(LoadType.PREPEND)
        }
    }

    /** Called holding [lock]. */
    private fun startLoad(type: LoadType) {
        val current = mutableState.value
        val states = when (type) {
            LoadType.APPEND -> {
                val key = pages.lastOrNull()?.nextKey ?: return
                if (appendRunning || current.states.append is LoadState.Error) return
                appendRunning = true
                scope.launch { load(type, key) }
                current.states.copy(append = LoadState.Loading)
            }
            LoadType.PREPEND -> {
                val key = pages.firstOrNull()?.prevKey ?: return
                if (prependRunning || current.states.prepend is LoadState.Error) return
                prependRunning = true
                scope.launch { load(type, key) }
                current.states.copy(prepend = LoadState.Loading)
            }
            LoadType.REFRESH -> return
        }
        mutableState.value = Snapshot(current.items, current.firstPageLoaded, states)
    }

    private suspend fun load(type: LoadType, key: Key?) {
        val loadSize = if (type == LoadType.REFRESH) config.initialLoadSize else config.pageSize
        val result = source.load(PagingSource.LoadParams(key, loadSize))
        synchronized(lock) {
            when (type) {
                LoadType.APPEND -> appendRunning = false
                LoadType.PREPEND -> prependRunning = false
                LoadType.REFRESH -> {}
            }
            val current = mutableState.value
            when (result) {
                is PagingSource.LoadResult.Page -> {
                    // A page pointing at its own key would be loaded again forever: take it as the end.
                    val page = when {
                        // AndroidX throws IllegalStateException for such a repeated key; here the
                        // page only stops paging in that direction.
                        type == LoadType.APPEND && result.nextKey == key -> result.copy(nextKey = null)
                        type == LoadType.PREPEND && result.prevKey == key -> result.copy(prevKey = null)
                        else -> result
                    }
                    pages = when (type) {
                        LoadType.REFRESH -> listOf(page)
                        // Pages are only ever added: this PagingConfig has no maxSize, so unlike
                        // AndroidX no old page is dropped.
                        LoadType.APPEND -> pages + page
                        LoadType.PREPEND -> listOf(page) + pages
                    }
                    val prependState = LoadState.NotLoading(pages.first().prevKey == null)
                    val appendState = LoadState.NotLoading(pages.last().nextKey == null)
                    val states = when (type) {
                        LoadType.REFRESH -> LoadStates(LoadState.NotLoading(false), prependState, appendState)
                        LoadType.APPEND -> current.states.copy(append = appendState)
                        LoadType.PREPEND -> current.states.copy(prepend = prependState)
                    }
                    mutableState.value = Snapshot(pages.flatMap { it.data }, true, states)
                    // An empty page adds no rows to read, so nothing else would ask for the next one.
                    if (page.data.isEmpty()) {
                        startLoad(if (type == LoadType.PREPEND) LoadType.PREPEND else LoadType.APPEND)
                    }
                }
                is PagingSource.LoadResult.Error -> {
                    val error = LoadState.Error(result.throwable)
                    val states = when (type) {
                        LoadType.REFRESH -> current.states.copy(refresh = error)
                        LoadType.APPEND -> current.states.copy(append = error)
                        LoadType.PREPEND -> current.states.copy(prepend = error)
                    }
                    mutableState.value = Snapshot(current.items, current.firstPageLoaded, states)
                }
            }
        }
    }
}
