/*
 * Turns user and content access-level strings into numeric levels (1 guest, 2 registered, 3
 * premium), decides whether a piece of content is unlocked for a user, and chooses which lock
 * badge an item view shows. setupLockBehavior asks findIconToShow for a ShowIconType, then a show
 * or hide helper sets the visibility of the badge views and, for locked items, installs click
 * listeners. Those listeners, like guardItemViewAndSetupAction, post a LockElementEvent on the
 * default EventBus carrying a Payload, which generatePayloadBasedOnType can build from a highlight
 * item. No state is kept between calls; BALPlayer.paymentAllowed is read only when an event is
 * posted.
 */
package com.talvafen.panther.sdk.options

import android.view.View
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.events.ItemTypeSelected
import com.talvafen.commons.events.LockElementEvent
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.types.HighlightItemTypes
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import org.greenrobot.eventbus.EventBus

/**
 * Holds no instance state; every member lives in the companion and is called statically.
 */
class UserTypeUtils {

    companion object {
        /**
         * Null, empty and any unrecognised string all map to 1, so they all count as guest.
         */
        fun isUserTypeGuest(userType: String?) = mapUserType(userType) == 1

        /**
         * Only the two exact strings raise the level: "premium_users" gives 3, "registered_users"
         * gives 2, and null or "admin" gives 1.
         */
        fun mapUserType(userType: String?): Int {
            val mappedAccess = when (userType) {
                "registered_users" -> 2
                "premium_users" -> 3
                else -> 1
            }
            return mappedAccess
        }


        /**
         * These constants and the literals in the is*Level checks must stay in step with the
         * numbers returned by mapUserType.
         */
        private const val REGISTERED_USER = 2

        private const val PREMIUM_USER = 3


        fun isUserTypeRegistered(userType: String?) =
            mapUserType(userType) == REGISTERED_USER

        fun isUserTypePremium(userType: String?) =
            mapUserType(userType) == PREMIUM_USER

        /**
         * Content is checked against the user's mapped level. Registered content opens for levels
         * 2 and 3, and premium content only for 3. Guest, empty, null or unknown content is always
         * open. Example: user "registered_users" on "premium_users" content maps to 2,
         * isPremiumLevel(2) is false, so the item stays locked.
         */
        fun checkUnlocked(userType: String?, contentType: String?): Boolean {
            return when (contentType) {
                "registered_users" -> isRegisteredLevel(mapUserType(userType)) || isPremiumLevel(
                    mapUserType(userType)
                )
                "premium_users" -> isPremiumLevel(mapUserType(userType))
                "guest_users" -> true
                "", null -> true
                else -> true
            }

        }

        /**
         * Null or unknown content falls back to GUEST_ITEM_SELECTED, the same as "guest_users".
         */
        fun mapItemType(contentType: String?): ItemTypeSelected {
            return when (contentType) {
                "guest_users" -> ItemTypeSelected.GUEST_ITEM_SELECTED
                "registered_users" -> ItemTypeSelected.REGISTERED_ITEM_SELECTED
                "premium_users" -> ItemTypeSelected.PREMIUM_ITEM_SELECTED
                else -> ItemTypeSelected.GUEST_ITEM_SELECTED
            }
        }

        fun isGuestLevel(userType: Int) = userType == 1
        fun isRegisteredLevel(userType: Int) = userType == 2
        fun isPremiumLevel(userType: Int) = userType == 3

        /**
         * Same result as checkUnlocked; guardItemViewAndSetupAction goes through this entry point.
         */
        fun isItemUnlocked(userType: String?, contentType: String?): Boolean {
            return checkUnlocked(userType, contentType)
        }


        /**
         * Click listeners are installed only in the lock-icon and premium-icon cases. payload
         * (EmptyPayload when omitted) is captured by those listeners and sent with the event on
         * click.
         */
        fun setupLockBehavior(
            userType: String?,
            contentType: String?,
            lockImageView: View,
            premiumLockImageView: View,
            premiumUnlockImageView: View,
            rootView: View,
            payload: Payload = Payload.EmptyPayload,
            secondIcon: View? = null,
        ) {

            // secondIcon is shown when nothing is locked or the premium unlock badge is shown, and
            // hidden while a lock badge is visible.
            when (findIconToShow(userType, contentType)) {
                ShowIconType.SHOW_PREMIUM_UNLOCK -> showPremiumUnlockIcon(
                    lockImageView,
                    premiumLockImageView,
                    premiumUnlockImageView,
                    secondIcon,
                )
                ShowIconType.SHOW_LOCK_ICON -> showLockIcon(
                    lockImageView,
                    premiumLockImageView,
                    premiumUnlockImageView,
                    userType,
                    contentType,
                    payload,
                    rootView,
                    secondIcon,
                )
                ShowIconType.SHOW_PREMIUM_ICON -> showPremiumIcon(
                    lockImageView,
                    premiumLockImageView,
                    premiumUnlockImageView,
                    userType,
                    contentType,
                    payload,
                    rootView,
                    secondIcon
                )
                else -> {
                    hideLockIcons(
                        lockImageView, premiumLockImageView, premiumUnlockImageView,
                        secondIcon
                    )
                }
            }

        }

        /**
         * On premium content, a premium user gets the unlocked badge and every lower level gets
         * the premium lock.
         */
        fun iconForPremium(userType: String?): ShowIconType {
            return if (isPremiumLevel(mapUserType(userType))) {
                ShowIconType.SHOW_PREMIUM_UNLOCK
            } else ShowIconType.SHOW_PREMIUM_ICON
        }

        /**
         * On registered content, only guest-level users (including null or unknown types) see the
         * lock. Registered and premium users see no badge.
         */
        fun iconForRegistered(userType: String?): ShowIconType {
            return if (isGuestLevel(mapUserType(userType))) {
                ShowIconType.SHOW_LOCK_ICON
            } else ShowIconType.DO_NOT_SNOW_ICON
        }

        /**
         * Matches checkUnlocked: a lock badge appears exactly when checkUnlocked would return
         * false. The one extra badge is SHOW_PREMIUM_UNLOCK, for premium users on premium content.
         */
        fun findIconToShow(
            userType: String?,
            contentType: String?,
        ): ShowIconType = when (contentType) {
            null -> ShowIconType.DO_NOT_SNOW_ICON
            "premium_users" -> iconForPremium(userType)
            "registered_users" -> iconForRegistered(userType)
            "guest_users" -> ShowIconType.DO_NOT_SNOW_ICON
            else -> {
                ShowIconType.DO_NOT_SNOW_ICON
            }
        }

        /**
         * Builds the payload for a highlight item. An article with an articleId is looked up among
         * the timeline's articles. If found, it becomes a VideoPayload when it has a videoUrl and
         * a PERSON-typed ArticlePayload when it does not. If it is not found, or timeLine is null,
         * the result is EmptyPayload rather than the later fallback. "pdf" gives an
         * ArticleIdPayload, and any other type gives a MediaContentPayload keyed by item.id.
         */
        fun generatePayloadBasedOnType(
            timeLine: TimeLine? = null,
            item: DisplayHighlight,
        ): Payload = if (item.type == "article" && item.articleId != null) {
            // When several articles share the id, only the first is used.
            val mArticle = timeLine?.articles?.firstOrNull {
                it.id == item.articleId
            }
            mArticle?.let { article ->
                if (article.videoUrl != null) {
                    Payload.VideoPayload(
                        mArticle.mapArticleToPayload(),
                        false,
                        false
                    )
                } else Payload.ArticlePayload(
                    article,
                    type = HighlightItemTypes.PERSON.type
                )
            } ?: Payload.EmptyPayload
        } else if (item.type == "pdf") {
            Payload.ArticleIdPayload(
                id = item.id,
                type = Payload.ArticleType.PDF
            )
        } else if (item.type == "article") {
            // Reached only for articles with a null articleId, so the video payload is assembled
            // from the highlight's own id, image and title.
            Payload.VideoPayload(
                Payload.VideoPayload.News(
                    item.id,
                    item.imageUrl,
                    item.title
                ),
                false,
                false
            )


        } else Payload.MediaContentPayload(
            id = item.id
        )

        /**
         * Changes visibility only; any listeners left on these views by an earlier locked setup
         * stay attached.
         */
        fun showPremiumUnlockIcon(
            regularIcon: View,
            premiumIcon: View,
            premiumIconSelected: View,
            secondIcon: View? = null
        ) {
            regularIcon.gone()
            premiumIcon.gone()
            premiumIconSelected.visible()
            secondIcon?.let {
                it.visible()
            }
        }

        private fun postRegisteredSelection(
            userType: String?,
            contentType: String?,
            payload: Payload
        ) {
            postLockSelection(userType, contentType, ItemTypeSelected.REGISTERED_ITEM_SELECTED, payload)
        }

        private fun postPremiumSelection(
            userType: String?,
            contentType: String?,
            payload: Payload
        ) {
            postLockSelection(userType, contentType, ItemTypeSelected.PREMIUM_ITEM_SELECTED, payload)
        }

        /**
         * showLockError is true only when paymentAllowed is non-null and reports payment allowed.
         * It is read at click time, not when the listener was set up.
         */
        private fun postLockSelection(
            userType: String?,
            contentType: String?,
            selectedType: ItemTypeSelected,
            payload: Payload
        ) {
            EventBus.getDefault().post(
                LockElementEvent(
                    showLockError = BALPlayer.paymentAllowed?.isPaymentAllowed == true,
                    selectedType = selectedType,
                    userType = userType,
                    contentType = contentType,
                    canClick = true,
                    payload = payload
                )
            )
        }

        /**
         * Hides all three badge views, but secondIcon is made visible rather than hidden.
         */
        private fun hideLockIcons(
            firstIcon: View,
            premiumIcon: View,
            premiumIconSelected: View,
            secondIcon: View? = null
        ) {
            firstIcon.gone()
            premiumIcon.gone()
            premiumIconSelected.gone()
            secondIcon?.let {
                it.visible()
            }
        }

        private fun showLockIcon(
            lockIcon: View,
            premiumIcon: View,
            premiumIconSelected: View,
            userType: String?,
            contentType: String?,
            payload: Payload,
            rootView: View,
            secondIcon: View? = null
        ) {
            lockIcon.visible()
            premiumIcon.gone()
            premiumIconSelected.gone()
            secondIcon?.let {
                it.gone()
            }
            // The listeners capture userType, contentType and payload as they are now. If the
            // user's level changes, setupLockBehavior must run again so a click does not post
            // stale values.
            registeredClicks(
                lockIcon,
                userType,
                contentType,
                payload,
                rootView
            )

        }

        private fun showPremiumIcon(
            lockIcon: View,
            premiumIcon: View,
            premiumIconSelected: View,
            userType: String?,
            contentType: String?,
            payload: Payload,
            rootView: View,
            secondIcon: View? = null
        ) {
            lockIcon.gone()
            premiumIconSelected.gone()
            premiumIcon.visible()
            secondIcon?.let {
                it.gone()
            }
            premiumClick(premiumIcon, userType, contentType, payload, rootView)
        }

        /**
         * Clicking the root view and clicking the lock badge post the same registered-selection
         * event.
         */
        private fun registeredClicks(
            lockIcon: View,
            userType: String?,
            contentType: String?,
            payload: Payload,
            rootView: View,
        ) {
            rootView.setSafeOnClickListener {
                postRegisteredSelection(
                    userType,
                    contentType,
                    payload
                )
            }
            lockIcon.setSafeOnClickListener {
                postRegisteredSelection(
                    userType,
                    contentType,
                    payload
                )
            }
        }

        private fun premiumClick(
            lockIcon: View,
            userType: String?,
            contentType: String?,
            payload: Payload,
            rootView: View,
        ) {
            lockIcon.setSafeOnClickListener {
                postPremiumSelection(
                    userType,
                    contentType,
                    payload
                )
            }
            // The whole item root also triggers the premium selection, so a tap anywhere on a
            // premium-locked item posts the event.
            rootView.setSafeOnClickListener { postPremiumSelection(userType, contentType, payload) }
        }

        /**
         * When unlocked, actionClick runs at once on the caller's thread. Otherwise the event is
         * posted and the action is skipped. Unlike the badge listeners, selectedType here comes
         * from mapItemType on the content level. The positional arguments are showLockError,
         * selectedType, userType, contentType and canClick.
         */
        public fun guardItemViewAndSetupAction(
            contentAccessLevel: String,
            userType: String,
            payload: Payload,
            actionClick: () -> Unit,
        ) {
            val unlocked = isItemUnlocked(userType, contentAccessLevel)
            if (unlocked) {
                actionClick()
            } else {
                EventBus.getDefault().post(
                    LockElementEvent(
                        BALPlayer.paymentAllowed?.isPaymentAllowed == true,
                        mapItemType(contentAccessLevel),
                        userType,
                        contentAccessLevel,
                        true,
                        payload = payload
                    )
                )
            }


        }

    }

}
