/*
 * A deprecated play button that, once setup has been called, opens the full-screen player for an
 * album and reports a "bal.super_highlight.play" event. The layout is inflated and its icon tinted
 * in init. setup only installs the click listener, so the button does nothing until setup has run.
 */
package com.talvafen.panther.sdk.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.db.Album
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsPlaylistModel
import com.talvafen.panther.sdk.databinding.BalSuperPlayButtonBinding
import com.talvafen.panther.sdk.feature.player.fullscreen.BALFullScreenPlayerManager

@Deprecated("No more available in the UI")
class BALSuperPlayButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    companion object {
        private fun onPlayClick(album: Album?, v: View) {
            // Launch comes first, so when launching throws, no event is tracked. Any exception is
            // swallowed, so a failed tap gives no feedback.
            try {
                BALFullScreenPlayerManager.getInstance()
                    .launchFullScreenPlayer(album, true)
                // A null album is still passed to the player, but no event is sent for it.
                if (album != null) {
                    BALAnalytics.getInstance().track("bal.super_highlight.play",
                        AnalyticsGenericModel(AnalyticsPlaylistModel(album.id, album.name, album.mode)))
                }
            } catch (_: Exception) {
            }
        }
    }

    lateinit var binding: BalSuperPlayButtonBinding

    init {
        binding =
            BalSuperPlayButtonBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        binding.playBtn.setPlayIconColor(R.color.balAccent)
    }

    /**
     * Each call replaces the previous click listener, so the latest album wins.
     */
    fun setup(album: Album?) {
        setOnClickListener { v: View ->
            onPlayClick(
                album, v
            )
        }
    }
}
