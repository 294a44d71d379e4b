/*
 * Opens a question's external channel link and turns any exception from that call into an error
 * snackbar.
 */
package com.talvafen.panther.sdk.feature.question.utils

import android.app.Activity
import com.talvafen.commons.utils.BALLinkUtils
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.panther.sdk.R

object ExternalChannelLinkUtils {
    fun openExternalChannelLink(activity: Activity, link: String?) {
        try {
            BALLinkUtils.openExternalLink(activity, link)
        } catch (e: Exception) {
            // Any exception thrown while opening the link lands here, and the snackbar on the
            // error background tells the user the channel link is not supported.
            BALSnackBarUtils.show(
                activity, activity.getString(R.string.question_share_external_channel_link_not_supported), backgroundRes = com.talvafen.commons.R.color.balBgError
            )
        }
    }
}
