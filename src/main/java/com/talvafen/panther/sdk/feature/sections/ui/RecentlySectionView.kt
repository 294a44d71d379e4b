/*
 * Lists locally stored recently played albums instead of a backend section's items. forceList
 * hides the show-all container, starts a shimmer, and reads the items on Dispatchers.IO inside the
 * activity's lifecycleScope. It then hands them back on the launching context to showItems, which
 * builds a vertical RecentlyPlayedAdapter. setShowTitle must be called before the data arrives to
 * take effect.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.commons.utils.BALRecentlyPlayedUtils
import com.talvafen.panther.sdk.databinding.VerticalListSectionLayoutBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.sections.adapter.RecentlyPlayedAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The recently played albums as a plain vertical list, without a backend section: activity,
 * timeLine and isDeviceConnected must be set before [forceList]. Taps go through
 * [BALSectionsView.onItemClick].
 */
class RecentlySectionView(context: Context) : BALSectionsView(context) {
    private val binding: VerticalListSectionLayoutBinding =
        VerticalListSectionLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read only in showItems; when false, the title is hidden even if one is given.
     */
    private var showSectionTitle: Boolean = true

    fun setShowTitle(show: Boolean) {
        showSectionTitle = show
    }

    /**
     * Reads the recently played albums from the local database (off the main thread) and lists at
     * most [maxItems] of them under [title]; with no items the view hides itself.
     */
    fun forceList(title: String, maxItems: Int) {
        binding.seeAlContainer.gone()
        binding.shimmer.visible()
        binding.shimmer.startShimmer()
        job = activity.lifecycleScope.launch {
            val items = withContext(Dispatchers.IO) {
                // take keeps the first maxItems entries in the order returned. For example, 12
                // items with maxItems 5 shows the first five, and maxItems 0 gives an empty list,
                // which hides the view. A negative maxItems makes take throw.
                BALRecentlyPlayedUtils.getRecentlyPlayedItems(context, timeLine).take(maxItems)
            }
            showItems(title, items)
        }
    }

    private fun showItems(title: String, items: List<DisplayHighlight>) {
        binding.shimmer.hideShimmer()
        binding.shimmer.gone()
        // Both the inner container and this view are set to gone, so an empty history takes no
        // space in the parent.
        if (items.isEmpty()) {
            binding.rootContainer.gone()
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        binding.rootContainer.visible()
        binding.txtTitle.visibility =
            if (showSectionTitle && title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.txtTitle.text = title
        binding.contentList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = RecentlyPlayedAdapter(timeLine, this, isDeviceConnected)
        adapter.items = ArrayList(items)
        binding.contentList.adapter = adapter
    }
}
