// Small working replacement of androidx.paging (not served here) for this app's calls.
package androidx.paging

sealed class LoadState {
    /**
     * True only for [NotLoading] once the source said there is nothing more in that direction.
     */
    abstract val endOfPaginationReached: Boolean

    data class NotLoading(override val endOfPaginationReached: Boolean) : LoadState()

    data object Loading : LoadState() {
        override val endOfPaginationReached: Boolean = false
    }

    data class Error(val error: Throwable) : LoadState() {
        override val endOfPaginationReached: Boolean = false
    }
}

/**
 * The state of the first load ([refresh]) and of loads before ([prepend]) and after ([append]) it.
 */
data class LoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState
)
