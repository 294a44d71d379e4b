/*
 * Sorts content types into LinkType values and starts an ACTION_VIEW intent for a link, logging
 * instead of failing when nothing handles it.
 */
package com.talvafen.commons.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import timber.log.Timber

/**
 * Opens links outside the app, in the browser or the app that handles them.
 */
object BALLinkUtils {

    /**
     * What an external link leads to; callers track ARTICLE links as article opens.
     */
    enum class LinkType {
        ARTICLE,
        VIDEO,
        PDF,
        EXTERNAL
    }

    /**
     * Maps an item's content type: "video" and "pdf" keep their kind, any other content type is an
     * article, and no content type means a plain external link.
     */
    fun decideLinkType(contentType: String?): LinkType = when {
        // The text "null" also counts as no type, for example a null that was turned into a
        // string; "audio" or any other unknown type gives ARTICLE.
        contentType.isNullOrEmpty() || contentType == "null" -> LinkType.EXTERNAL
        contentType == "video" -> LinkType.VIDEO
        contentType == "pdf" -> LinkType.PDF
        else -> LinkType.ARTICLE
    }

    /**
     * Opens url with an ACTION_VIEW intent. A null or blank url, a missing context or no app to
     * handle the link does nothing. From a context that is not an activity the link opens in a
     * new task.
     */
    fun openExternalLink(activity: Context?, url: String?, linkType: LinkType = LinkType.EXTERNAL) {
        if (activity == null || url.isNullOrBlank()) return
        // linkType is used only in this log line.
        Timber.d("Opening %s link %s", linkType, url)
        // Trimmed because surrounding spaces would otherwise become part of the parsed URI.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, so
        // service and application contexts get it.
        if (activity !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only this exception is caught here.
            Timber.e(e, "No app can open %s", url)
        }
    }

    /**
     * The cast selects the Context overload above instead of calling this one again.
     */
    fun openExternalLink(activity: FragmentActivity?, externalLink: String?) {
        openExternalLink(activity as Context?, externalLink, LinkType.EXTERNAL)
    }
}
