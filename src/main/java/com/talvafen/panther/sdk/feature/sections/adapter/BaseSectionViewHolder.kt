package com.talvafen.panther.sdk.feature.sections.adapter

import android.content.Context
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talvafen.commons.extensions.enableElement
import com.talvafen.commons.extensions.offlineElement
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.types.HighlightItemTypes
import com.talvafen.commons.utils.Payload
import com.talvafen.panther.sdk.managers.downloader.BALExoDownloadManager
import com.talvafen.panther.sdk.options.UserTypeUtils

/**
 * Shared binding helpers for section list items; subclasses pass in their own views, so the holder
 * keeps no view references of its own.
 */
open class BaseSectionViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Handles the BALLockView UI state based on parent lock
     */
    fun setupLock(
        lockImageView: View,
        premiumLockImageView: View,
        premiumUnlockImageView: View,
        accessLevel: String?,
        rootView: View,
        payload: Payload = Payload.EmptyPayload,
        view: View? = null
    ) {
        // The user type is read from preferences on every call, so a change of user type takes
        // effect on the next bind without recreating the adapter.
        UserTypeUtils.setupLockBehavior(
            userType = BALSharedPreferencesManager.getString("user_type", ""),
            lockImageView = lockImageView,
            premiumLockImageView = premiumLockImageView,
            premiumUnlockImageView = premiumUnlockImageView,
            contentType = accessLevel,
            rootView = rootView,
            payload = payload,
            secondIcon = view
        )
    }


    /**
     * The badge is hidden whatever isNew holds, because the value is always combined with false.
     */
    fun setupNewBadge(isNew: Boolean, newBadge: View) {
        /**
         * For now We are not doing anything with the toggle of new,
         * the badge always stays hidden.
         */
        newBadge.isVisible = isNew && false
    }

    /**
     * Downloaded state is checked by content id, so the badge is only shown for items already
     * stored for offline use.
     */
    fun setupOfflineBadge(context: Context, content_id: Int, offlineBadge: View) {
        offlineBadge.isVisible =
            BALExoDownloadManager.instance(context).isAlbumInOfflineMode(content_id)


    }

    /**
     * Without a connection, only items downloaded by content id stay enabled; a null content id
     * always leaves the item disabled.
     */
    fun setupOfflineMode(
        context: Context,
        content_id: Int?,
        connected: Boolean,
        onClickEnabled: () -> Unit,
    ) {
        /**
         * If we are connected we simply make them all enable
         */
        if (connected) {
            itemView.enableElement()
        } else {
            /**
             * If the List Item doesn't provide any content_id it can't be available offline,
             * so we show it as disabled
             */
            if (content_id == null) {
                itemView.offlineElement()
                return
            }
            /**
             * If not connected and the item is offline mode available (downloaded)
             * then we show it as enable and do the default onClick action
             */
            if (BALExoDownloadManager.instance(context).isAlbumInOfflineMode(content_id)) {
                itemView.enableElement()
                // In the downloaded offline case this replaces any click listener set earlier on
                // itemView, so the row runs onClickEnabled instead.
                itemView.setOnClickListener {
                    onClickEnabled()
                }
            }
            /**
             * Otherwise we show it as disabled
             */
            else {
                itemView.offlineElement()

            }
        }
    }

    /**
     * The live indicator needs both a livestream type and a connection; offline it is always
     * hidden.
     */
    fun showLiveIndicator(type: String, connected: Boolean): Boolean {
        return type == HighlightItemTypes.LIVESTREAM.type && connected
    }

    fun showPublishedDate(
        type: String,
        publishedDate: String?,
        subtitle: String?,
    ): Boolean {
        // The published date only takes the subtitle slot on articles that have a date and no
        // subtitle.
        return type == HighlightItemTypes.ARTICLE.type && !publishedDate.isNullOrEmpty() && subtitle.isNullOrEmpty()
    }
}
