/*
 * Shows track covers in a RecyclerView and reports a tap as the tapped track's article id. When
 * circular is true, positions are mapped into songs with a modulo, so the list seems endless;
 * binding and clicks must use the same mapping so a tap matches its cover.
 */
package com.talvafen.panther.sdk.feature.player.fullscreen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.panther.sdk.databinding.ItemFullScreenPlayerTrackBinding
import com.bumptech.glide.Glide

class TracksFullScreenPlayerAdapter(
    val context: Context,
    var songs: MutableList<TrackListItem>,
    var onItemClicked: ((prodId: Int) -> Unit)
) :
    RecyclerView.Adapter<TracksFullScreenPlayerAdapter.ViewHolder>() {

    /**
     * Read on every count, bind and click; switching it changes which list index a position maps
     * to.
     */
    var circular = true

    override fun getItemCount(): Int {
        // Int.MAX_VALUE is reported even for an empty list; binding then does nothing.
        return if (circular) Int.MAX_VALUE else songs.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This guard keeps the modulo below from dividing by zero.
        if (songs.size > 0) {
            // Wraps the adapter position, e.g. 5 songs and position 12 give index 2.
            val count = position % songs.size
            val song = songs[if (circular) count else position]

            Glide.with(context).load(song.cover_image_url).shimmerPlaceHolder(
                context
            ).into(holder.binding.trackCoverImg)
            holder.binding.trackCoverImg.contentDescription = song.title
            // The tag holds the raw adapter position, not the wrapped list index.
            holder.binding.trackCoverImg.tag = position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFullScreenPlayerTrackBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemFullScreenPlayerTrackBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view ->
                onItemClick(this, view)
            }
        }
    }

    private fun onItemClick(viewHolder: TracksFullScreenPlayerAdapter.ViewHolder, view: View) {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || songs.isEmpty()) return

        // In circular mode adapter positions run past the list, so wrap them like onBindViewHolder does
        val track = songs[if (circular) position % songs.size else position]
        // A track with a null article fires no callback.
        track.article?.let(onItemClicked)
    }
}
