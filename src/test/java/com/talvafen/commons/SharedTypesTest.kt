/*
 * Robolectric tests against the application context. A local HttpServer checks the headers
 * BALNetworkModule adds. Gson-built models check the mapping and serialization. An in-memory Room
 * database checks AdsTracker queries. Two tests write the "preferences_bal_sdk" shared preferences
 * directly before calling OfflineUtils or ProjectConfig. Global state the tests change, such as
 * BALNetworkModule.extraHeaders, is reset in a finally block.
 */
package com.talvafen.commons

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import com.talvafen.analytics.sdk.entities.AnalyticsEnvironmentModel
import com.talvafen.analytics.sdk.entities.AnalyticsEventModel
import com.talvafen.analytics.sdk.entities.BALAnalyticsData
import com.talvafen.analytics.sdk.entities.LifecycleEventModel
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackScheduleItem
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.api.pojo.response.timeline.Article
import com.talvafen.commons.api.pojo.response.timeline.PlayList
import com.talvafen.commons.db.AdsTracker
import com.talvafen.commons.db.ArticleConverter
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.PantherDb
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.commons.utils.ProjectConfig
import com.talvafen.panther.sdk.feature.ads.api.OwnAdsApi
import com.talvafen.panther.sdk.feature.home.model.HomeFilter
import com.talvafen.panther.sdk.feature.navigation.model.NavigationChild
import com.talvafen.panther.sdk.feature.navigation.model.toHomeFilters
import com.talvafen.panther.sdk.feature.offline.OfflineData
import com.talvafen.panther.sdk.feature.offline.OfflineUtils
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Shared types and helpers that many jobs rest on: request headers, model mapping, stored ads and offline state. */
@RunWith(RobolectricTestRunner::class)
class SharedTypesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun authenticatedClientsSendTheTokenAndLanguageAnonymousOnesOnlyTheLanguage() {
        val received = mutableListOf<Headers>()
        // Port 0 lets the system pick a free port. Each request's headers are recorded, and the
        // reply is the two-byte body "[]".
        val http = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        http.createContext("/") { exchange ->
            received.add(exchange.requestHeaders)
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("[]".toByteArray()) }
        }
        http.start()
        try {
            // As LoginRepository keeps the session token; empty values are not sent.
            BALNetworkModule.extraHeaders = hashMapOf("Authorization" to "JWT token-1", "X-Empty" to "")
            val url = "http://localhost:${http.address.port}/ads/revive/1"
            // execute is synchronous, so the authenticated request is recorded first and the
            // anonymous one second.
            BALNetworkModule.getRetrofitInstance().create(OwnAdsApi::class.java).getReviveAds(url).execute()
            BALNetworkModule.getRetrofitInstance(useAuthenticationHeaders = false).create(OwnAdsApi::class.java)
                .getReviveAds(url).execute()
        } finally {
            http.stop(0)
            // Reset in finally so that later tests do not send this token.
            BALNetworkModule.extraHeaders = HashMap()
        }
        // Destructuring expects the two requests in the order they were made.
        val (authenticated, anonymous) = received
        assertEquals("JWT token-1", authenticated.getFirst("Authorization"))
        assertFalse(authenticated.containsKey("X-Empty"))
        assertNull(anonymous.getFirst("Authorization"))
        // Both clients send the default locale's language, with or without authentication.
        for (headers in received) assertEquals(Locale.getDefault().language, headers.getFirst("Accept-Language"))
    }

    @Test
    fun tabChildrenAndPlaylistsMapToWhatTheScreensUse() {
        // A child with a null name maps to an empty name with the flag false; a named child gets
        // true.
        val filters = listOf(NavigationChild(3, "Rock"), NavigationChild(4, null)).toHomeFilters()
        assertEquals(listOf(HomeFilter(3, "Rock", true), HomeFilter(4, "", false)), filters)

        val gson = Gson()
        // The first playlist has a superhighlight image, mode "playlist" and a playlist_url. It
        // expects that image as the cover and a playable album.
        val highlighted = Album.convertFromPlaylist(gson.fromJson(
            """{"id":5,"name":"P","mode":"playlist","cover_image_url":"c.jpg","superhighlight_image_url":"s.jpg","og_image_url":"o.jpg","playlist_url":"u"}""",
            PlayList::class.java))
        assertEquals("s.jpg", highlighted.cover_image_url)
        assertTrue(highlighted.isPlayable)
        // The second has mode "article", empty URLs and no highlight image. It expects an empty
        // cover and an album that is not playable.
        val plain = Album.convertFromPlaylist(gson.fromJson("""{"id":6,"name":"Q","mode":"article","og_image_url":"","playlist_url":""}""", PlayList::class.java))
        assertEquals("", plain.cover_image_url)
        assertFalse(plain.isPlayable)
    }

    /** A stored timeline leaves its articles' bodies out of the copy only; passed models serialize whole. */
    @Test
    fun storedArticlesKeepTheirBodiesAndPassedModelsSerialize() {
        val article = Article(id = 1, content = "Body", htmlContent = "<p>Body</p>")
        // The converter round trip gives back the article with its content as "", not "Body".
        assertEquals("", ArticleConverter.fromJson(ArticleConverter.toJson(listOf(article)))!!.single().content)
        // The article passed in keeps both bodies, so only the stored JSON leaves them out.
        assertEquals("Body" to "<p>Body</p>", article.content to article.htmlContent)

        val scheduled = Gson().fromJson("""{"id":1,"track":2,"playlist":{"id":101,"cover_image_url":"c.jpg"}}""", TrackScheduleItem::class.java)
        val event = AnalyticsEventModel("root", "now", "bal.play", "app", LifecycleEventModel(), AnalyticsEnvironmentModel())
        // writeObject throws if any object in the graph is not Serializable, so reaching the end
        // is the assertion.
        for (model in listOf(scheduled, BALAnalyticsData(event))) ObjectOutputStream(ByteArrayOutputStream()).writeObject(model)
    }

    @Test
    fun theAdsTrackerGivesTheLatestShownAdOfAPlacementAndCountsStartsSinceIt() {
        // The database lives in memory, and main-thread queries are allowed so the DAO can be
        // called directly.
        val dao = Room.inMemoryDatabaseBuilder(context, PantherDb::class.java).allowMainThreadQueries().build().adsTrackerDao
        fun track(placement: String, at: Long, shown: Boolean) = dao.insert(AdsTracker(placement_id = placement, created_at = at, is_shown = shown, adsType = "appstart"))
        track("start", 10, true)
        track("start", 30, true)
        track("start", 40, false)
        track("start", 50, false)
        track("other", 60, true)
        // For "start" the latest shown row is at 30. The unshown rows at 40 and 50 and the "other"
        // row at 60 do not count.
        val latest = dao.getLatestShownAd("start")!!
        assertEquals(30L, latest.created_at)
        // Rows for "start" after 30 are those at 40 and 50, so the count is 2.
        assertEquals(2, dao.countAfterLastShownAd(latest.created_at, "start"))
        assertNull(dao.getLatestShownAd("none"))
    }

    @Test
    fun offlineAlbumsOlderThanTheOfflineWindowAreDropped() {
        val now = System.currentTimeMillis()
        // Album 1 is 8 days old and album 2 is 6 days old; the test expects the first to be
        // dropped and the second kept.
        val stored = hashMapOf(
            1 to OfflineData(1, arrayListOf(), "r1", now - TimeUnit.DAYS.toMillis(8)),
            2 to OfflineData(2, arrayListOf(), "r2", now - TimeUnit.DAYS.toMillis(6))
        )
        context.getSharedPreferences("preferences_bal_sdk", Context.MODE_PRIVATE).edit()
            .putString(OfflineUtils.OFFLINE_MAP_KEY, Gson().toJson(stored)).commit()
        // The loop below polls for up to 500 × 10 ms instead of assuming the cleanup is done when
        // this call returns.
        OfflineUtils.cleanOfflineDataIfNeeded(context)
        repeat(500) {
            if (OfflineUtils.getOfflineAlbum(context, 1) == null) {
                assertEquals("r2", OfflineUtils.getOfflineAlbum(context, 2)?.revisionDate)
                return
            }
            Thread.sleep(10)
        }
        throw AssertionError("the expired album is still stored")
    }

    @Test
    fun deletingTheLastStoredEpisodeOfAnAlbumDropsTheAlbum() {
        val episode = TrackListItem(id = 11, title = "Episode 11")
        OfflineUtils.savePodcast(context, episode, 5, "r5")
        // Saving an episode creates album 5 with that one song.
        assertEquals(listOf(11), OfflineUtils.getOfflineAlbum(context, 5)?.songs?.map { it.id })
        OfflineUtils.deletePodcast(context, episode, 5, "r5")
        assertNull(OfflineUtils.getOfflineAlbum(context, 5))
    }

    @Test
    fun skipsWithinTheHourStillCountAfterAnOlderOneExpires() {
        val now = DateTime(DateTimeZone.UTC)
        // Each key is "7_" followed by a DateTime from 61, 30 and 20 minutes ago. The expected
        // count of 2 leaves out the 61-minute skip.
        val skips = setOf(61, 30, 20).map { "7_${now.minusMinutes(it)}" }.toSet()
        context.getSharedPreferences("preferences_bal_sdk", Context.MODE_PRIVATE).edit()
            .putStringSet("SKIP_ARRAY_KEY_VALUE", skips).commit()
        assertEquals(2, ProjectConfig(context).getSkipCount(7))
    }
}
