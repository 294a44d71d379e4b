// Small working replacement of androidx.paging (not served here) for this app's calls.
package androidx.paging

/**
 * How a [Pager] loads: [pageSize] items per later page, [initialLoadSize] for the first one, and the
 * next page is asked for once the list shows an item fewer than [prefetchDistance] rows from an edge.
 * Rows are always the loaded items only: [enablePlaceholders] is kept but no placeholders are drawn
 * (every caller passes false).
 */
class PagingConfig(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = true,
    val initialLoadSize: Int = pageSize * 3
)
