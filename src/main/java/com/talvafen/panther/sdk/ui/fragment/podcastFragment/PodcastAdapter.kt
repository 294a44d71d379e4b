/*
 * Turns an album's episode list into RecyclerView rows, with an optional album header row and an
 * optional sections row. Both extra rows are blank TrackListItem placeholders that init inserts
 * into tracks, and getItemViewType finds them again by the same rules. onCreateViewHolder inflates
 * the binding for each row kind, and onBindViewHolder hands each holder its data. Episode rows
 * pass taps to OnTrackItemClickListener and pick pause or play by comparing ids with
 * BALPodcastManager's current episode. tracks is changed in place, so the caller's list also gains
 * the placeholders.
 */
package com.talvafen.panther.sdk.ui.fragment.podcastFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.commons.utils.BALPodcastManager
import com.talvafen.commons.utils.BlurUtils
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.ItemPodcastBinding
import com.talvafen.panther.sdk.databinding.ItemPodcastFooterBinding
import com.talvafen.panther.sdk.databinding.ItemPodcastHeaderBinding
import com.talvafen.panther.sdk.feature.offline.OfflineUtils

/**
 * Episodes of a podcast (or DJ mix) album. [tracks] holds the rows: when [showPodcastHeader] is
 * true an empty placeholder item at index 0 stands for the album header, and when
 * [showSectionsFooter] is true another one stands for the album's sections (at index 1 with
 * BALPlayer.showSectionsPodcastOnTop, else last). The placeholders are added here at construction.
 */
