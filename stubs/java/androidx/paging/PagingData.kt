// Small working replacement of androidx.paging (not served here) for this app's calls.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/**
 * The live list of one [Pager] stream: what is loaded so far and its load states. A
 * [PagingDataAdapter] shows it and asks it for more pages.
 */
class PagingData<T : Any> internal constructor(internal val loader: PageLoader<*, T>)

/**
 * Keeps the stream, with the pages it has loaded, running in [scope]; later collectors get the
 * last [PagingData] at once instead of loading again.
 */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, replay = 1)
