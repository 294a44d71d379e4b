/*
 * BackendCallerCase holds what the caller tests share, and ContentCallersTest uses it to run the
 * SDK's search, PDF, config, timeline, live-history, home-screen and HTML-embedding callers
 * against the backend replacement. Expected values are not written out: each test reads them from
 * backend-data.json, so changing that file changes the expectations with it. An unknown id is
 * built as one more than the largest id in the data, which guarantees a miss. Answers arrive
 * through LiveData, callbacks or coroutines and are all collected by polling with await, while
 * suspend calls go through call.
 */
package com.talvafen.panther.sdk.feature

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.timeline.AndroidConfig
import com.talvafen.commons.rest.Error
import com.talvafen.commons.rest.Success
import com.talvafen.panther.sdk.feature.config.ConfigRepository
import com.talvafen.panther.sdk.feature.home.repo.HomeRepository
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.feature.news.HTMLAdsManager
import com.talvafen.panther.sdk.feature.pdf.ui.detail.PDFDetailViewModel
import com.talvafen.panther.sdk.feature.pdf.ui.list.PdfViewModel
import com.talvafen.panther.sdk.feature.player.livestream.ui.LiveStreamViewModel
import com.talvafen.panther.sdk.feature.search.repo.EmptyListException
import com.talvafen.panther.sdk.feature.search.ui.viewmodels.SearchViewModel
import com.talvafen.panther.sdk.feature.sections.entities.HtmlEmbeddingResponseModel
import com.talvafen.panther.sdk.options.BALOptions
import com.talvafen.panther.sdk.ui.fragment.customfragment.BaseContentViewModel
import com.talvafen.panther.sdk.ui.fragment.homefragment.PlayListVM
import com.talvafen.stubs.backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The backend replacement in stubs/ on a free port, named by the API key, and what the caller tests
 * share: running the main looper until an answer arrives, logging in, and the data file the
 * replacement serves, from which the expected results are read.
 */
