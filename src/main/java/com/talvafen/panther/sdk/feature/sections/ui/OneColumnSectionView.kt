/*
 * Shows one section as a horizontally scrolling row of highlights, inside a layout that also holds
 * a title, a show-all container and a loading shimmer. setup chooses where the items come from:
 * local items are sorted and shown at once, cached remote items are shown as they are, and
 * otherwise the shimmer runs while the inherited fetch finishes in the companion's showRemoteItems
 * or hideRemoteItems. Each call to populateSectionItems builds a new adapter and layout manager
 * and keeps the section's scrollPosition in step with the list. While attached to a window, the
 * view redraws its rows on every PlayerStateEvent from the default EventBus.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.HeaderHighlightsLayoutBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.sections.ShowAllUtils
import com.talvafen.panther.sdk.feature.sections.adapter.HighlightAdapter
import com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist.PlayerStateEvent
import com.talvafen.panther.sdk.ui.fragment.homefragment.HighlightListHelper
import com.talvafen.panther.sdk.ui.fragment.homefragment.RemoteNewsHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OneColumnSectionView @JvmOverloads constructor(
    context: Context,
) : BALSectionsView(context) {

    /**
     * Inflating with this as parent attaches the layout's views directly under this view.
     */
    val binding: HeaderHighlightsLayoutBinding =
        HeaderHighlightsLayoutBinding.inflate(LayoutInflater.from(context), this)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerStateEvent(event: PlayerStateEvent) {
        // The adapter is null until populateSectionItems sets one, so an event that arrives before
        // then changes nothing; after that, every row is rebound.
        binding.highlightsList.adapter?.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows the window attachment, and EventBus throws when a subscriber
        // registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the registration on attach; the default bus holds a reference to each
        // subscriber until it is unregistered.
        EventBus.getDefault().unregister(this)
    }

    override fun setup(section: Section) {
        super.setup(section)
        if (section.isRemoteSection()) {
            // Cached remote items go straight to the list, without the sorting that local items
            // get below.
            val remoteItems = RemoteNewsHelper.getRemoteNewsForSection(section.id)
            if (remoteItems != null) {
                populateSectionItems(remoteItems, section)
            } else {
                // The container stays hidden and the shimmer runs until one of the fetch callbacks
                // swaps them.
                binding.oneColumnContainer.gone()
                binding.shimmer.visible()
                binding.shimmer.startShimmer()
                getRemoteNews(
                    onSuccess = { fetchedNews ->
                        showRemoteItems(this, section, fetchedNews)
                    },
                    onError = {
                        hideRemoteItems(this)
                    }
                )
            }
        } else {
            binding.oneColumnContainer.visible()
            binding.shimmer.gone()
            binding.shimmer.hideShimmer()
            // A null item list becomes an empty one, which populateSectionItems turns into a
            // hidden view.
            val items = section.items ?: arrayListOf()
            populateSectionItems(HighlightListHelper.sortHighlights(context, items, timeLine), section)
        }
    }

    private fun populateSectionItems(items: ArrayList<DisplayHighlight>, section: Section) {
        // Only the first item is checked for validity. The empty check runs first, so items[0] is
        // never read from an empty list. Either failure hides this whole view, not just the
        // container.
        if (items.isEmpty() || !isValidHighlight(items[0])) {
            binding.oneColumnContainer.gone()
            visibility = View.GONE
        } else {
            binding.oneColumnContainer.visible()
            visibility = View.VISIBLE
            // The title shows only when showTitle() is true and the title is not empty; the
            // adapter gets the opposite of showTitle() as its flag.
            binding.txtTitleHigh.visibility = if (showTitle()) {
                if (!section.title.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
            binding.txtTitleHigh.text = section.title
            val adapter = HighlightAdapter(
                this,
                !showTitle(),
                activity,
                timeLine,
                isDeviceConnected,
                section.id
            )
            // The adapter gets the preview subset built by ShowAllUtils, while the show-all logic
            // below gets the full list.
            adapter.highLights = ShowAllUtils.generatePreviewItems(items, section)
            // Saved scroll state is held back until the adapter has items.
            adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            layoutManager.isMeasurementCacheEnabled = false
            // The cast expects the list's animator to be a SimpleItemAnimator. With change
            // animations off and a zero duration, changed rows rebind in place without a
            // cross-fade.
            val itemAnim =
                binding.highlightsList.getItemAnimator() as SimpleItemAnimator
            itemAnim.supportsChangeAnimations = false
            itemAnim.changeDuration = 0
            binding.highlightsList.layoutManager = layoutManager
            binding.highlightsList.adapter = adapter
            // Clears any fling listener left on the list, so flings use RecyclerView's default
            // scrolling.
            binding.highlightsList.onFlingListener = null
            // Restores the position saved by the scroll listener below; the same call runs again
            // at the end, after the show-all setup.
            binding.highlightsList.scrollToPosition(section.scrollPosition)
            // Remember the first visible item so the position survives rebinding
            binding.highlightsList.clearOnScrollListeners()
            // The clear above stops listeners from earlier binds, each holding an older section
            // and layout manager, from piling up.
            binding.highlightsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Every scroll state change, not only the idle one, asks for a new layout
                    // pass.
                    layoutManager.requestLayout()
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // If a fling stops with item 4 partly visible at the left edge, 4 is
                        // stored. NO_POSITION, returned when no child is laid out, leaves the old
                        // value in place.
                        val positionXOffset = layoutManager.findFirstVisibleItemPosition()
                        if (positionXOffset != RecyclerView.NO_POSITION) {
                            section.scrollPosition = positionXOffset
                        }
                    }
                }
            })
            ShowAllUtils.setupShowAllLogic(
                binding.seeAlContainer,
                activity,
                timeLine,
                items,
                section
            )
            binding.highlightsList.scrollToPosition(section.scrollPosition)
        }
    }

    companion object {
        /**
         * Hides both the list and the shimmer after a failed fetch; the root view's own visibility
         * stays as it was.
         */
        private fun hideRemoteItems(layout: OneColumnSectionView) {
            layout.binding.oneColumnContainer.gone()
            layout.binding.shimmer.gone()
        }

        private fun showRemoteItems(
            layout: OneColumnSectionView, section: Section, items: ArrayList<DisplayHighlight>
        ) {
            layout.binding.oneColumnContainer.visible()
            layout.binding.shimmer.gone()
            layout.binding.shimmer.hideShimmer()
            // An empty or invalid fetched list still hides the whole view here.
            layout.populateSectionItems(items, section)
        }
    }

}
