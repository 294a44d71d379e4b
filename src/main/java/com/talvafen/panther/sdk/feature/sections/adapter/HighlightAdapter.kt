/*
 * Fills a RecyclerView with one highlight card per entry of highLights: onCreateViewHolder sizes
 * the card, and onBindViewHolder passes the entry to HighLightHolder.setData, which sets title,
 * subtitle, genre or live tag, badges, lock, play button, cover and sponsor tag in that order.
 * Playable entries look up their playlist in timeLine through indexInParentList, while
 * non-playable entries hide the badges and the play button. Tapping a card posts a
 * CarouselStateEvent for sectionId and then passes the entry to highlightClickListener. The play
 * button reads the shared player service to show its state, pauses that service, or opens the
 * full-screen player.
 */
package com.talvafen.panther.sdk.feature.sections.adapter

import android.app.Activity
import android.renderscript.RenderScript
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.api.pojo.response.timeline.Article
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.types.HighlightItemTypes
import com.talvafen.commons.utils.BALDensityUtils
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.commons.utils.BALGlideUtils
import com.talvafen.commons.utils.BlurUtils
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPlaylistModel
import com.talvafen.panther.sdk.commons.events.CarouselStateEvent
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton
import com.talvafen.panther.sdk.databinding.ItemHighlightBinding
import com.talvafen.panther.sdk.databinding.ViewNewBadgeBinding
import com.talvafen.panther.sdk.databinding.ViewOfflineBadgeBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.toDp
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.player.fullscreen.BALFullScreenPlayerManager
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.feature.sections.DisplayHighlightUtils
import com.talvafen.panther.sdk.feature.sections.OnSectionItemClickListener
import com.talvafen.panther.sdk.feature.sections.SponsorTagUtils
import com.talvafen.panther.sdk.options.UserTypeUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.bridge.case_
import org.greenrobot.eventbus.EventBus

/**
 * hideTitle decides whether podcast and DJ mix entries get the blurred cover. isConnected goes to
 * the live indicator and offline handling. sectionId is only used in the carousel event posted on
 * each tap.
 */
