/*
 * Plays content as a guest through the app's own screens, then checks the result on the player
 * service held by BALPlayerManager: its album id, track type, pause state and current track. Tests
 * start playback from Home, Live, Podcasts, Mixer, a downloaded playlist or a car media browser
 * through AppDriver. They then wait on service state, mini-player texts, posted notifications or
 * the stored timeline table. Robolectric's main-looper clock is moved forward with idleFor
 * wherever a banner, a timer or a delayed check needs time to pass. Each test gets a fresh driver
 * and guest activity, and both are stopped afterwards.
 */
package com.zaltevex.app

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.PantherDb
import com.talvafen.panther.sdk.audioengine.BALCacheDataSource
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import com.talvafen.panther.sdk.managers.downloader.BALExoDownloadManager
import com.talvafen.panther.sdk.ui.activity.BALPlayerActivity
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/**
 * Playback jobs from the launcher, as a guest, through the app's own screens and its player
 * service, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaybackTest {
    /**
     * JUnit builds one instance per test, so each test gets a new driver.
     */
    private val driver = AppDriver()
    private lateinit var player: BALPlayerActivity
    /**
     * Looked up again on every access, because no service may exist before anything plays; null
     * means there is no service.
     */
    private val service: PantherPlayerService? get() = BALPlayerManager.instance.pantherPlayerService

    @Before
    fun startAsGuest() {
        player = driver.startAsGuest()
    }

    @After
    fun stop() = driver.stop()

    private fun until(what: String, done: () -> Boolean) = driver.until(what, done)

    /**
     * Texts shown inside the mini-player container only.
     */
    private fun miniPlayerTexts() = driver.texts(player.findViewById(R.id.miniPlayerContainer))

    private fun playing(albumId: Int, type: TrackListItem.TrackType) =
        service?.let { it.albumId == albumId && it.currentTrackType() == type && !it.isPaused } == true

    /** Opens Morning Hits from the Music filter of Home; the playlist screen starts it. */
    private fun playMorningHits() {
        driver.tap("Music")
        until("music") { driver.findText("Morning Hits") != null }
        driver.tap("Morning Hits")
        // Nothing is pressed to play, because the playlist screen starts playback itself; the wait
        // is on the service.
        until("playing") { playing(101, TrackListItem.TrackType.SONG) }
    }

    @Test
    fun aPlaylistTrackShowsInTheMiniPlayerWhichOpensTheFullScreenPlayer() {
        // Expected titles come from the data file: playlist 101's track ids mapped to their
        // titles.
        val titles = driver.trackTitles(driver.item("playlists", 101).getAsJsonArray("tracks").map { it.asInt })
        playMorningHits()
        // The current track must be one of the playlist's tracks and must also show in the mini
        // player; a null title is in neither list, so it fails.
        until("mini player") { service?.currentTrack()?.title.let { it in titles && it in miniPlayerTexts() } }
        // Clicking the mini player opens the full-screen player.
        player.findViewById<View>(R.id.playerContainer).performClick()
        // At least two of the playlist's titles must be visible, so the pager shows more than just
        // the current track.
        until("full-screen player") { player.findViewById<View?>(R.id.tracksListPager)?.isShown == true && driver.texts().count { it in titles } >= 2 }
    }

    @Test
    fun aPodcastEpisodePlays() {
        val titles = driver.trackTitles(driver.item("playlists", 201).getAsJsonArray("tracks").map { it.asInt })
        driver.tap("Podcasts")
        until("podcasts") { driver.findText("Tech Talk") != null }
        driver.tap("Tech Talk")
        var episode: String? = null
        // Takes the first episode title from the data file that is visible on screen, so list
        // order doesn't matter.
        until("episodes") { episode = titles.firstOrNull { driver.findText(it) != null }; episode != null }
        driver.tap(episode!!)
        // Opening an episode only shows its details; playback starts from its play button.
        until("episode") { player.findViewById<View?>(R.id.playBtn)?.isShown == true }
        player.findViewById<View>(R.id.playBtn).performClick()
        // The service must play album 201 as PODCAST, and its current track must be the very
        // episode that was tapped.
        until("episode plays") { playing(201, TrackListItem.TrackType.PODCAST) && service?.currentTrack()?.title == episode }
        until("mini player") { episode in miniPlayerTexts() }
    }

    @Test
    fun aLiveStationPlaysWithItsNowPlayingTitle() {
        // The station's rotation: the titles it may put on air.
        val rotation = driver.trackTitles(driver.item("playlists", 301).getAsJsonArray("rotation").map { it.asInt })
        driver.openTab("Live")
        until("live") { driver.findText("Talvafen Live") != null }
        driver.tap("Talvafen Live")
        until("station plays") { playing(301, TrackListItem.TrackType.LIVESTREAM) }
        // The shadow of the notification manager exposes every notification the app posted.
        val notifications = shadowOf(player.getSystemService(NotificationManager::class.java))
        var onAir: String? = null
        until("now playing") {
            // The now-playing title is the first posted notification title that belongs to the
            // rotation.
            onAir = notifications.allNotifications.mapNotNull { it.extras.getString(Notification.EXTRA_TITLE) }.firstOrNull { it in rotation }
            onAir != null
        }
        // The same title must also be visible on screen.
        assertTrue(driver.texts().contains(onAir))
    }

    /** Previous in a playlist counts against the album's skip limit (six per hour), as next does. */
    @Test
    fun aSkipPastTheLimitIsRefusedWithTheBanner() {
        playMorningHits()
        player.findViewById<View>(R.id.playerContainer).performClick()
        // The backward button is on the full-screen player, so the test waits until it shows.
        until("full-screen player") { player.findViewById<View?>(R.id.skipBackwardBtn)?.isShown == true }
        // Each of the six allowed skips must change the current track.
        repeat(6) {
            val before = service!!.currentTrack()
            player.findViewById<View>(R.id.skipBackwardBtn).performClick()
            // The message numbers skips from 1, so a failure names the skip that didn't move.
            assertNotEquals("skip ${it + 1}", before, service!!.currentTrack())
            // A banner (3 and 1 skips left) shows for a while; one shows at a time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        }
        // The track current before the seventh skip, which must stay current.
        val last = service!!.currentTrack()
        player.findViewById<View>(R.id.skipBackwardBtn).performClick()
        until("banner") { driver.findText(player.getString(R.string.skipBanner_noskipRemained)) != null }
        // The refused skip leaves playback on the same track.
        assertEquals(last, service!!.currentTrack())
    }

    @Test
    fun anAlbumPlayedBeforeRecentlyPlayedOpensIsListedThere() {
        // Playing first stores the album as played before the Recently played screen is ever
        // opened.
        playMorningHits()
        // Opening the screen stores Home's timeline again while the screen reads the stored ones:
        // a reader watching the table meanwhile must never find it empty.
        val timelines = PantherDb.getDatabase(player).timeLineDao
        // The timeline ids from the watcher's latest read; atomics are used because the watcher
        // writes from another thread.
        val seen = AtomicReference(listOf<Int>())
        // Latches true if any single read found the table empty.
        val emptied = AtomicBoolean(false)
        val watching = AtomicBoolean(true)
        // Reads the table in a tight loop on a background thread while the main thread opens the
        // screen, so a read that falls while the table is empty gets caught.
        val watcher = thread {
            while (watching.get()) {
                val ids = timelines.getAll().map { it.id }
                if (ids.isEmpty()) emptied.set(true)
                seen.set(ids)
            }
        }
        try {
            driver.openTab("Recently played")
            until("listed, Home's timeline stored again") {
                // Done once the album is listed and the watcher's latest read holds exactly
                // timeline id 10.
                driver.findText("Morning Hits", player.findViewById(R.id.recentlyContainer)) != null && seen.get() == listOf(10)
            }
        } finally {
            // The watcher is stopped and joined even if the wait fails, so no thread outlives the
            // test.
            watching.set(false)
            watcher.join()
        }
        // Checked after the join, when the watcher can no longer set the flag.
        assertFalse("the stored timelines were read as none", emptied.get())
    }

    @Test
    fun aPlayedAlbumIsListedUnderRecentlyPlayed() {
        // The screen is open before the album is stored as played: a car's media browser plays it.
        driver.openTab("Recently played")
        // The screen must already be open before anything is played.
        until("recently played") { player.navController.currentDestination?.id == R.id.recentlyPlayedFragment }
        // Browses the player service as a car would, down Playlists to Morning Hits, which plays
        // it while the screen stays open.
        driver.car("Playlists", "Morning Hits")
        until("listed") { driver.findText("Morning Hits", player.findViewById(R.id.recentlyContainer)) != null }
    }

    @Test
    fun aNewMixOfTwoChosenPlaylistsListsThemAndPlays() {
        // Expected titles are the tracks of playlists 101 and 102 together, since the mix holds
        // both.
        val titles = driver.trackTitles((driver.item("playlists", 101).getAsJsonArray("tracks") + driver.item("playlists", 102).getAsJsonArray("tracks")).map { it.asInt })
        // Signs in before Mixer is opened, so the mix is created under a user account.
        driver.signIn()
        driver.openTab("Mixer")
        until("my mixes") { player.navController.currentDestination?.id == R.id.mixerListFragment && driver.findText("Create a new mix") != null }
        driver.tap("Create a new mix")
        until("new mix") { player.findViewById<View?>(R.id.newMixName)?.isShown == true }
        // The name is set on the EditText inside the newMixName container.
        driver.find(EditText::class.java, player.findViewById(R.id.newMixName))!!.setText("Drive Mix")
        driver.tap("Next")
        until("choices") { driver.findText("Chill Lounge") != null }
        driver.tap("Morning Hits")
        driver.tap("Chill Lounge")
        driver.tap("Save")
        // Saving must land on the mix details, listing both chosen playlists.
        until("mix details") { player.navController.currentDestination?.id == R.id.mixDetailsFragment && driver.findText("Chill Lounge") != null && driver.findText("Morning Hits") != null }
        player.findViewById<View>(R.id.playButtonHolder).performClick()
        // The mini-player manager must recognise the service's album as this mix, and the playing
        // track must come from one of the two playlists.
        until("mix plays") { service?.let { !it.isPaused && it.currentTrack()?.title in titles && BALMiniPlayerManager.instance.isThisMixPlaying(it.albumId) } == true }
    }

    @Test
    fun aDownloadedPlaylistPlaysOffline() {
        playMorningHits()
        // The first CompoundButton inside offlineContainer starts the download of playlist 101.
        driver.find(CompoundButton::class.java, player.findViewById(R.id.offlineContainer))!!.performClick()
        until("downloaded") { BALExoDownloadManager.instance(player).isAlbumInOfflineMode(101) }
        // Removes the mini player, so the later playback starts fresh from the playlist.
        BALMiniPlayerManager.instance.stopAndRemoveMiniPlayer()
        // Only the downloads can serve the tracks: the streaming cache is emptied, the backend is
        // gone and the network has no internet.
        BALCacheDataSource.clearStreamingCache()
        driver.backend.stop()
        driver.setNetwork(ShadowNetworkCapabilities.newInstance())
        // Back leaves the playlist screen for the Music list.
        player.findViewById<View>(R.id.balBackBtn).performClick()
        until("music") { player.navController.currentDestination?.id != R.id.fragmentPlaylist && driver.findText("Morning Hits") != null }
        driver.tap("Morning Hits")
        until("plays offline") { playing(101, TrackListItem.TrackType.SONG) }
        // Five more seconds of main-looper time check that offline playback keeps running and
        // doesn't stop after it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(playing(101, TrackListItem.TrackType.SONG))
    }

    @Test
    fun theSleepTimerStopsPlayback() {
        driver.openTab("Live")
        until("live") { driver.findText("Talvafen Live") != null }
        driver.tap("Talvafen Live")
        until("full-screen player") { playing(301, TrackListItem.TrackType.LIVESTREAM) && player.findViewById<View?>(R.id.sleepTimerBtn)?.isShown == true }
        player.findViewById<View>(R.id.sleepTimerBtn).performClick()
        until("sleep timer") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { driver.findText("15 minutes", it) } != null }
        driver.tap("15 minutes", ShadowDialog.getLatestDialog().window!!.decorView)
        // Runs the pending main-looper work so the choice takes effect; playback must still be
        // running right after it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(playing(301, TrackListItem.TrackType.LIVESTREAM))
        // Moving the main looper forward fifteen minutes lets the chosen timer run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        until("stopped") { service!!.isPaused }
    }

    /** A media browser, as Android Auto connects one, lists the app's car tabs and plays a child. */
    @Test
    fun anAndroidAutoClientBrowsesAndPlays() {
        // The car tabs listed by the browse are checked in exactly this order; the same call also
        // plays Morning Hits.
        assertEquals(listOf("Recently Played", "Playlists", "Live", "Podcasts"), driver.car("Playlists", "Morning Hits"))
        until("plays in the car") { playing(101, TrackListItem.TrackType.PODCAST) }
    }
}
