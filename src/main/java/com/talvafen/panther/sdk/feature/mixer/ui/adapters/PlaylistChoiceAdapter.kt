/*
 * Lists paged playlists as selectable rows, each showing a cover, name, optional subtitle, joined
 * tags and a check box. Tapping a row toggles its id in selectedMap. Once four entries are held,
 * only deselection goes through. After every accepted tap, onClick gets the selection size plus
 * the count of editSelectedIds. Callers seed the selection with createSelectedMap and read it back
 * with getSelectedItems. DiffUtilCallBack treats rows with equal ids as the same playlist.
 */
package com.talvafen.panther.sdk.feature.mixer.ui.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.extensions.memoryTreatment
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.panther.sdk.databinding.ItemAddPlaylistToNewMixBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem
import com.bumptech.glide.Glide

class PlaylistChoiceAdapter(val context: Context, private val onClick: (index: Int) -> Unit) :
    PagingDataAdapter<PlaylistMixItem, PlaylistChoiceAdapter.ViewHolder>(
        DiffUtilCallBack
    ) {

    /**
     * Keyed by playlist id, so selecting the same id twice overwrites rather than duplicates; it
     * outlives view recycling and is the source of each row's checked state.
     */
    private val selectedMap: HashMap<Int, PlaylistMixItem> = HashMap()
    /**
     * These ids only add to the count passed to onClick; they neither check rows nor count toward
     * the cap of four.
     */
    private val editSelectedIds: HashSet<Int> = HashSet()

    /**
     * Adds without clearing earlier ids; repeated ids collapse because the set stores each once.
     */
    fun addEditSelectedPlaylists(array: IntArray) {
        array.forEach { editSelectedIds.add(it) }
    }

    fun clearEditSelectedPlaylists() {
        editSelectedIds.clear()
    }

    /**
     * Replaces the whole selection; with duplicate ids in the list the last item wins. No notify
     * is issued, so rows already on screen keep their old check state until rebound.
     */
    fun createSelectedMap(selectedItems: ArrayList<PlaylistMixItem>) {

        selectedMap.clear()
        selectedItems.forEach { item -> selectedMap[item.id] = item }
    }

    fun getSelectedItems(): ArrayList<PlaylistMixItem> {

        // Returns a new list, so caller edits don't touch the map; order follows HashMap
        // iteration, not the order of selection.
        return ArrayList(selectedMap.values)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // getItem yields null for an unloaded placeholder, in which case the holder keeps whatever
        // it showed before.
        getItem(position)?.let { item ->

            Glide.with(context)
                .load(item.coverImage)
                .shimmerPlaceHolder(context)
                .memoryTreatment()
                .into(holder.binding.coverImageBack)

            holder.binding.playlistName.text = item.name

            if (!item.subtitle.isNullOrEmpty()) {
                holder.binding.playlistSubtitle.visible()
                holder.binding.playlistSubtitle.text = item.subtitle
            } else holder.binding.playlistSubtitle.gone()


            // For tags named Rock and Pop this gives "Rock, Pop"; an empty tag list gives "" and
            // hides the view.
            val tagsString =
                TextUtils.join(", ", item.tags.map { tag -> tag.name })
            if (tagsString.isNotEmpty()) {
                holder.binding.playlistTags.visible()
                holder.binding.playlistTags.text =
                    tagsString
            } else holder.binding.playlistTags.gone()

            // Must be reset on every bind because recycled holders carry the previous row's check
            // state.
            holder.binding.playlistSelector.isChecked = selectedMap.containsKey(item.id)

            holder.binding.root.setOnClickListener { view ->
                // At most 4 playlists can be selected; when full, only deselection is allowed
                if (selectedMap.size == 4) {
                    if (holder.binding.playlistSelector.isChecked) {
                        holder.binding.playlistSelector.isChecked = false
                        selectedMap.remove(item.id)
                        // For example, 3 left after removal plus 2 edit ids reports 5.
                        onClick(selectedMap.size + editSelectedIds.size)
                    }
                } else {
                    // Toggles the box first, then the map follows the new box state.
                    holder.binding.playlistSelector.isChecked = holder.binding.playlistSelector.isChecked.not()

                    if (holder.binding.playlistSelector.isChecked) {
                        selectedMap[item.id] = item
                    } else {
                        selectedMap.remove(item.id)
                    }

                    onClick(selectedMap.size + editSelectedIds.size)
                }
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): ViewHolder {
        val viewBinding = ItemAddPlaylistToNewMixBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(
            viewBinding
        )
    }

    object DiffUtilCallBack : DiffUtil.ItemCallback<PlaylistMixItem>() {
        override fun areItemsTheSame(
            oldItem:
            PlaylistMixItem,
            newItem:
            PlaylistMixItem
        ): Boolean {
            // Identity is the id alone, so a renamed playlist with the same id animates as an
            // update rather than a remove plus insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem:
            PlaylistMixItem,
            newItem:
            PlaylistMixItem
        ): Boolean {
            // Uses PlaylistMixItem's equals to decide whether the row needs rebinding.
            return oldItem == newItem
        }
    }

    inner class ViewHolder(
        val binding: ItemAddPlaylistToNewMixBinding
    ) :
        RecyclerView.ViewHolder(binding.root)

}