class HighlightAdapter(
    val highlightClickListener: OnSectionItemClickListener,
    val hideTitle: Boolean = false,
    val activity: Activity,
    val timeLine: TimeLine? = null,
    val isConnected: Boolean = true,
    val sectionId: String = ""
) :
    RecyclerView.Adapter<HighlightAdapter.HighLightHolder>() {

    /**
     * Backs both getItemCount and binding. It is a plain property with no custom setter, so
     * whoever replaces it must notify the adapter.
     */
    var highLights: List<DisplayHighlight> = listOf()
    var articles = arrayListOf<Article>()
    /**
     * Read once when the adapter is built and may be null, which is why every use below goes
     * through a null check.
     */
    private val playerService = BALPlayerManager.instance.getPantherPlayerService()

    private val requestOptions: RequestOptions = RequestOptions().transform(CenterCrop())
    /**
     * Read once per adapter, so the sponsor tag and the lock state use this user type until a new
     * adapter is created.
     */
    private val userType = case_.a(BALSharedPreferencesManager, "user_type", "")

    /**
     * Null when creation throws or the class is missing at runtime; BlurUtils then receives null
     * for blurred covers.
     */
    private val renderScript: RenderScript? =
        try {
            RenderScript.create(activity)
        } catch (e: Exception) {
            null
        } catch (e: NoClassDefFoundError) {
            null
        }

    override fun getItemCount() = highLights.size

    override fun onBindViewHolder(holder: HighLightHolder, position: Int) {
        holder.setData(highLights.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighLightHolder {
        val itemBinding =
            ItemHighlightBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Each card gets a 16dp gap on its right, on top of the default margins.
        val lp = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        lp.setMargins(
            lp.leftMargin,
            lp.topMargin,
            lp.rightMargin + BALDensityUtils.dpToPx(16),
            lp.bottomMargin
        )
        // itemCount is highLights.size at the time the holder is created. With two or more cards,
        // each card takes 84% of the screen so the next one shows at the edge; on a 1080 px screen
        // that is (1080 * 0.84).toInt() = 907 px. A single card keeps MATCH_PARENT.
        if (itemCount > 1) {
            lp.width = (BALDeviceUtils.screenWidth(activity) * 0.84).toInt()
        }

        itemBinding.root.layoutParams = lp

        return HighLightHolder(itemBinding)
    }

    /**
     * Inner class, so it reads the adapter's highLights, sectionId, timeLine, userType and
     * playerService directly.
     */
    inner class HighLightHolder(val binding: ItemHighlightBinding) :
        BaseSectionViewHolder(binding.root) {
        private val newBadgeBinding = ViewNewBadgeBinding.bind(binding.newBadgeView.root)
        private val offlineBadgeBinding = ViewOfflineBadgeBinding.bind(binding.newOfflineView.root)
        private val coverImgBlurSwitcherContainer =
            binding.coverImgBlurSwitcherContainer
        private val coverBlurImgSwitcher = binding.coverBlurImgSwitcher
        private val coverImgBlur = binding.coverImgBlur
        private val coverImageContainer = binding.coverImageContainer
        private val coverImageIV = binding.coverImageIV
        private val sponsorContainer = binding.sponsorContainer
        private val sponsorContainerBlur = binding.sponsorContainerBlur

        init {
            itemView.setSafeOnClickListener {
                onItemClicked()
            }
        }

        private fun onItemClicked() {
            // The event is posted before the position check, so it can carry
            // RecyclerView.NO_POSITION (-1). The listener call after it only runs for a valid
            // position.
            EventBus.getDefault().post(CarouselStateEvent(sectionId, bindingAdapterPosition))
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            highlightClickListener.onItemClick(highLights[bindingAdapterPosition])
        }

        /**
         * initTitle must run before the others because it posts the padding update that depends on
         * the title's final line count.
         */
        fun setData(highlight: DisplayHighlight) {
            initTitle(highlight)
            initSubTitle(highlight)
            initGenre(highlight)
            initRootView(highlight)
            setupCover(highlight)
            initSponsoredTag(highlight)
        }

        private fun initTitle(displayHighlight: DisplayHighlight) {
            var lp = binding.titleTV.layoutParams
            // Setting the same params again asks the title to lay out anew before the maxLines and
            // padding changes.
            binding.titleTV.layoutParams = lp
            binding.titleTV.maxLines = 2
            binding.titleTV.setPadding(0, 0, 0, 0)

            binding.titleTV.text = displayHighlight.title
            binding.titleTV.visibility =
                if (displayHighlight.title?.isNotEmpty() == true) VISIBLE else GONE

            // Posted so it runs after layout, once lineCount reflects the wrapped text. Before
            // layout, lineCount can be 0, which would fall into the multi-line branch.
            binding.titleTV.post { updateInfoPadding(displayHighlight) }
        }

        private fun initSponsoredTag(displayHighlight: DisplayHighlight) {
            // The tag needs both an unlocked access level for this user and isSponsored == true; a
            // null isSponsored counts as false.
            val sponsoredTag =
                UserTypeUtils.isItemUnlocked(userType, displayHighlight.accessLevel)
                        && displayHighlight.isSponsored == true
            SponsorTagUtils.setupSponsorTag(binding.tvMarkerAds, sponsoredTag)
        }

        /**
         * Picks equal top and bottom padding for the info block. A one-line playable title gives
         * 10dp, a one-line non-playable title gives 17dp, and any other line count (2, or 0 before
         * layout) gives 8dp.
         */
        private fun generateVerticalMargin(displayHighlight: DisplayHighlight): Int {
            return if (binding.titleTV.lineCount == 1) {
                if (displayHighlight.isPlayable) {
                    10.toDp()
                } else {
                    17.toDp()
                }
            } else {
                8.toDp()
            }
        }

        private fun updateInfoPadding(displayHighlight: DisplayHighlight) {
            val verticalMargin = generateVerticalMargin(displayHighlight)
            binding.infoContainer.setPadding(
                binding.infoContainer.paddingLeft, verticalMargin, binding.infoContainer.paddingRight, verticalMargin
            )
        }

        private fun initSubTitle(displayHighlight: DisplayHighlight) {
            if (!displayHighlight.subTitle.isNullOrEmpty()) {
                binding.subtitleTV.visibility = VISIBLE
                binding.subtitleTV.text = displayHighlight.subTitle
                binding.subtitleTV.maxLines = 1
            } else
                binding.subtitleTV.visibility = GONE
        }

        /**
         * Playable entries never show the genre text; they only show the live tag when
         * showLiveIndicator agrees for this type and connection state. Non-playable entries show
         * category and date instead.
         */
        private fun initGenre(displayHighlight: DisplayHighlight) {
            if (displayHighlight.isPlayable) {
                if (
                    showLiveIndicator(
                        displayHighlight.type,
                        isConnected
                    )
                ) {
                    binding.genreTV.gone()
                    binding.liveTagSuperTV.visible()
                } else {
                    binding.genreTV.gone()
                    binding.liveTagSuperTV.gone()
                }
            } else {
                binding.liveTagSuperTV.gone()
                DisplayHighlightUtils.showCategoryAndDate(
                    displayHighlight.genre, displayHighlight.publishedDate, binding.genreTV,
                    itemView.context, true
                )
            }
        }

        private fun initRootView(displayHighlight: DisplayHighlight) {
            val isPlayable = displayHighlight.isPlayable
            binding.overImageContainer.clipToOutline = true

            if (isPlayable) {
                timeLine?.let {
                    // The bounds check keeps the lookup in range. For example, with 3 playlists,
                    // index 3 or -1 skips all the setup below.
                    if (it.playlists.isNotEmpty()
                        && displayHighlight.indexInParentList > -1
                        && displayHighlight.indexInParentList < it.playlists.size
                    ) {
                        val playlist =
                            it.playlists[displayHighlight.indexInParentList]
                        setupOfflineBadge(activity, playlist.id, offlineBadgeBinding.offlineBadge)
                        setupNewBadge(playlist.new, newBadgeBinding.newBadge)
                        // In offline mode a tap here goes through the same path as tapping the
                        // card.
                        setupOfflineMode(activity, playlist.id, isConnected) {
                            onItemClickCallback()
                        }
                        setupLock(
                            binding.lockImageView,
                            binding.lockViewPremium,
                            binding.premiumUnlockImageView,
                            playlist.accessLevel,
                            binding.root,
                            UserTypeUtils.generatePayloadBasedOnType(it, displayHighlight)
                        )
                        val album = Album.convertFromPlaylist(playlist)
                        // isLocked is the inverse of isItemUnlocked. When it is true, the button's
                        // tap is redirected to clickRootView.
                        setupPlayButton(
                            binding.playBtnContainer, binding.playButton, album,
                            !UserTypeUtils.isItemUnlocked(userType, playlist.accessLevel),
                            ::clickRootView
                        )
                    }
                }
            } else {
                // Non-playable entries have no playlist, so badges and the play button are hidden
                // and offline mode gets a null id.
                newBadgeBinding.newBadge.visibility = GONE
                offlineBadgeBinding.offlineBadge.visibility = GONE
                binding.playBtnContainer.visibility = GONE
                setupOfflineMode(activity, null, isConnected) {
                    onOfflineClickCallback()
                }
                setupLock(
                    binding.lockImageView,
                    binding.lockViewPremium,
                    binding.premiumUnlockImageView,
                    displayHighlight.accessLevel,
                    binding.root,
                    UserTypeUtils.generatePayloadBasedOnType(timeLine, displayHighlight)
                )
            }
        }

        /**
         * Both callbacks funnel into onItemClicked, so offline taps post the same carousel event
         * and call the same listener.
         */
        private fun onItemClickCallback() {
            onItemClicked()
        }

        private fun onOfflineClickCallback() {
            onItemClicked()
        }

        /**
         * callOnClick triggers the card's own click listener set in init, so a locked play button
         * acts like tapping the card.
         */
        private fun clickRootView() {
            binding.root.callOnClick()
        }

        private fun setupCover(displayHighlight: DisplayHighlight) {
            // Only podcast and DJ mix entries, and only when titles are shown, get the blurred
            // cover built from ogImageUrl. All other entries load imageUrl into the plain cover.
            // In each case the sponsor is set up on the container that stays visible.
            if (!hideTitle && (displayHighlight.type == HighlightItemTypes.PODCAST.type ||
                displayHighlight.type == HighlightItemTypes.DJMIX.type)
            ) {
                coverImgBlurSwitcherContainer.visibility = VISIBLE
                coverImageContainer.visibility = GONE
                BlurUtils.loadSongCover(
                    displayHighlight.ogImageUrl,
                    activity,
                    null,
                    requestOptions,
                    coverImgBlur,
                    coverBlurImgSwitcher,
                    renderScript
                )
                sponsorContainerBlur.setupSponsor(
                    displayHighlight.sponsorImage, displayHighlight.sponsorLink,
                    displayHighlight.sponsorTitle, null, displayHighlight.id
                )
            } else {
                coverImgBlurSwitcherContainer.visibility = GONE
                coverImageContainer.visibility = VISIBLE
                val imageUrl = displayHighlight.imageUrl
                BALGlideUtils.formatImageDependingOnSize(activity, displayHighlight.imageUrl,coverImageIV, false)
                sponsorContainer.setupSponsor(
                    displayHighlight.sponsorImage, displayHighlight.sponsorLink,
                    displayHighlight.sponsorTitle, null, displayHighlight.id
                )
            }
        }

        private fun setupPlayButton(
            container: LinearLayout, playButton: BALPlayButton, album: Album,
            isLocked: Boolean, clickLockedCallback: () -> Unit
        ) {
            // Draws the initial playing or paused state from the player service before the click
            // handler is attached.
            updatePlayButtonState(container, playButton, album)
            playButton.enableState(!isLocked)
            playButton.setSafeOnClickListener {
                try {
                    if (isLocked) {
                        clickLockedCallback()
                    } else {
                        // Works as a toggle. If this album is playing, it pauses both the service
                        // and the button. Otherwise it switches the button to its play or
                        // livestream look and opens the full-screen player for the album. The
                        // carousel play event is tracked in both cases, but never when the button
                        // is locked.
                        if (isAlbumPlaying(album.id)) {
                            playerService?.onPause()
                            playButton.pause()
                        } else {
                            if (album.isLivestream) {
                                playButton.playLivestream()
                            } else {
                                playButton.play()
                            }
                            BALFullScreenPlayerManager.getInstance().launchFullScreenPlayer(album, true)
                        }

                        //Track analytics.
                        val playlist  = AnalyticsPlaylistModel(album.id,album.name, album.mode)
                        val eventModel = AnalyticsGenericModel(playlist)
                        BALAnalytics.getInstance().track("bal.carousel.play",eventModel)
                    }
                } catch (ex: Exception) {
                }
            }
        }

        private fun isAlbumActive(albumId: Int): Boolean {
            // Active only means the service is on this album; the service may still be paused.
            return playerService != null && playerService.albumId == albumId
        }

        private fun isAlbumPlaying(albumId: Int): Boolean {
            // The !! is only reached once isAlbumActive has shown playerService is non-null,
            // because && stops at the first false.
            return isAlbumActive(albumId) && !playerService?.isPaused!!
        }

        private fun isNonSongPlaying(): Boolean {
            // True when the current track is not a song. Callers check it only after
            // isAlbumActive, so the service is non-null at that point.
            return playerService?.currentTrackType() != TrackListItem.TrackType.SONG
        }

        private fun updatePlayButtonState(
            container: LinearLayout,
            playButton: BALPlayButton,
            album: Album
        ) = GlobalScope.launch(Dispatchers.Main) {
            if (album.isPlayable) {
                if (isAlbumActive(album.id)) {
                    // A non-song track on this album hides the whole play button container.
                    if (isNonSongPlaying()) {
                        container.visibility = GONE
                    } else {
                        container.visibility = VISIBLE
                        // An active album that is playing shows the play or livestream look. An
                        // active album that is paused shows the paused look.
                        if (isAlbumPlaying(album.id)) {
                            if (album.isLivestream) {
                                playButton.playLivestream()
                            } else {
                                playButton.play()
                            }
                        } else {
                            playButton.pause()
                        }
                    }
                } else {
                    // A playable album that is not active shows the button in its paused look,
                    // ready to start.
                    container.visibility = VISIBLE
                    playButton.pause()
                }
            } else // Hide all children if not playable
            {
                container.visibility = GONE
            }
        }
    }
}
