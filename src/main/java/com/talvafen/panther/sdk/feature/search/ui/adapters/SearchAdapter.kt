/*
 * Binds paged search results into list rows. Each row shows a cover image loaded through Glide,
 * the name, an optional subtitle, a capitalised type label, and lock icons chosen from the stored
 * user type and the item's access level. PagingDataAdapter supplies the items, and
 * DiffUtilCallBack decides which rows changed. Row taps are handed back through the onClick lambda
 * given to the constructor.
 */
package com.talvafen.panther.sdk.feature.search.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.extensions.memoryTreatment
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.databinding.ItemSearchBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.search.model.SearchItem
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.bumptech.glide.Glide
import java.util.Locale

class SearchAdapter(
    val context: Context,
    private val onClick: (SearchItem) -> Unit
) :
    PagingDataAdapter<SearchItem, SearchAdapter.ViewHolder>(DiffUtilCallBack) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder position, and in that case nothing is bound, so
        // the row's views are left as they were.
        val playlist = getItem(position)
        playlist?.let {
            Glide.with(context)
                .load(it.coverImage)
                .shimmerPlaceHolder(context)
                .memoryTreatment()
                .into(
                    holder.binding.coverImageBack
                )

            holder.binding.apply {
                playlistName.text = playlist.name

                // Both branches are needed because holders are recycled: a row that once showed a
                // subtitle must be hidden again for an item that has none.
                if (!playlist.subtitle.isNullOrEmpty()) {
                    playlistSubtitle.visible()
                    playlistSubtitle.text = playlist.subtitle
                } else {
                    playlistSubtitle.gone()
                }

                // Only the first character is changed, and only if it is lowercase. For example,
                // "playlist" becomes "Playlist", while "Album" stays "Album".
                playlistType.text = StringBuilder().apply {
                    append(playlist.type.replaceFirstChar { char ->
                        if (char.isLowerCase()) char.titlecase(
                            Locale.getDefault()
                        ) else char.toString()
                    })
                }.toString()

                // The listener is set on every bind so that it captures the current item and
                // replaces the one left by the holder's previous item.
                root.setOnClickListener {
                    onClick(playlist)
                }
            }

            bindLockState(
                lockImageView = holder.binding.lockImageView,
                premiumLockImageView = holder.binding.premiumLockImageView,
                premiumUnlockImageView = holder.binding.premiumUnlockImageView,
                accessLevel = playlist.accessLevel,
                root = holder.binding.root,
                contentId = playlist.id
            )
        }
    }

    /**
     * Reads the "user_type" preference on every bind, defaulting to "" when it is absent, so a
     * changed user type shows on the next bind. That value, the access level, the three icons and
     * root go to UserTypeUtils.setupLockBehavior, which decides what is shown. A payload built
     * from a DisplayHighlight wrapping contentId is passed along with them.
     */
    fun bindLockState(
        lockImageView: View,
        premiumLockImageView: View,
        premiumUnlockImageView: View,
        accessLevel: String?,
        root: View,
        contentId: Int
    ) {
        val userType =
            BALSharedPreferencesManager.getPreference("user_type", "")

        UserTypeUtils.setupLockBehavior(
            userType ,accessLevel,lockImageView,
            premiumLockImageView,
            premiumUnlockImageView,root,
            UserTypeUtils.generatePayloadBasedOnType(null, DisplayHighlight(contentId))
        )
    }

    inner class ViewHolder(val binding: ItemSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Rows with the same id are treated as the same item. Such a row is rebound in place only when
     * the old and new items are not equal.
     */
    object DiffUtilCallBack : DiffUtil.ItemCallback<SearchItem>() {
        override fun areItemsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SearchItem, newItem: SearchItem): Boolean {
            return oldItem == newItem
        }
    }
}
