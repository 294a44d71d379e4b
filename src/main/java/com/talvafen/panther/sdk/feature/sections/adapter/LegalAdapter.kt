/*
 * Lists legal menu entries as simple text cells. RecyclerView binds each DisplayHighlight in
 * legalMenus into a LegalHolder, which shows its title, and a tap hands the entry at the holder's
 * current position to highlightClickListener.
 */
package com.talvafen.panther.sdk.feature.sections.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.panther.sdk.databinding.ItemLegalBinding
import com.talvafen.panther.sdk.feature.sections.OnSectionItemClickListener

import java.util.ArrayList

class LegalAdapter(
    val highlightClickListener: OnSectionItemClickListener,
    val isDeviceConnected: Boolean,
) :
    RecyclerView.Adapter<LegalAdapter.LegalHolder>() {

    /**
     * The backing list for count and binding; nothing here calls notify, so whoever changes it
     * must.
     */
    var legalMenus: ArrayList<DisplayHighlight> = ArrayList()


    override fun getItemCount(): Int = legalMenus.size

    override fun onBindViewHolder(holder: LegalHolder, position: Int) {
        holder.setData(legalMenus[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegalHolder {
        return LegalHolder(
            ItemLegalBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    inner class LegalHolder(private val binding: ItemLegalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // The position is read at click time, and NO_POSITION, for a row being removed, is
                // ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    highlightClickListener.onItemClick(legalMenus[position])
                }
            }
        }

        fun setData(highlight: DisplayHighlight) {

            binding.cellLegalView.apply {
                // A null title becomes an empty string, which clears any text left over from the
                // holder's previous row.
                setText(highlight.title ?: "")

           }

        }


    }
    /**
     * Declares one callback taking the tapped highlight; the adapter reports its clicks through
     * highlightClickListener instead.
     */
    interface OnLegalItemClickListener{
        fun onLegalClick(highlight : DisplayHighlight)
    }
}
