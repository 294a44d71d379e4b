// Small working replacement of androidx.paging (not served here) for this app's calls.
package androidx.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * [Pager.flow] as LiveData: the stream runs while the LiveData is observed.
 */
val <Key : Any, Value : Any> Pager<Key, Value>.liveData: LiveData<PagingData<Value>>
    get() = flow.asLiveData()

/**
 * Like cachedIn on a Flow: the stream keeps running in [scope], and observers get its last
 * [PagingData] with the pages already loaded.
 */
fun <T : Any> LiveData<PagingData<T>>.cachedIn(scope: CoroutineScope): LiveData<PagingData<T>> =
    asFlow().cachedIn(scope).asLiveData()
