/*
 * Spaces RecyclerView items through item offsets: during layout the list asks getItemOffsets for
 * each child's Rect, and applyDecorationOnce adds an instance at most once per list.
 */
package com.talvafen.commons.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space px between the rows of a list; with includeHorizontal the items also get half of it
 * on each side, for lists that wrap into rows.
 */
class VerticalSpaceItemDecoration(
    private val space: Int,
    private val includeHorizontal: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        // Only items before the last get the bottom gap, so nothing trails the list. With 5 items
        // lastPosition is 4: positions 0 to 3 get space, and 4 gets 0. A child at NO_POSITION also
        // gets 0.
        outRect.bottom = if (position != RecyclerView.NO_POSITION && position < lastPosition) space else 0
        if (includeHorizontal) {
            // Integer halving: a space of 9 gives 4 on each side.
            outRect.left = space / 2
            outRect.right = space / 2
        }
    }

    /**
     * Adds this decoration unless the list already has a VerticalSpaceItemDecoration, so repeated
     * setup calls don't stack the spacing.
     */
    fun applyDecorationOnce(recyclerView: RecyclerView) {
        for (index in 0 until recyclerView.itemDecorationCount) {
            // The match is by type alone, so an existing instance with another space value also
            // blocks this one.
            if (recyclerView.getItemDecorationAt(index) is VerticalSpaceItemDecoration) return
        }
        recyclerView.addItemDecoration(this)
    }
}
