// Small working replacement of androidx.paging (not served here) for this app's calls.
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A RecyclerView adapter over the submitted [PagingData]: rows are the loaded items, changes are
 * diffed with [diffCallback] off the main thread, and reading a row near an edge loads the next
 * page. A new [PagingData] keeps the rows shown until its first page has loaded.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    /**
     * Unlike AndroidX's adapter, this one has no retry(), refresh(), loadStateFlow or suspending
     * submitData.
     */
    private val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(diffCallback).build()
    )
    private var loader: PageLoader<*, T>? = null
    private var collectJob: Job? = null

    /** The list last given to the differ, and whether the differ has shown it yet. */
    private var submitted: List<T> = emptyList()
    private var committed = true

    private var latestStates: CombinedLoadStates? = null
    private var publishedStates: CombinedLoadStates? = null
    private val loadStateListeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
    private var lastReadPosition = -1

    /**
     * Shows [pagingData] in place of the previous one until [lifecycle] is destroyed.
     */
    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        collectJob?.cancel()
        val newLoader = pagingData.loader
        loader = newLoader
        // Dispatched (not immediate) so a load started from getItem never changes rows during a layout.
        collectJob = lifecycle.coroutineScope.launch(Dispatchers.Main) {
            newLoader.state.collect { present(it) }
        }
    }

    private fun present(snapshot: PageLoader.Snapshot<T>) {
        latestStates = CombinedLoadStates(snapshot.states)
        val list = if (snapshot.firstPageLoaded) snapshot.items else submitted
        if (list === submitted) {
            // A list still being diffed publishes the states when it is shown.
            if (committed) publishStates()
            return
        }
        submitted = list
        committed = false
        differ.submitList(list) {
            committed = true
            publishStates()
            // Rows that did not change are not bound again, so the last read row is reported again
            // to the new list's loader.
            val count = differ.currentList.size
            if (lastReadPosition >= 0 && count > 0) reportRead(lastReadPosition.coerceAtMost(count - 1))
        }
    }

    private fun publishStates() {
        val states = latestStates ?: return
        if (states == publishedStates) return
        publishedStates = states
        loadStateListeners.forEach { it(states) }
    }

    private fun reportRead(position: Int) {
        loader?.accessed(position, differ.currentList.size - 1 - position)
    }

    /**
     * The item at [position]; reading it may start loading the next page. Never null here, as no
     * placeholders are shown.
     */
    protected fun getItem(position: Int): T? {
        lastReadPosition = position
        reportRead(position)
        return differ.currentList[position]
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * [listener] is called on the main thread with every new load state, at once with the current
     * one if there is one.
     */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        // There is no removeLoadStateListener, unlike AndroidX, so a listener stays for the
        // adapter's whole life.
        loadStateListeners.add(listener)
        publishedStates?.let(listener)
    }
}
