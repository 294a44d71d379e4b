// Small working replacement of androidx.paging (not served here) for this app's calls.
package androidx.paging

/**
 * What a source had loaded: its [pages] in order, and the position last read, if any.
 */
class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig
)
