/*
 * Shows the playlists already in a mix from a mutable in-memory list. Each row has a cover, name,
 * optional subtitle, tags and a frequency button. Tapping the frequency button reports the item id
 * and the chosen mode's ordinal to onClick, but does not itself store that value. Callers write it
 * into the list with updateFrequency, or redraw the stored value with resetPreviousFrequency.
 * removeAt and getPlaylistId work by position for row removal. The first time row 0 is bound, a
 * slide hint plays once and a shared-preferences flag is saved so it never shows again.
 */
package com.talvafen.panther.sdk.feature.mixer.ui.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.extensions.memoryTreatment
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.databinding.ItemPlaylistInMixBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem
import com.bumptech.glide.Glide

/**
 * items is a public var; replacing it does not notify the adapter, so the caller must.
 */
class PlaylistInMixItemsAdapter(
    val context: Context,
    var items: ArrayList<PlaylistMixItem>,
    private val onClick: (id: Int, frequency: Int) -> Unit
) :
    RecyclerView.Adapter<PlaylistInMixItemsAdapter.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Inside apply, coverImage, name, id and frequency resolve to this item's properties.
        items[position].apply {
            Glide.with(context)
                .asBitmap()
                .load(coverImage)
                .shimmerPlaceHolder(context)
                .memoryTreatment()
                .into(holder.binding.coverImage)

            holder.binding.playlistName.text = name

            if (!subtitle.isNullOrEmpty()) {
                holder.binding.playlistSubtitle.visible()
                holder.binding.playlistSubtitle.text = subtitle
            } else holder.binding.playlistSubtitle.gone()


            val tagsString = TextUtils.join(", ", tags.map { tag -> tag.name })
            if (tagsString.isNotEmpty()) {
                holder.binding.playlistTags.visible()
                holder.binding.playlistTags.text = tagsString
            } else holder.binding.playlistTags.gone()

            // The button starts from the stored frequency, so after a rebind it shows only what
            // updateFrequency last wrote.
            holder.binding.frequencyButton.setMode(frequency)
            // Reinstalled on each bind so the listener captures the current row's id; the int sent
            // depends on the mode enum's declaration order.
            holder.binding.frequencyButton.initClickListener { mode ->
                onClick(id, mode.ordinal)
            }

            //in case of first time set item swipe tutorial visibility
            if (position == 0) handleSwipeTutorial(holder)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val viewBinding = ItemPlaylistInMixBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(
            viewBinding
        )
    }

    inner class ViewHolder(
        val binding: ItemPlaylistInMixBinding
    ) :
        RecyclerView.ViewHolder(binding.root)

    fun getPlaylistId(position: Int) = items[position].id

    /**
     * Removing index 1 of 4 leaves 3 items; the range change then asks rows from index 1 on to
     * rebind, so their positions are refreshed.
     */
    fun removeAt(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, items.size)
    }

    fun resetPreviousFrequency(id:Int) {
        // Rebinding redraws the button from the stored frequency, discarding a tapped mode that
        // was not saved with updateFrequency.
        val itemIndex = items.indexOfFirst { item -> item.id == id }
        notifyItemChanged(itemIndex)
    }

    fun notifyPlaylistItemChanged(position: Int) {
        notifyItemChanged(position)
    }

    fun updateFrequency(id: Int, frequency: Int) {
        // Changes only the data and issues no notify; an unknown id is ignored.
        items.find { item -> item.id == id }?.frequency = frequency
    }

    /**
     * The flag is saved as soon as the slide starts, so the hint shows at most once even if the
     * row is recycled mid-animation.
     */
    private fun handleSwipeTutorial(holder: ViewHolder) {
        if (!BALSharedPreferencesManager.getBoolean(
                "swipe_to_delete_tutorial_showed",
                false
            )
        ) {
            // Shifts the row 200 pixels left over one second; when that ends, onAnimationEnd
            // slides it back to its place over another second.
            val slideRightAnimation = TranslateAnimation(0f, -200f, 0f, 0f).apply {
                duration = 1000
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        //hide swipe tutorial
                        TranslateAnimation(-200f, 0f, 0f, 0f).apply {
                            duration = 1000
                        }.also { slideLeftAnimation ->
                            holder.binding.itemRoot.startAnimation(slideLeftAnimation)
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
            holder.binding.itemRoot.startAnimation(slideRightAnimation)
            BALSharedPreferencesManager.instance.saveBoolean(
                "swipe_to_delete_tutorial_showed", true
            )
        }
    }

}
