/*
 * Swipe callback for a RecyclerView that enables only left swipes and refuses drags; a completed
 * swipe passes the item's adapter position to the listener. While an item moves, onChildDraw
 * paints a coloured strip and a right-aligned label, then lets the default drawing translate the
 * item.
 */
package com.talvafen.commons.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.R
import com.talvafen.commons.listeners.OnItemTouchSwipeListener

class BALItemTouchCallback(
    private val context: Context,
    private val listener: OnItemTouchSwipeListener,
    @ColorInt
    backgroundColor: Int = ContextCompat.getColor(context, R.color.balAccent),
    private val text: String = "") : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private var background: ColorDrawable? = null
    private val textPaint: TextPaint = TextPaint()

    init {
        background = ColorDrawable(backgroundColor)
        with(textPaint) {
            isAntiAlias = true
            color = Color.WHITE
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = BALDensityUtils.dpToPx(15).toFloat()
        }
    }

    override fun onMove(recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onLeftSwiped(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {

        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top

        // The strip spans from 20px left of the item's moving edge to its right edge; right 1080
        // and dX -300 give left 760.
        if (dX < 0) {
            background?.setBounds(
                itemView.right + dX.toInt() - 20, itemView.top, itemView.right, itemView.bottom)
            background?.draw(c)
        }

        // The label is drawn on every frame, even when dX is 0. ItemTouchHelper paints beneath the
        // item views, so the label shows only where the item has slid away.
        val textWidth = textPaint.measureText(text)
        // A zero right padding falls back to 15dp, keeping the label off the edge.
        val rightPadding = viewHolder.itemView.paddingRight.takeIf {
            it > 0
        } ?: BALDensityUtils.dpToPx(15)

        val textX = itemView.right - rightPadding - textWidth
        // The baseline sits at the item's vertical middle, so the text appears just above centre.
        val textY= itemHeight / 2f + itemView.top

        c.drawText(text, textX, textY, textPaint)
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
