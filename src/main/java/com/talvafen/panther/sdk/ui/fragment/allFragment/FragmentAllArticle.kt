/*
 * Shows a list of highlight items, passed in through the fragment arguments, in a vertical
 * RecyclerView under a toolbar title, and hands each tap to HighlightClickHelper. configureView
 * reads the arguments first. It then loads the first TimeLine row on the IO dispatcher and
 * switches to the main thread to set the title and build the adapter. The timeLine field is shared
 * by the adapter and the click handler, so both see null until that load finishes or when the
 * table is empty. binding() must run before configureView, because viewBinding is only assigned
 * there.
 */
package com.talvafen.panther.sdk.ui.fragment.allFragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.utils.VerticalSpaceItemDecoration
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentAllArticleBinding
import com.talvafen.panther.sdk.extensions.toDp
import com.talvafen.panther.sdk.feature.sections.OnSectionItemClickListener
import com.talvafen.panther.sdk.feature.sections.adapter.news.NewsSectionAdapter
import com.talvafen.panther.sdk.helpers.HighlightClickHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentAllArticle : BALBaseFragment(), OnSectionItemClickListener {

    /**
     * Set only in binding(), so reading it earlier throws because the property is lateinit.
     */
    private lateinit var viewBinding: FragmentAllArticleBinding

    /**
     * Holds the first row of the timeline table, or null when the table is empty; it is passed to
     * both NewsSectionAdapter and HighlightClickHelper.onHighlightClick.
     */
    private var timeLine: TimeLine? = null
    private var sectionId = ""
    private var title = ""

    override fun binding(): ViewBinding {
        // Inflates with attachToParent false, leaving the base fragment to attach the returned
        // root to containerGroup.
        viewBinding = FragmentAllArticleBinding.inflate(layoutInflater, containerGroup, false)
        return viewBinding
    }

    override fun configureView() {
        super.configureView()
        val verticalSpaceItemDecoration = VerticalSpaceItemDecoration(16.toDp())
        verticalSpaceItemDecoration.applyDecorationOnce(viewBinding.rvChildAll)



        sectionId = arguments?.getString("sectionId") ?: ""
        title = arguments?.getString("title") ?: ""
        // The safe cast gives null when "items" is missing or is not an array of this type, and in
        // that case no adapter is ever set.
        val array = arguments?.getSerializable("items") as? Array<DisplayHighlight>

        // The database read runs off the main thread; lifecycleScope cancels this work if the
        // fragment's lifecycle is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            val timeLineDao = PantherDb.getDatabase(requireContext()).timeLineDao
            val timeLines = timeLineDao.getAll()
            if (timeLines.isNotEmpty()) {
                timeLine = timeLines[0]
            }

            // Toolbar and RecyclerView must be touched on the main thread, and only after timeLine
            // is settled so the adapter gets the loaded value.
            withContext(Dispatchers.Main) {
                viewBinding.toolbar.title = title
                array?.let { showHighlights(it.toList()) }
            }
        }
    }

    private fun showHighlights(changeList: List<DisplayHighlight>?) {
        // The !! throws on a null list; the only caller passes a non-null list built from the
        // arguments array.
        val sectionAdapter = NewsSectionAdapter(this, changeList!!, 1, timeLine)
        viewBinding.rvChildAll.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = sectionAdapter
        }

    }


    override fun onItemClick(item: DisplayHighlight) {

        // If the fragment is detached, activity is null and the tap is dropped.
        activity?.let { activity ->
            if (item.articleId == null && item.type != "pdf") {
                // Neither an article nor a PDF → handle it as a news item
                val isVideo = item.contentType == "video"
                // isVideo is true only for an exact "video" contentType, e.g. "Video" gives false.
                HighlightClickHelper.handleNewsItemFromHighlight(item, requireActivity(), isVideo)
            } else {
                // It is an article or PDF → delegate to the highlight click handler
                HighlightClickHelper.onHighlightClick(item, activity, timeLine)
            }
        }
    }


}
