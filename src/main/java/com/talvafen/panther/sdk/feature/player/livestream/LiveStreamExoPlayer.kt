package com.talvafen.panther.sdk.feature.player.livestream

import android.content.Context
import android.net.Uri
import android.os.Build

import com.talvafen.commons.db.Album
import com.talvafen.panther.sdk.feature.player.exoplayer.BALExoPlayer
import com.google.android.exoplayer2.DefaultRenderersFactory

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class LiveStreamExoPlayer(context: Context) : BALExoPlayer(context) {

    /**
     * Audio offload is turned off on devices whose manufacturer contains "HUAWEI", ignoring case;
     * every other device keeps the base factory.
     */
    override fun rendersFactory(): DefaultRenderersFactory {
        if (Build.MANUFACTURER.contains("HUAWEI", true)) {
            return DefaultRenderersFactory(context).setEnableAudioOffload(false)
        }
        return super.rendersFactory()
    }

    /**
     * Reads the playlist line by line and returns the first line containing "http". Returns an
     * empty string when no line matches or when opening or reading fails. The reader is closed
     * on every path.
     */
    fun resolveStreamUrl(streamUrl: String): String {
        try {
            val url = URL(streamUrl)
            BufferedReader(InputStreamReader(url.openStream())).use { br ->
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    //Basic check, but may suffice in most cases.
                    if (line!!.contains("http")) {
                        return line!!
                    }
                }
                //Fallback
                br.close()
                return ""
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        return ""
    }

    /**
     * The playlist is fetched on the IO dispatcher because it does network reads. The player is
     * set up on Main, which ExoPlayer expects. An empty resolved URL is still parsed and prepared.
     */
    fun prepare(liveStream: Album) {
        GlobalScope.launch(Dispatchers.IO) {
            val streamUrl = if (liveStream.livechannel_url.contains(".m3u")) resolveStreamUrl(liveStream.livechannel_url) else liveStream.livechannel_url
            GlobalScope.launch(Dispatchers.Main) {
                val mediaUri = Uri.parse(streamUrl)
                exoPlayer.setMediaSource(progressiveMediaSource(mediaUri))
                exoPlayer.prepare()
            }
        }
    }
}