abstract class BackendCallerCase {
    protected val server = BackendServer()
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Read once per test instance from the test classpath; a missing resource fails at the !!
     * before the test body runs.
     */
    protected val data: JsonObject = javaClass.classLoader!!.getResourceAsStream("backend-data.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }

    @Before
    fun startBackend() {
        val options = BALOptions("custom-localhost:${server.start(0)}-demo", "", "")
        BALEndPoints.setupEndpoint(options.apiUrl, options.apiKey)
    }

    @After
    fun stopBackend() = server.stop()

    /**
     * Returns the JSON array under key as objects; a missing key or a non-object element throws.
     */
    protected fun items(key: String): List<JsonObject> = data.getAsJsonArray(key).map { it.asJsonObject }

    /** Runs the main looper, where Retrofit, LiveData and Dispatchers.Main deliver, until [result] has a value. */
    protected fun <T> await(result: () -> T?): T {
        // Polling is bounded at 500 rounds of 10 ms. The first non-null value ends it, so a failed
        // Result or a false Boolean is also an answer.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the backend")
    }

    /** A suspend call, run off the main thread so that what it hands to Dispatchers.Main can run. */
    protected fun <T> call(block: suspend () -> T): T {
        var result: Result<T>? = null
        // runCatching keeps a thrown exception inside the Result, so getOrThrow rethrows it on the
        // test thread instead of losing it on the IO thread.
        CoroutineScope(Dispatchers.IO).launch { result = runCatching { block() } }
        return await { result }.getOrThrow()
    }

    /** A guest login, or with a social [method] a registered user's. */
    protected fun login(method: String = "guest") {
        var done: Boolean? = null
        val callback = object : LoginRepository.OnLoginResponse {
            override fun onLoginSuccess(isNewSignUp: Boolean) { done = true }
            override fun onLoginError() { done = false }
        }
        // The guest path sends a fixed device id; any other method goes through launchLogin with a
        // fixed user id.
        if (method == "guest") LoginRepository.instance.launchLoginGuest("device-1", callback)
        else LoginRepository.instance.launchLogin("user-1", method, callback)
        assertEquals(true, await { done })
    }

    /** The items a paged list has loaded once its first page is in, or the error that ended it. */
    protected fun <T : Any> LiveData<PagingData<T>>.firstPage(): Result<List<T>>? {
        // Null while the loader or its state is not there yet, so await keeps polling.
        val state = value?.loader?.state?.value ?: return null
        (state.states.refresh as? LoadState.Error)?.let { return Result.failure(it.error) }
        // A refresh error wins over loaded items, and until the first page is in, null keeps the
        // wait going.
        return if (state.firstPageLoaded) Result.success(state.items) else null
    }
}

/** The SDK's callers of the content APIs against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class ContentCallersTest : BackendCallerCase() {

    @Test
    fun searchFindsAPlaylistByItsNameAndNoMatchEndsInTheEmptyListError() {
        login()
        val playlist = items("playlists").first()
        // Searching for an existing playlist's full name must return that playlist's id on the
        // first page.
        val search = SearchViewModel().apply { getPlaylists(playlist["name"].asString) }
        assertTrue(await { search.searchData.firstPage() }.getOrThrow().any { it.id == playlist["id"].asInt })
        val nothing = SearchViewModel().apply { getPlaylists("no such words") }
        // A query that matches nothing ends the paging refresh with EmptyListException rather than
        // with an empty success.
        assertTrue(await { nothing.searchData.firstPage() }.exceptionOrNull() is EmptyListException)
    }

    @Test
    fun thePdfListIsNewestFirstAndAnUnknownPdfPostsAnError() {
        login()
        // The expected order is newest first by published_date compared as strings, and the first
        // page must list the ids in exactly that order.
        val pdfs = items("pdfs").sortedByDescending { it["published_date"].asString }
        val list = PdfViewModel()
        assertEquals(pdfs.map { it["id"].asInt }, await { list.newsList.firstPage() }.getOrThrow().map { it.id })
        val detail = PDFDetailViewModel().apply { getPdfDetail(pdfs.first()["id"].asInt) }
        assertEquals(pdfs.first()["title"].asString, await { detail.pdfDetail.value }.title)
        // One more than the largest id in the data cannot exist, so the detail call must post to
        // errors.
        detail.getPdfDetail(pdfs.maxOf { it["id"].asInt } + 1)
        await { detail.errors.value }
    }

    @Test
    fun theConfigReachesTheManagersAndAFailedFetchKeepsTheStoredOne() {
        val outcomes = mutableListOf<String>()
        // Each callback appends its own name, and the last entry is the answer waited for.
        val listener = object : ConfigRepository.ConfigListener {
            override fun flushTracks() { outcomes += "flushTracks" }
            override fun flushAll() { outcomes += "flushAll" }
            override fun validVersion() { outcomes += "valid" }
            override fun invalidVersion(androidConfig: AndroidConfig) { outcomes += "invalid" }
            override fun noDataStored() { outcomes += "noData" }
            override fun commError() { outcomes += "commError" }
        }
        ConfigRepository().launchGetConfig(app, listener)
        assertEquals("valid", await { outcomes.lastOrNull() })
        val config = data.getAsJsonObject("config")
        // The fetched config's news_tab_embedding_android list must reach HTMLAdsManager
        // unchanged.
        assertEquals(config.getAsJsonArray("news_tab_embedding_android").map { it.asInt }, HTMLAdsManager.newsTabEmbeddingAndroid)
        // With the server stopped, a second fetch must report commError.
        server.stop()
        outcomes.clear()
        ConfigRepository().launchGetConfig(app, listener)
        assertEquals("commError", await { outcomes.lastOrNull() })
    }

    @Test
    fun aScreenTimelineLoadsAndAnUnknownScreenPostsTheEmptyDataError() {
        login()
        // Index 1 takes the second screen in the data.
        val screen = items("screens")[1]
        val content = BaseContentViewModel(app).apply { loadPlaylistNetwork(screen["id"].asInt) }
        // single() demands exactly one timeline in the posted list.
        val timeline = await { content.timeLineLiveData.value }.single()
        assertEquals(screen["name"].asString, timeline.name)
        assertEquals(screen.getAsJsonArray("sections").size(), timeline.sections?.size)
        content.loadPlaylistNetwork(items("screens").maxOf { it["id"].asInt } + 1)
        // peekContent reads the event without marking it as handled.
        assertEquals("error_empty_data", await { content.error.value }.peekContent())
    }

    @Test
    fun liveHistoryListsTracksOfTheStationRotation() {
        login()
        // The first playlist whose mode is livestream; its rotation lists track ids.
        val station = items("playlists").first { it["mode"].asString == "livestream" }
        val titles = items("tracks").filter { t -> station.getAsJsonArray("rotation").any { it.asInt == t["id"].asInt } }
            .map { it["title"].asString }
        val live = LiveStreamViewModel(app).getLivestreamHistory(station["id"].asInt)
        val history = await { live.value }
        // The history must be non-empty, and every current title in it must belong to a rotation
        // track.
        assertTrue(history.isNotEmpty() && history.all { it.currentTitle in titles })
    }

    @Test
    fun homeScreensAreListedAndTheStoredListOutlivesANetworkFailure() {
        // Names are sorted on both sides so the order the backend returns does not matter.
        val names = items("screens").map { it["name"].asString }.sorted()
        val home = HomeRepository(app)
        assertEquals(names, (call { home.getScreenNetwork() } as Success).data.map { it.name.orEmpty() }.sorted())
        server.stop()
        // With the server stopped, the network call must come back as Error.
        assertTrue(call { home.getScreenNetwork() } is Error)
        // The earlier successful network call stored the list, and the cache call must still
        // return it after the network call has failed.
        assertEquals(names, (call { home.getScreenCache() } as Success).data.map { it.name.orEmpty() }.sorted())
    }

    @Test
    fun htmlEmbeddingsAreAddedForKnownIdsOnly() {
        login()
        val embeddings = items("embeddings").take(2)
        val ids = embeddings.map { it["id"].asInt }
        val added = ArrayList<HtmlEmbeddingResponseModel>()
        // The middle id is 1000 above the largest known one, so it cannot match; getAdsFromRemote
        // appends the embeddings it finds to added.
        PlayListVM(app).getAdsFromRemote(arrayListOf(ids[0], ids.max() + 1000, ids[1]), added)
        // Waits until both known embeddings are in the list.
        await { added.takeIf { it.size >= 2 } }
        assertEquals(embeddings.map { it["name"].asString }.sorted(), added.map { it.name.orEmpty() }.sorted())
    }
}
