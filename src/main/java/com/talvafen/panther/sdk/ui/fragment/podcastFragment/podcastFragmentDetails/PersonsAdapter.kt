/*
 * Shows a list of DisplayHighlight items as person cards in a RecyclerView. For each card it loads
 * the image with Glide and sets up the title, the category and date, the offline badge, the
 * sponsor tag and the lock views. When isDeviceConnected is false, each item is checked against
 * BALExoDownloadManager to decide whether it is shown as offline. A tap posts a CarouselStateEvent
 * with sectionId and the position to the default EventBus, then passes the highlight to
 * highlightClickListener. socialMenus is the backing list, and nothing here calls the adapter's
 * notify methods after it changes.
 */
package com.talvafen.panther.sdk.ui.fragment.podcastFragment.podcastFragmentDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.extensions.enableElement
import com.talvafen.commons.extensions.offlineElement
import com.talvafen.commons.extensions.shimmerCoverImage
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.panther.sdk.commons.events.CarouselStateEvent
import com.talvafen.panther.sdk.databinding.ItemPersonBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.sections.DisplayHighlightUtils
import com.talvafen.panther.sdk.feature.sections.OnSectionItemClickListener
import com.talvafen.panther.sdk.feature.sections.SponsorTagUtils
import com.talvafen.panther.sdk.feature.sections.adapter.BaseSectionViewHolder
import com.talvafen.panther.sdk.managers.downloader.BALExoDownloadManager
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus

class PersonsAdapter(
    val highlightClickListener: OnSectionItemClickListener,
    val isDeviceConnected: Boolean,
    val sectionId: String = "", val timeLine: TimeLine?
) :
    RecyclerView.Adapter<PersonsAdapter.SocialHolder>() {
    /**
     * Read once when the adapter is built, with "" as the default, so later changes to the
     * preference are not seen by this instance.
     */
    val userType: String? = BALSharedPreferencesManager.getString("user_type", "")
    /**
     * getItemCount and binding index straight into this list, so any change to it must be followed
     * by a notify call on the adapter.
     */
    var socialMenus: ArrayList<DisplayHighlight> = ArrayList()

    override fun getItemCount(): Int {
        return socialMenus.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialHolder {
        val binding =
            ItemPersonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SocialHolder(binding)
    }

    override fun onBindViewHolder(holder: SocialHolder, position: Int) {
        holder.setData(socialMenus[position])
    }


    inner class SocialHolder(private val binding: ItemPersonBinding) :
        BaseSectionViewHolder(binding.root) {

        /**
         * The listener is set once per holder and reads the position at click time, so a recycled
         * holder still reports its current item.
         */
        init {
            binding.root.setOnClickListener {

                // NO_POSITION means the item is gone or a layout is pending; returning here keeps
                // -1 from being used as an index into socialMenus.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                EventBus.getDefault().post(CarouselStateEvent(sectionId, bindingAdapterPosition))

                highlightClickListener.onItemClick(
                    socialMenus[adapterPosition],
                )
            }
        }

        fun setData(highlight: DisplayHighlight) {
            // A connected device always enables the card. When offline, the card is enabled only
            // if the album with highlight.id is stored; otherwise it gets the offline styling.
            if (!isDeviceConnected) {
                if (!isAlbumStored(itemView.context, highlight.id)) {
                    itemView.offlineElement()
                } else {
                    itemView.enableElement()
                }
            } else {
                itemView.enableElement()
            }
            // The og image is used whenever it is not null; imageUrl is used only as the fallback.
            Glide.with(itemView.context)
                .load(highlight.ogImageUrl ?: highlight.imageUrl)
                .shimmerCoverImage(itemView.context)
                .into(binding.image)
            // Both branches set the visibility because holders are recycled, and a null or empty
            // title must hide a view that an earlier item showed.
            if (highlight.title?.isNotEmpty() == true) {
                binding.txtTitleMain.text = highlight.title
                binding.txtTitleMain.visible()
            } else {
                binding.txtTitleMain.gone()
            }
            // For playable items, the playlist at indexInParentList in timeLine.playlists supplies
            // the id for the offline badge. When timeLine is null, nothing in this branch runs.
            if (highlight.isPlayable) {

                if (timeLine != null) {
                    val playlist = timeLine.playlists[highlight.indexInParentList]

                    // Convert to Album
                    Album.convertFromPlaylist(playlist)

                    // Setup offline badge
                    setupOfflineBadge(
                        itemView.context,
                        playlist.id,
                        binding.offlineBadge,
                    )
                }
            } else {
                // Non-playable items show their genre and published date in txtArtistMain.
                DisplayHighlightUtils.showCategoryAndDate(
                    highlight.genre,
                    highlight.publishedDate,
                    binding.txtArtistMain,
                    itemView.context,
                )
            }
            // Check if section item should show the sponsor tag
            val showSponsorTag = UserTypeUtils.isItemUnlocked(
                userType,
                highlight.accessLevel
            ) && highlight.isSponsored == true

            // Setup and manage the sponsor tag visibility and position
            SponsorTagUtils.setupSponsorTagWithMarginCondition(
                binding.tvMarkerAds,
                10,
                userType == "premium_users",
                showSponsorTag
            )

            // The sponsor call above gets true for its margin flag only when userType is exactly
            // premium_users. Its tag flag is true only when the item is unlocked for userType and
            // isSponsored is true, with null counting as false. setupLock then gets the lock
            // views, the access level, the root view and a payload built from timeLine and the
            // highlight.
            setupLock(
                binding.lockViewRegister,
                binding.premiumLockImageView,
                binding.premiumUnlockImageView,
                highlight.accessLevel,
                binding.root,
                UserTypeUtils.generatePayloadBasedOnType(timeLine, highlight)
            )

        }


        /**
         * Looks up the download manager instance on each call, which happens on every bind while
         * the device is offline.
         */
        private fun isAlbumStored(context: Context, id: Int): Boolean {
            return BALExoDownloadManager.instance(
                context
            ).hasAlbumStored(id)
        }
    }

}
