/*
 * Gives every item the same total horizontal offset and shifts how that offset splits between left
 * and right from column to column.
 */
package com.talvafen.commons.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spaces a grid of spanCount columns so every column gets the same width: gap px between columns
 * and rows, gap / edgeDivider px at the left and right edges and above the first row (edgeDivider
 * 1 gives equal gaps everywhere, 2 half a gap at the edges).
 */
class EqualGapItemDecoration(
    private val spanCount: Int,
    private val gap: Int,
    private val edgeDivider: Int = 1
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = when (val params = view.layoutParams) {
            is StaggeredGridLayoutManager.LayoutParams -> params.spanIndex
            is GridLayoutManager.LayoutParams -> params.spanIndex
            else -> position % spanCount
        }
        // coerceAtLeast keeps a divider of 0 or below from causing a division by zero.
        val edge = gap / edgeDivider.coerceAtLeast(1)
        // Horizontal space per item, the same for every column.
        val perItem = (2 * edge + (spanCount - 1) * gap) / spanCount
        // Example: 3 columns, gap 12, divider 1 give edge 12 and perItem 16, so the columns get
        // left/right 12/4, 8/8 and 4/12, with 4 + 8 = 12 between neighbours.
        outRect.left = edge + column * (gap - perItem)
        outRect.right = perItem - outRect.left
        // Assumes that positions below spanCount make up the first row.
        outRect.top = if (position < spanCount) edge else 0
        outRect.bottom = gap
    }
}
