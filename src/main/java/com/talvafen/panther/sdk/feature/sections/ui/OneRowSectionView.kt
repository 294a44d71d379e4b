/*
 * Shows one section as a horizontal row of people items through PersonsAdapter, with a title, a
 * show-all container and a loading shimmer. setup chooses the item source the same way
 * OneColumnSectionView does: sorted local items, cached remote items, or a shimmer while the
 * inherited remote fetch runs and then calls showRemoteItems or hideRemoteItems.
 * populateSectionItems sets visibility first and then always sets up the title, the show-all logic
 * and the list, even for a list it has just hidden. The section's scrollPosition is restored on
 * each bind and updated whenever scrolling comes to rest.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.HeaderPersonsLayoutBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.sections.ShowAllUtils
import com.talvafen.panther.sdk.ui.fragment.homefragment.HighlightListHelper
import com.talvafen.panther.sdk.ui.fragment.homefragment.RemoteNewsHelper
import com.talvafen.panther.sdk.ui.fragment.podcastFragment.podcastFragmentDetails.PersonsAdapter

class OneRowSectionView @JvmOverloads constructor(context: Context) : BALSectionsView(context) {

    val binding: HeaderPersonsLayoutBinding = HeaderPersonsLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun setup(section: Section) {
        super.setup(section)
        if (section.isRemoteSection()) {
            // Cached remote items are shown unsorted; only local items go through sortHighlights.
            val remoteItems = RemoteNewsHelper.getRemoteNewsForSection(section.id)
            if (remoteItems != null) {
                populateSectionItems(remoteItems, section)
            } else {
                // The list stays hidden and the shimmer runs until a fetch callback takes over.
                binding.headerPersonsLayout.gone()
                binding.shimmer.visible()
                binding.shimmer.startShimmer()
                getRemoteNews(onSuccess = { fetchedNews ->
                    showRemoteItems(this, section, fetchedNews)
                }, onError = {
                    hideRemoteItems(this)
                })
            }
        } else {
            binding.headerPersonsLayout.visible()
            binding.shimmer.gone()
            binding.shimmer.hideShimmer()
            // A null item list becomes an empty one, which ends up hiding the view.
            val items = section.items ?: arrayListOf()
            populateSectionItems(
                HighlightListHelper.sortHighlights(
                    context,
                    items,
                    timeLine
                ), section
            )
        }
    }

    private fun populateSectionItems(items: ArrayList<DisplayHighlight>, section: Section) {
        // items[0] is read only when the list is non-empty. The hidden branch does not return, so
        // the title, show-all and adapter below are still set up for an empty or invalid list.
        if (items.isEmpty() || !isValidHighlight(items[0])) {
            binding.headerPersonsLayout.gone()
            visibility = View.GONE
        } else {
            binding.headerPersonsLayout.visible()
            visibility = View.VISIBLE
        }
        // Shown only when showTitle() is true and the title is non-null and non-empty; the text is
        // set either way.
        binding.txtTitlePersons.visibility =
            if (showTitle() && section.title?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.txtTitlePersons.text = section.title
        // Receives the same full list that the adapter displays.
        ShowAllUtils.setupShowAllLogic(binding.seeAlContainer, activity, timeLine, items, section)
        val adapter = PersonsAdapter(this, isDeviceConnected, section.id, timeLine)
        adapter.socialMenus = items
        // Saved scroll state waits until the adapter has items.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        layoutManager.isMeasurementCacheEnabled = false
        binding.personsList.layoutManager = layoutManager
        // Declares that adapter content changes never resize the RecyclerView itself, so item
        // updates do not relayout the list's own bounds.
        binding.personsList.setHasFixedSize(true)
        binding.personsList.adapter = adapter
        // Restores the position that the listener below recorded during an earlier bind.
        binding.personsList.scrollToPosition(section.scrollPosition)
        // Remember the first visible item so the position survives rebinding
        binding.personsList.clearOnScrollListeners()
        // Because listeners from earlier binds are cleared first, only this one, tied to the
        // current section, writes scrollPosition.
        binding.personsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any state change asks for a layout pass, not only the idle one.
                layoutManager.requestLayout()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A drag that settles with item 2 first visible stores 2. NO_POSITION,
                    // returned when no child is laid out, keeps the previous value.
                    val positionXOffset = layoutManager.findFirstVisibleItemPosition()
                    if (positionXOffset != RecyclerView.NO_POSITION) {
                        section.scrollPosition = positionXOffset
                    }
                }
            }
        })
    }

    companion object {
        /**
         * After a failed fetch, the list and shimmer are both hidden and the shimmer animation
         * stops; the root view's visibility is left as it was.
         */
        private fun hideRemoteItems(layout: OneRowSectionView) {
            layout.binding.headerPersonsLayout.gone()
            layout.binding.shimmer.gone()
            layout.binding.shimmer.hideShimmer()
        }

        private fun showRemoteItems(layout: OneRowSectionView, section: Section, items: ArrayList<DisplayHighlight>) {
            layout.binding.headerPersonsLayout.visible()
            layout.binding.shimmer.gone()
            layout.binding.shimmer.hideShimmer()
            // An empty or invalid fetched list still ends with the whole view hidden.
            layout.populateSectionItems(items, section)
        }
    }
}
