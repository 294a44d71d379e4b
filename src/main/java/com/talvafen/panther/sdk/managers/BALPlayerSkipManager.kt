/*
 * Counts skips per album and tells the user how many remain. Seeks reported to checkSkipOnSeek
 * count as a skip when they jump far toward a track's start or end. Each counted skip is stored
 * through ProjectConfig and then reported as a banner or an analytics event, depending on the
 * count left. Once the limit is reached, a PlayerSkipEvent is posted on EventBus.
 */
package com.talvafen.panther.sdk.managers

import android.app.Activity
import android.content.Context

import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.R
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.others.SingletonHolder
import com.talvafen.commons.utils.BALSnackBarUtils
import com.talvafen.commons.utils.ProjectConfig
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPlaylistModel
import com.talvafen.panther.sdk.ui.playerView.PlayerSkipEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

import kotlin.math.abs

class BALPlayerSkipManager private constructor(val context: Context) {

    /**
     * Stays null until setActivity is called, and every banner is shown against whatever this
     * holds at that moment.
     */
    private var activity: Activity? = null
    private val projectConfig = ProjectConfig(context)

    /**
     * A count of 1 uses the singular string, 2 or more the numbered string and 0 the no-skips
     * string, while a negative count leaves the message empty. The banner is posted on the main
     * dispatcher, so checkSkipOnSeek can call this from its IO coroutine.
     */
    fun showSkipStatus(albumId: Int, remainingSkips: Int) {
        val message = when {
            remainingSkips == 1 -> context.resources.getString(R.string.skipBanner_oneSkipsRemained)
            remainingSkips > 0 -> context.resources.getString(R.string.skipBanner_numberOfSkipsRemained)
            remainingSkips == 0 -> context.resources.getString(R.string.skipBanner_noskipRemained)
            else -> ""
        }
        GlobalScope.launch(Dispatchers.Main) {
            BALSnackBarUtils.show(activity, message)
        }
    }

    fun addSkip(albumId: Int, albumName: String) {
        Timber.v("Player - Adding skip for album $albumId")
        projectConfig.addSkip(albumId)
        onSkipCountChanged(albumId, albumName)
    }

    /**
     * The limit is checked before the jingle, so with no skips left the user sees the skip status
     * instead of the jingle banner. With showsMsg false, no banner is shown.
     */
    fun canSkip(
        albumId: Int,
        item: TrackListItem? = null,
        showsMsg: Boolean = true,
    ): Boolean {
        if (!hasSkips(albumId)) {
            if (showsMsg) onSkipBlocked(albumId)
            return false
        }

        if (isJingle(item)) {
            if (showsMsg) onJingleSkip()
            return false
        }
        return true
    }

    fun isJingle(item: TrackListItem?): Boolean {
        return item != null && item.jingle
    }

    fun onJingleSkip() {
        val message = context.resources.getString(R.string.skipBanner_afterAd)
        BALSnackBarUtils.show(activity, message)
    }

    fun onSkipBlocked(albumId: Int) {
        val remainingSkips = projectConfig.getRemainingSkipCount(albumId)
        showSkipStatus(albumId, remainingSkips)
    }

    fun onSkipCountChanged(albumId: Int, albumName: String) {
        val remainingSkipCount = projectConfig.getRemainingSkipCount(albumId)
        when (remainingSkipCount) {
            // Only 3 and 1 remaining skips show a banner. A count of 2 stays silent, and a count
            // of 0 or below sends the skip_exceeded event.
            3, 1 -> showSkipStatus(albumId, remainingSkipCount)
            in (Int.MIN_VALUE..0) -> {
                val modelplaylist= AnalyticsPlaylistModel(albumId,albumName,"playlist")
                val modeltrack= AnalyticsGenericModel(modelplaylist)
                BALAnalytics.getInstance().track(
                    "bal.playlist.skip_exceeded", modeltrack
                )
            }
        }
    }

    fun hasSkips(albumId: Int): Boolean {
        // The limit is fixed at 6: a stored count of 5 still allows a skip, and a count of 6 does
        // not.
        return projectConfig.getSkipCount(albumId) < 6
    }

    fun checkSkipOnSeek(
        oldPosition: Long, position: Long,
        totalDuration: Long,albumId: Int,albumName:String) {
        // Take a 100000 ms track. Moving back from 60000 to 5000 jumps 55000, which is above
        // 40000, and lands under 10000, so it counts. Moving forward from 10000 to 95000 lands
        // above 90000 and also counts.
        GlobalScope.launch(Dispatchers.IO) {
            // A jump of more than 40% of the track counts as a skip when it lands near the start or the end.
            if (abs(oldPosition - position) > 0.4 * totalDuration) {
                if (oldPosition > position && position < 0.1 * totalDuration) {
                    addSkip(albumId,albumName)
                } else if (position > 0.9 * totalDuration) {
                    addSkip(albumId,albumName)
                }
            }

            // Notifies the player once the skip limit has been reached.
            if (!hasSkips(albumId)) {
                // This check runs after every seek, even one that added no skip, so the event
                // repeats while the limit stays reached.
                EventBus.getDefault().post(PlayerSkipEvent())
            }
        }
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    companion object : SingletonHolder<BALPlayerSkipManager, Context>(::BALPlayerSkipManager)
}
