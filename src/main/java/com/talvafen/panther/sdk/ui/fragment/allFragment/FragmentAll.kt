/*
 * Shows the highlights passed in as "items" in a two-column staggered grid, with the toolbar title
 * also taken from the arguments. configureView loads the first TimeLine row from PantherDb on an
 * IO coroutine, then switches to Main to set the title and build the adapter. That timeLine is
 * shared with the adapter and with the click handler.
 */
package com.talvafen.panther.sdk.ui.fragment.allFragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.utils.EqualGapItemDecoration
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentAllBinding
import com.talvafen.panther.sdk.feature.sections.OnSectionItemClickListener
import com.talvafen.panther.sdk.feature.sections.adapter.TwoColumnsAdapter
import com.talvafen.panther.sdk.helpers.HighlightClickHelper
import com.rd.utils.DensityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentAll: BALBaseFragment(), OnSectionItemClickListener {
    /**
     * Assigned in binding() and read afterwards in configureView and showItems.
     */
    lateinit var binding: FragmentAllBinding
    private var timeLine: TimeLine? = null
    private var sectionId = ""
    private var title: String = ""
    override fun binding(): ViewBinding {
        binding = FragmentAllBinding.inflate(layoutInflater,containerGroup,false)
        return binding
    }

    override fun backBtnEnabled(): Boolean = true

    override fun configureView() {
        super.configureView()
        // Arguments may be null; then sectionId and title stay empty, items is null, and the grid
        // stays empty.
        arguments.let {
            sectionId = it?.getString("sectionId").orEmpty()
            title = it?.getString("title").orEmpty()
            // The safe cast gives null when the value is missing or has another type, and
            // showItems then returns early.
            val items = it?.getSerializable("items") as? Array<DisplayHighlight>
            lifecycleScope.launch(Dispatchers.IO) {
                val db = PantherDb.getDatabase(requireContext())
                val timeLineDao = db.timeLineDao
                val list = timeLineDao.getAll()
                // Only the first row is used; an empty table leaves timeLine null.
                timeLine = list.firstOrNull()
                // The views are touched only after switching back to the main thread.
                withContext(Dispatchers.Main){
                    binding.toolbar.title = title
                    showItems(items, isDeviceConnected())
                }
            }
        }

    }

    private fun showItems(highlights: Array<DisplayHighlight>?,isOnline: Boolean) {
        if (highlights == null) return
        // A new adapter is built on each call, using the connectivity state at that moment.
        val adapter = TwoColumnsAdapter(this,requireContext(), timeLine = timeLine, isConnected = isOnline)
        adapter.items = ArrayList(highlights.toList())
        binding.rvChildAll.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Without this check, repeated calls would stack decorations and multiply the gaps.
        if(binding.rvChildAll.itemDecorationCount == 0) {
            val spanCount = 2
            // A 16 dp gap is converted to pixels for the current screen density.
            val spacingInPixels = DensityUtils.dpToPx(16)
            binding.rvChildAll.addItemDecoration(EqualGapItemDecoration(spanCount, spacingInPixels))
        }
        binding.rvChildAll.adapter = adapter
    }

    /**
     * Clicks are handed on together with the loaded timeLine, which can be null.
     */
    override fun onItemClick(item: DisplayHighlight) {
        activity?.let {
            HighlightClickHelper.onHighlightClick(item, it, timeLine)
        }
    }
}
