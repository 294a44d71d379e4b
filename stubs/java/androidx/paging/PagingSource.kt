// Small working replacement of androidx.paging (not served here) for this app's calls.
package androidx.paging

/**
 * Loads pages of [Value] by [Key]. A [Pager] takes a fresh source from its factory for each stream.
 */
abstract class PagingSource<Key : Any, Value : Any> {

    /**
     * [key] is null for the first page, then a page's prevKey or nextKey; [loadSize] is the
     * number of items asked for.
     */
    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    /**
     * Unlike AndroidX's, this source has no invalidate() and no LoadResult.Invalid.
     */
    sealed class LoadResult<Key : Any, Value : Any> {
        /**
         * A null [prevKey] or [nextKey] means there is nothing more before or after this page.
         */
        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?
        ) : LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    /**
     * The key a reload should start from, given what was loaded; null restarts from the first page.
     */
    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?
}
