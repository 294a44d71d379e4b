/*
 * Shows a timeline section as a two-column staggered grid of highlights, with the data source
 * chosen by whether the section is remote. Local sections are sorted and bound at once. A remote
 * section uses items that are already available; if there are none, it shows a shimmer placeholder
 * and later binds or hides the grid through the companion helpers when getRemoteNews calls back.
 * Every bind goes through bindColumns, which hides the section for an empty list and otherwise
 * rebuilds the title, the show-all control and a fresh adapter.
 */
package com.talvafen.panther.sdk.feature.sections.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.utils.EqualGapItemDecoration
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.databinding.HeaderTwoColumnsListLayoutBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.sections.ShowAllUtils
import com.talvafen.panther.sdk.feature.sections.adapter.TwoColumnsAdapter
import com.talvafen.panther.sdk.ui.fragment.homefragment.HighlightListHelper
import com.talvafen.panther.sdk.ui.fragment.homefragment.RemoteNewsHelper
import com.rd.utils.DensityUtils

@SuppressLint("ViewConstructor")
class TwoColumnsSectionView(context: Context) : BALSectionsView(context) {
    private lateinit var binding: HeaderTwoColumnsListLayoutBinding

    init {
        // The two-argument inflate attaches the layout's views to this view, so binding.root
        // refers to the section view itself.
        binding = HeaderTwoColumnsListLayoutBinding.inflate(LayoutInflater.from(context),  this)
    }

    override fun setup(section: Section) {
        super.setup(section)

        if (section.isRemoteSection) {
            val remoteItems = RemoteNewsHelper.getRemoteNewsForSection(section.id)
            // Only null triggers the loading path; a non-null list, even an empty one, is bound
            // directly, and an empty one hides the section.
            if (remoteItems != null) {
                bindColumns(remoteItems, section)
            } else {
                // While loading, the grid is hidden and the shimmer stands in until one of the
                // callbacks replaces it.
                binding.twoColumnContainer.gone()
                binding.shimmer.visible()
                binding.shimmer.startShimmer()
                getRemoteNews(
                    onSuccess = { showRemoteItems(this, section, it) },
                    onError = { hideColumns(this) }
                )
            }
        } else {
            // Restores content visibility and stops the shimmer, whatever state an earlier setup
            // left, before local items are bound.
            binding.twoColumnContainer.visible()
            binding.shimmer.gone()
            binding.shimmer.hideShimmer()
            // A null items list becomes an empty one, which bindColumns turns into a hidden
            // section.
            val items = HighlightListHelper.sortHighlights(context, section.items ?: arrayListOf(),timeLine)
            bindColumns(items, section)
        }
    }

    private fun bindColumns(list: ArrayList<DisplayHighlight>, section: Section) {
        // Hiding the binding root hides the whole section, not just the grid.
        if (list.isEmpty()) {
            binding.root.gone()
        } else {
            binding.root.visible()
            binding.txtTitleCol.visibility =
                if (showTitle() && !section.title.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.txtTitleCol.text = section.title

            // Logic for managing previews and showing "See All" button
            ShowAllUtils.setupShowAllLogic(
                binding.seeAlContainer,
                activity,
                timeLine,
                list,
                section,
            )

            binding.rvChildColumnsList.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // setup can run again on the same view, and this check keeps a second
            // EqualGapItemDecoration from being added, which would apply its gap offsets twice.
            if (binding.rvChildColumnsList.itemDecorationCount == 0) {
                binding.rvChildColumnsList.addItemDecoration(
                    EqualGapItemDecoration(
                        2,
                        DensityUtils.dpToPx(16),
                        2
                    )
                )
            }
            // A new adapter is built on every bind, so nothing from the previous adapter carries
            // over.
            val adapter = TwoColumnsAdapter(this, context, true, timeLine, isDeviceConnected)
            
            // Generate preview items for the adapter
            val previewItems = ShowAllUtils.generatePreviewItems(list, section)
            // Only the preview subset goes into the grid, while the full list goes to ShowAllUtils
            // above for the See All control.
            adapter.items = ArrayList(previewItems)
            
            binding.rvChildColumnsList.adapter = adapter
        }
    }

    /**
     * The getRemoteNews callbacks reach the view through these helpers, which take it as an
     * explicit parameter.
     */
    companion object {
        @JvmStatic
        private fun showRemoteItems(
            view: TwoColumnsSectionView,
            section: Section,
            remoteItems: ArrayList<DisplayHighlight>
        ) {
            // Reverses the loading state set in setup, then binds the fetched items the same way
            // as cached ones.
            view.binding.twoColumnContainer.visible()
            view.binding.shimmer.gone()
            view.binding.shimmer.hideShimmer()
            view.bindColumns(remoteItems, section)
        }

        @JvmStatic
        private fun hideColumns(view: TwoColumnsSectionView) {
            // On a failed fetch, both the grid container and the shimmer are hidden, so neither
            // content nor placeholder is shown.
            view.binding.twoColumnContainer.gone()
            view.binding.shimmer.gone()
        }
    }
}
