/*
 * Chooses one data source per section in setup and passes every source through showContainer.
 * showContainer either hides the section or prepares the title, the show-all button and the layout
 * manager, and the caller then sets the matching adapter. Remote news is read from
 * RemoteNewsHelper's cache or fetched through the base view's getRemoteNews, and livestream
 * history through getLivestreamHistory. Recently played albums are read from local storage on
 * Dispatchers.IO. sectionType, set by the creator, both triggers the recently played branch and
 * picks the row size for the news and audio adapters.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.api.pojo.response.timeline.SectionTypes
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.commons.utils.BALRecentlyPlayedUtils
import com.talvafen.panther.sdk.databinding.VerticalListSectionLayoutBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.sections.ShowAllUtils
import com.talvafen.panther.sdk.feature.sections.adapter.LivestreamHistorySectionAdapter
import com.talvafen.panther.sdk.feature.sections.adapter.audio.VerticalSectionAudioAdapter
import com.talvafen.panther.sdk.feature.sections.adapter.news.NewsSectionAdapter
import com.talvafen.panther.sdk.ui.fragment.homefragment.HighlightListHelper
import com.talvafen.panther.sdk.ui.fragment.homefragment.RemoteNewsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Vertical list in small or medium rows for the list-small, list-medium and recently-played-v2
 * section types. Remote article sections are drawn as news rows, a station's history as its
 * tracks; section items and the recently played albums are drawn as audio rows.
 */
class VerticalListSectionView(context: Context) : BALSectionsView(context) {
    private val binding: VerticalListSectionLayoutBinding =
        VerticalListSectionLayoutBinding.inflate(LayoutInflater.from(context), this)

    /** The SectionTypes ordinal this view was created for; it picks small or medium rows. */
    private var sectionType: Int = SectionTypes.LIST_SMALL_TYPE.ordinal

    /**
     * Must be called before setup, because setup and the adapters it creates read the value there.
     */
    fun setSectionType(type: Int) {
        sectionType = type
    }

    override fun setup(section: Section) {
        super.setup(section)
        // The branches are checked in order: a remote section wins over livestream history, which
        // wins over recently played. For example, a remote section created with
        // RECENTLY_PLAYED_TYPE_V2 still shows news.
        when {
            section.isRemoteSection -> {
                val cached = RemoteNewsHelper.getRemoteNewsForSection(section.id)
                if (cached != null) {
                    showNews(cached, section)
                } else {
                    // With no cache, the list is hidden and the shimmer shown until the fetch
                    // ends. An error is shown as an empty list, which hides the section.
                    binding.rootContainer.gone()
                    binding.shimmer.visible()
                    binding.shimmer.startShimmer()
                    getRemoteNews(
                        onSuccess = { showNews(it, section) },
                        onError = { showNews(arrayListOf(), section) }
                    )
                }
            }
            // The history of the section's station; an error comes off the main thread.
            section.isLivestreamHistorySection -> getLivestreamHistory(
                onSuccess = { showHistory(it, section) },
                onError = { post { showHistory(arrayListOf(), section) } }
            )
            sectionType == SectionTypes.RECENTLY_PLAYED_TYPE_V2.ordinal || section.isRecentlyPlayedSection() ->
                job = activity.lifecycleScope.launch {
                    val items = withContext(Dispatchers.IO) {
                        BALRecentlyPlayedUtils.getRecentlyPlayedItems(context, timeLine)
                    }
                    showAudio(items, section)
                }
            else ->
                showAudio(HighlightListHelper.sortHighlights(context, section.items ?: arrayListOf(), timeLine), section)
        }
    }

    private fun showNews(items: List<DisplayHighlight>, section: Section) {
        if (!showContainer(items, section)) return
        binding.contentList.adapter = NewsSectionAdapter(
            this,
            ShowAllUtils.generatePreviewItems(items, section),
            NewsSectionAdapter.mapSectionTypeToNewsSectionType(sectionType),
            timeLine
        )
    }

    private fun showHistory(items: List<DisplayHighlight>, section: Section) {
        if (!showContainer(items, section)) return
        // The preview list is kept so that a tapped position indexes the same subset the adapter
        // shows. Indexing the full items list could open a different entry.
        val shown = ShowAllUtils.generatePreviewItems(items, section)
        binding.contentList.adapter = LivestreamHistorySectionAdapter { position -> onItemClick(shown[position]) }
            .apply { submitList(shown) }
    }

    private fun showAudio(items: List<DisplayHighlight>, section: Section) {
        if (!showContainer(items, section)) return
        binding.contentList.adapter = VerticalSectionAudioAdapter(
            this,
            ShowAllUtils.generatePreviewItems(items, section),
            timeLine,
            VerticalSectionAudioAdapter.mapSectionTypeToSectionAudioType(sectionType)
        )
    }

    /**
     * Shows the title, the show-all button and an empty list ready for an adapter; an empty list
     * hides the whole section and returns false.
     */
    private fun showContainer(items: List<DisplayHighlight>, section: Section): Boolean {
        // The shimmer is stopped on every path, including an empty list.
        binding.shimmer.hideShimmer()
        binding.shimmer.gone()
        if (items.isEmpty()) {
            binding.rootContainer.gone()
            visibility = View.GONE
            return false
        }
        visibility = View.VISIBLE
        binding.rootContainer.visible()
        binding.txtTitle.visibility =
            if (showTitle() && !section.title.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.txtTitle.text = section.title
        binding.contentList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Nested scrolling is off, so the list scrolls with its parent instead of on its own.
        binding.contentList.isNestedScrollingEnabled = false
        // The show-all logic gets the full items list, while the adapters receive only the preview
        // built by generatePreviewItems.
        ShowAllUtils.setupShowAllLogic(binding.seeAlContainer, activity, timeLine, items, section)
        return true
    }
}
