/*
 * Shows DisplaySocial entries as image-only rows, setting each row's image from the entry's
 * imageRes. A tap is reported to OnSocialItemClickListener with the entry at that row's current
 * position.
 */
package com.talvafen.panther.sdk.feature.sections.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.DisplaySocial
import com.talvafen.panther.sdk.databinding.ItemSocialBinding

class SocialAdapter(
    val highlightClickListener: OnSocialItemClickListener,
    val isDeviceConnected: Boolean
) : RecyclerView.Adapter<SocialAdapter.SocialHolder>() {

    /**
     * Receives the tapped entry itself rather than its position.
     */
    interface OnSocialItemClickListener {
        fun onSocialClick(item: DisplaySocial)
    }

    /**
     * The adapter never calls notify after a change, so code that edits this list must do it.
     */
    var socialMenus: ArrayList<DisplaySocial> = arrayListOf()

    override fun getItemCount(): Int {
        return socialMenus.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialHolder {
        return SocialHolder(
            ItemSocialBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SocialHolder, position: Int) =
        holder.setData(socialMenus[position])

    inner class SocialHolder(private val binding: ItemSocialBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // Unbound or removed holders report NO_POSITION, which is not a valid index into
                // socialMenus.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                highlightClickListener.onSocialClick(socialMenus[adapterPosition])
            }
        }

        fun setData(highlight: DisplaySocial) {
            binding.image.setImageResource(highlight.imageRes)
        }
    }
}