open class PodcastAdapter(
    val requireActivity: FragmentActivity,
    var tracks: ArrayList<TrackListItem>,
    val isPlayViewEnabled: Boolean,
    val trackClickListener: OnTrackItemClickListener,
    val album: Album? = null,
    val sections: List<Section> = emptyList(),
    val timeLine: TimeLine? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnTrackItemClickListener {
        /** Play the episode from its saved position. */
        fun onTrackItemClick(track: TrackListItem)

        /** Toggle play and pause of the episode that is loaded in the player. */
        fun onPausePlay(track: TrackListItem)

        /** Open the episode's detail screen. */
        fun onTrackDetailsClick(track: TrackListItem)
    }

    companion object {
        const val HEADER = 0
        const val ITEM = 1
        const val FOOTER = 2
    }

    /**
     * The header goes in first so that index 1 for the sections row lands right after it. Example
     * with an album, sections and episodes e1..e3 placed on top: [header, sections, e1, e2, e3];
     * placed below: [header, e1, e2, e3, sections].
     */
    init {
        if (showPodcastHeader()) {
            tracks.add(0, TrackListItem())
        }
        if (showSectionsFooter()) {
            tracks.add(if (BALPlayer.showSectionsPodcastOnTop) 1 else tracks.size, TrackListItem())
        }
    }

    /**
     * Overrides must return the same value for the adapter's whole life, because init placed the
     * placeholders using the value it had at construction.
     */
    open fun showPodcastHeader(): Boolean = album != null

    open fun showSectionsFooter(): Boolean = sections.isNotEmpty() && timeLine != null

    /**
     * Rebinds every row but never inserts placeholders again, so a list later assigned to tracks
     * must already contain them.
     */
    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    /**
     * Must match where init put the placeholder: index 1, or the last index. For example, 5 rows
     * gives 4.
     */
    private fun footerPosition(): Int =
        if (BALPlayer.showSectionsPodcastOnTop) 1 else tracks.size - 1

    override fun getItemCount(): Int = tracks.size

    /**
     * The header check runs first. Without a header and with sections on top, position 0 is an
     * episode and position 1 is the sections row.
     */
    override fun getItemViewType(position: Int): Int = when {
        showPodcastHeader() && position == 0 -> HEADER
        showSectionsFooter() && position == footerPosition() -> FOOTER
        else -> ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            HEADER -> HeaderHolder(ItemPodcastHeaderBinding.inflate(inflater, parent, false))
            FOOTER -> FooterHolder(ItemPodcastFooterBinding.inflate(inflater, parent, false))
            else -> EpisodeHolder(ItemPodcastBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Placeholders never reach EpisodeHolder, because their positions map to HEADER or FOOTER.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderHolder -> holder.bind()
            is FooterHolder -> holder.bind()
            is EpisodeHolder -> holder.bind(tracks[position])
        }
    }

    inner class HeaderHolder(private val binding: ItemPodcastHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Without an album the header keeps whatever the layout or a recycled bind last
            // showed.
            val album = album ?: return
            binding.toolbar.setOnBackBtnClickListener {
                requireActivity.onBackPressedDispatcher.onBackPressed()
            }
            // Uses name_display, or name when name_display is empty.
            binding.titleTV.text = album.name_display.ifEmpty { album.name }
            binding.subTitleTV.text = album.subtitle
            binding.subTitleTV.visibility = if (album.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.genreTV.text = album.subtitle2
            binding.genreTV.visibility = if (album.subtitle2.isEmpty()) View.GONE else View.VISIBLE
            BlurUtils.loadSongCover(
                album.cover_image_url,
                itemView.context,
                null,
                imageView = binding.podcastImage,
                blurView = binding.imgBlur,
                renderScript = null
            )
            binding.sponsorContainer.setupSponsor(album.promoted_logo, album.promoted_link, album.promotedTitle, album)
        }
    }

    inner class FooterHolder(private val binding: ItemPodcastFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val timeLine = timeLine ?: return
            // The play-view flag is passed to the sections view as its device-connected state.
            binding.sectionsContainer.setup(requireActivity, sections, timeLine, isDeviceConnected = isPlayViewEnabled)
        }
    }

    inner class EpisodeHolder(private val binding: ItemPodcastBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(track: TrackListItem) {
            val context = itemView.context
            binding.titleTV.text = track.title
            // Keeps at most the first ten characters of release_date. A shorter value passes
            // through unchanged, and null hides the view.
            val date = track.release_date?.take(10)
            binding.headerTV.text = date
            binding.headerTV.visibility = if (date.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Durations are in milliseconds; shown in whole minutes.
            binding.subTitleTV.text = "${track.duration / 60000} min"
            // Falls back to the album cover when the episode has none.
            Glide.with(context).load(track.cover_image_url ?: album?.cover_image_url)
                .shimmerPlaceHolder(context).into(binding.coverImage)

            val stored = isStoredOffline(track)
            if (stored) binding.downloadProgressView.showDownloaded() else binding.downloadProgressView.showNotDownloaded()

            binding.progressRadio.visibility = View.GONE
            // Play controls appear when playback is enabled or the episode is stored offline.
            binding.playPauseContainer.visibility = if (isPlayViewEnabled || stored) View.VISIBLE else View.GONE
            // The icon follows the item's own isPlaying flag, so callers must update that flag and
            // rebind.
            binding.podcastPlay.setImageResource(if (track.isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
            binding.playPauseContainer.setOnClickListener {
                // The episode already loaded in the player is toggled; any other one starts.
                if (track.id != null && track.id == BALPodcastManager.getInstance().currentPlayingEpisode) {
                    trackClickListener.onPausePlay(track)
                } else {
                    trackClickListener.onTrackItemClick(track)
                }
            }
            // A tap anywhere else on the row opens the episode's details instead of playing it.
            binding.root.setOnClickListener { trackClickListener.onTrackDetailsClick(track) }
        }

        private fun isStoredOffline(track: TrackListItem): Boolean {
            // The album id comes from the adapter's album, or from the track when the adapter has
            // none. The episode counts as stored when that offline album lists a song with the
            // same id.
            val albumId = album?.id ?: track.albumId
            return OfflineUtils.getOfflineAlbum(itemView.context, albumId)?.songs.orEmpty()
                .any { it.id == track.id }
        }
    }
}
