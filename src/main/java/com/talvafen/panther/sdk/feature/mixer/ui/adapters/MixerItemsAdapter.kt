/*
 * Shows mixes as rows with a cover and a name, and keeps a progress indicator up until the cover
 * finishes loading. Each bind first puts the row into its loading state. A Glide request listener
 * then changes that state when the bitmap arrives or the load fails. The cover is loaded with
 * DiskCacheStrategy.DATA, which keeps the fetched source data on disk rather than the transformed
 * result. A tap sends the mix id to the callback.
 */
package com.talvafen.panther.sdk.feature.mixer.ui.adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.commons.extensions.visible
import com.talvafen.panther.sdk.databinding.ItemMixerBinding
import com.talvafen.panther.sdk.extensions.invisible
import com.talvafen.panther.sdk.feature.mixer.model.MixItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import androidx.recyclerview.widget.RecyclerView

class MixerItemsAdapter(val context: Context,
                        var items: List<MixItem>,
                        private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<MixerItemsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemMixerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = items[position]
        // The loading state is reset on every bind because a recycled holder may still show the
        // previous row's cover. The listener below reverses this step.
        holder.binding.coverHolder.invisible()
        holder.binding.progressDownload.visible()

        Glide.with(context)
            .asBitmap()
            .load(item.coverImage)
            .shimmerPlaceHolder(context)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .listener(
                object : RequestListener<Bitmap?> {
                    // On failure only the progress indicator is hidden, and the cover holder stays
                    // invisible. Returning false lets Glide carry on with its normal failure
                    // handling on the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.binding.progressDownload.invisible()
                        return false
                    }

                    // Returning false lets Glide still put the bitmap into mixerCover. This
                    // listener only switches the progress indicator off and makes the cover holder
                    // visible.
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.binding.progressDownload.invisible()
                        holder.binding.coverHolder.visible()
                        return false
                    }
                }
            )
            .into(holder.binding.mixerCover)

        holder.binding.mixerName.text = item.name
        // The lambda captures the id when the row is bound, so a tap reports that mix's id and not
        // a position.
        holder.binding.root.setSafeOnClickListener { onClick(item.id) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMixerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

}
