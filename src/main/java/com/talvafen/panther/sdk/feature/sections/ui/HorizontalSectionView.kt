/*
 * Renders a section as a horizontally scrolling highlight list with an optional title and a
 * show-all control. For remote sections, setup uses RemoteNewsHelper's result for the section id
 * when it is non-null. Otherwise it shows a shimmer while fetching, then fills or hides the list
 * from the callbacks. Local sections first sort their own items through HighlightListHelper.
 * populateSectionItems builds a fresh adapter each time and stores the first visible position in
 * section.scrollPosition, so a rebuilt view scrolls back to the same place.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.HeaderSliderLayoutBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.sections.ShowAllUtils
import com.talvafen.panther.sdk.feature.sections.adapter.HorizontalSliderAdapter
import com.talvafen.panther.sdk.ui.fragment.homefragment.HighlightListHelper
import com.talvafen.panther.sdk.ui.fragment.homefragment.RemoteNewsHelper

class HorizontalSectionView(
    context: Context
) : BALSectionsView(context) {

    private val binding = HeaderSliderLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun setup(section: Section) {
        super.setup(section)
        if (section.isRemoteSection) {
            RemoteNewsHelper.getRemoteNewsForSection(section.id)?.let {
                populateSectionItems(it, section)
            } ?: run {

                binding.headerSliderLayout.gone()
                binding.shimmer.visible()
                binding.shimmer.startShimmer()
                getRemoteNews(
                    onSuccess = { onRemoteNewsLoaded(this,section, it) },
                    onError = { onRemoteNewsFailed(this) }
                )
            }
        } else {
            binding.headerSliderLayout.visible()
            binding.shimmer.gone()
            binding.shimmer.hideShimmer()
            populateSectionItems(
                HighlightListHelper.sortHighlights(
                    context,
                    section.items?: ArrayList(),
                    timeLine
                ), section
            )
        }
    }

    private fun populateSectionItems(itemsCopy: ArrayList<DisplayHighlight>, section: Section) {
        // The list shows only when there is at least one item and the first one passes
        // isValidHighlight; later items are not checked here.
        val isVisible = !itemsCopy.isEmpty() && itemsCopy[0].isValidHighlight()
        if (!isVisible) {
            binding.headerSliderLayout.gone()
        } else {
            binding.headerSliderLayout.visible()
        }
        // Hides the whole section view too, not just the inner layout, so an empty section takes
        // no space.
        this.isVisible = isVisible

        // The title shows only if the base view allows titles and the section has a non-empty
        // title.
        binding.txtTitleSlider.isVisible =
            showTitle() && !section.title.isNullOrEmpty()

        binding.txtTitleSlider.text = section.title

        val screenWidth = BALDeviceUtils.screenWidth(activity)

        val adapter = HorizontalSliderAdapter(
            clickListener = this,
            context = context,
            screenWidth = screenWidth,
            timeLine = timeLine,
            isConnected = isDeviceConnected
        )
        // PREVENT_WHEN_EMPTY keeps the RecyclerView from restoring saved scroll state before the
        // adapter has items.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        // ------------------------------------------------------------------
        // SHOW ALL / PREVIEW LOGIC
        // ------------------------------------------------------------------
        val previewItems =
            ShowAllUtils.generatePreviewItems(itemsCopy, section)

        adapter.items = ArrayList(previewItems)

        ShowAllUtils.setupShowAllLogic(
            tvShowAll = binding.seeAlContainer,
            activity = activity,
            timeline = timeLine,
            items = itemsCopy,
            section = section
        )

        val layoutManager = LinearLayoutManager(
            /* context = */ context,
            /* orientation = */
            RecyclerView.HORIZONTAL,
            /* reverseLayout = */
            false
        )
        layoutManager.isMeasurementCacheEnabled = false

        binding.horizontalList.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            this.adapter = adapter
            // Restores the position saved by the scroll listener below.
            scrollToPosition(section.scrollPosition)
        }
        // Clearing first stops listeners from earlier setup calls from piling up on the reused
        // RecyclerView.
        binding.horizontalList.clearOnScrollListeners()
        binding.horizontalList.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                layoutManager.requestLayout()
                // Saves the position only once scrolling stops, and skips NO_POSITION, which means
                // no item is visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){

                    val currentPosition = layoutManager.findFirstVisibleItemPosition()
                    if (currentPosition != RecyclerView.NO_POSITION){
                        section.scrollPosition = currentPosition

                    }
                }
            }

        })

    }

    companion object {
        private fun onRemoteNewsLoaded(
            horizontalSectionView: HorizontalSectionView,
            section: Section,
            remoteItems: ArrayList<DisplayHighlight>
        ) {
            // Success path: hides the shimmer, then populates, which may still hide the list if
            // the items are empty or the first one is invalid.
            horizontalSectionView.binding.headerSliderLayout.visible()
            horizontalSectionView.binding.shimmer.gone()
            horizontalSectionView.binding.shimmer.hideShimmer()
            horizontalSectionView.populateSectionItems(remoteItems, section)
        }

        private fun onRemoteNewsFailed(horizontalSectionView: HorizontalSectionView) {
            // On failure both the list and the shimmer are hidden, but the section view itself
            // keeps its current visibility.
            horizontalSectionView.binding.headerSliderLayout.gone()
            horizontalSectionView.binding.shimmer.gone()
            horizontalSectionView.binding.shimmer.hideShimmer()
        }
    }
}
