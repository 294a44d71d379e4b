/*
 * onCreateViewHolder pads each chip, and onBindViewHolder styles it from isActive and gives it its
 * click. selectFilter rewrites isActive across the whole list and redraws. The HomeFilter objects
 * are shared with BaseContentFragment, which also calls selectFilter to restore a choice. So the
 * fragment reads the selection straight from those objects.
 */
package com.talvafen.panther.sdk.ui.fragment.customfragment

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.ItemHomeFilterBinding
import com.talvafen.panther.sdk.feature.home.model.HomeFilter

/**
 * Filter chips of a content tab. Selecting a chip flips isActive on the given HomeFilter objects
 * (the list is not copied), redraws and passes the chip to onFilterSelected; tapping the chip that
 * is already active does nothing.
 */
class ContentFilterAdapter(
    private val filters: List<HomeFilter>,
    private val onFilterSelected: (HomeFilter) -> Unit
) : RecyclerView.Adapter<ContentFilterAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemHomeFilterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * Padding is given in dp and converted to pixels. At density 2.0 a chip gets 24 px left
         * and right and 16 px top and bottom, with toInt dropping any fraction.
         */
        val density = parent.resources.displayMetrics.density
        val horizontal = (CHIP_PADDING_HORIZONTAL_DP * density).toInt()
        val vertical = (CHIP_PADDING_VERTICAL_DP * density).toInt()
        binding.tvItem.setPadding(horizontal, vertical, horizontal, vertical)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = filters.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val filter = filters[position]
        val context = holder.itemView.context
        holder.binding.tvItem.text = filter.name
        // Both branches set colour and weight, so a recycled chip never keeps an earlier row's
        // selected style.
        if (filter.isActive) {
            holder.binding.tvItem.setTextColor(ContextCompat.getColor(context, R.color.balAccent))
            holder.binding.tvItem.setTypeface(null, Typeface.BOLD)
        } else {
            holder.binding.tvItem.setTextColor(ContextCompat.getColor(context, R.color.balTextMutedColor))
            holder.binding.tvItem.setTypeface(null, Typeface.NORMAL)
        }
        // The click reads isActive at tap time, not at bind time, so a chip that has become active
        // since binding ignores taps.
        holder.itemView.setOnClickListener {
            if (!filter.isActive) {
                // Selection is updated before the callback, so the listener already sees the
                // tapped chip as active.
                selectFilter(filter.screenId)
                onFilterSelected(filter)
            }
        }
    }

    /**
     * Marks the chip with screenId as the only active one; an unknown id clears them all.
     */
    fun selectFilter(screenId: Int) {
        filters.forEach { it.isActive = it.screenId == screenId }
        // Any row may change style, so all rows are redrawn.
        notifyDataSetChanged()
    }

    companion object {
        private const val CHIP_PADDING_HORIZONTAL_DP = 12
        private const val CHIP_PADDING_VERTICAL_DP = 8
    }
}
