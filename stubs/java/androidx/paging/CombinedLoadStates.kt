// Small working replacement of androidx.paging (not served here) for this app's calls.
package androidx.paging

/**
 * Load states as the adapter shows them. There is no remote mediator here, so they are the
 * [source] states.
 */
data class CombinedLoadStates(val source: LoadStates) {
    val refresh: LoadState get() = source.refresh
    val prepend: LoadState get() = source.prepend
    val append: LoadState get() = source.append
}
