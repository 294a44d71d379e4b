/*
 * Each test runs against a fresh BackendServer, started before it on a free port and stopped after
 * it. The endpoint is configured from the string BALOptions is given. The repositories deliver
 * their callbacks on the main looper, so await idles that looper and polls a captured variable.
 * callback turns BALRestCallback results into a Kotlin Result. Tests that need a session first log
 * in as a guest.
 */
package com.talvafen.panther.sdk.feature

import android.os.Looper
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.api.pojo.response.login.LoginUserDataResponse
import com.talvafen.commons.managers.BALSharedPreferencesManager
import com.talvafen.commons.rest.BALRestCallback
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesModelRequest
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesPaginationModelResponse
import com.talvafen.panther.sdk.feature.favorites.repository.FavoritesRepository
import com.talvafen.panther.sdk.feature.login.rest.LoginRepository
import com.talvafen.panther.sdk.feature.news.rest.NewsRepository
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherActivateResponse
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherResponse
import com.talvafen.panther.sdk.feature.voucher.rest.VoucherRepository
import com.talvafen.panther.sdk.options.BALOptions
import com.talvafen.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The SDK's own repositories against the backend replacement in stubs/, reached through the API key,
 * in the app as MainApplication starts it.
 */
@RunWith(RobolectricTestRunner::class)
class BackendCallersTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server.
     */
    private val server = BackendServer()

    @Before
    fun startBackend() {
        // The port that start returns is placed in the string from which BALOptions derives apiUrl
        // and apiKey.
        val options = BALOptions("custom-localhost:${server.start(0)}-demo", "", "")
        BALEndPoints.setupEndpoint(options.apiUrl, options.apiKey)
    }

    @After
    fun stopBackend() = server.stop()

    /** Runs the main looper, where Retrofit delivers its callbacks, until [result] has a value. */
    private fun <T> await(result: () -> T?): T {
        // Polls 500 times 10 ms, about five seconds, before failing.
        repeat(500) {
            // Idling runs the queued main-looper tasks, which is where the callbacks set the
            // captured values.
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the backend")
    }

    private fun loginAsGuest() {
        // Stays null until one of the two callbacks runs; true means the login succeeded.
        var done: Boolean? = null
        LoginRepository.instance.launchLoginGuest("device-1", object : LoginRepository.OnLoginResponse {
            override fun onLoginSuccess(isNewSignUp: Boolean) { done = true }
            override fun onLoginError() { done = false }
        })
        assertEquals(true, await { done })
    }

    /**
     * An error message becomes a failed Result, so tests can check isFailure or rethrow with
     * getOrThrow.
     */
    private fun <T> callback(sink: (Result<T?>) -> Unit) = object : BALRestCallback<T> {
        override fun onSuccess(data: T?) = sink(Result.success(data))
        override fun onError(message: String) = sink(Result.failure(Exception(message)))
    }

    @Test
    fun guestLoginKeepsTheSessionAndAnExpiredTokenIsRefreshedBeforeUserData() {
        // The first access token gets lifetime 1, which the 1100 ms sleep below is meant to
        // outlast.
        server.setTokenLifetimes(1, 3600)
        loginAsGuest()
        val firstToken = BALSharedPreferencesManager.getInstance().getString("login_access_token", "")
        Thread.sleep(1100)
        // The refreshed token lives long enough for the user data call, however slow the machine.
        server.setTokenLifetimes(300, 3600)
        var user: LoginUserDataResponse? = null
        LoginRepository.instance.launchUserData(object : LoginRepository.OnUserDataResponse {
            override fun onNewUserSignIn(userData: LoginUserDataResponse) { user = userData }
            override fun onSameUserSignIn(userData: LoginUserDataResponse) { user = userData }
            override fun onSessionExpiredError() = throw AssertionError("session expired")
            override fun onError() = throw AssertionError("error")
        }, false)
        assertEquals("guest_users", await { user }.userType)
        // A different stored token shows that the session was refreshed before the user data call.
        assertTrue(firstToken != BALSharedPreferencesManager.getInstance().getString("login_access_token", ""))
    }

    @Test
    fun newsPagesComeFromTheBackendData() {
        // execute runs synchronously, so this call needs no await. With page_size=2 the page holds
        // two articles, and a count above 2 means more pages exist.
        val page = NewsRepository().getNews("${BALEndPoints.appGroup}/articles/?page=1&page_size=2").execute().body()!!
        assertEquals(2, page.newsList?.size)
        assertTrue(page.count!! > 2)
    }

    @Test
    fun aVoucherActivatesOnce() {
        var list: Result<VoucherResponse?>? = null
        VoucherRepository.instance.launchGetVouchers(callback { list = it })
        val voucher = await { list }.getOrThrow()!!.results!!.first()
        var first: Result<VoucherActivateResponse?>? = null
        // The first activation succeeds; the same id activated again must fail.
        VoucherRepository.instance.launchActivateVoucher(voucher.id.toString(), callback { first = it })
        assertEquals(true, await { first }.getOrThrow()?.activated)
        var second: Result<VoucherActivateResponse?>? = null
        VoucherRepository.instance.launchActivateVoucher(voucher.id.toString(), callback { second = it })
        assertTrue(await { second }.isFailure)
    }

    @Test
    fun aFavouriteIsListedUntilRemoved() {
        // The favourites calls below need a guest session.
        loginAsGuest()
        val favorites = FavoritesRepository.getInstance()
        var added: Result<Any?>? = null
        favorites.launchUpdateAllFavorites(FavoritesModelRequest(1001, 101), callback { added = it })
        await { added }.getOrThrow()
        var page: Result<FavoritesPaginationModelResponse?>? = null
        favorites.downloadPlaylistFavorites(1, "", callback { page = it })
        // After the add, the first page counts exactly one favourite.
        assertEquals(1, await { page }.getOrThrow()?.count)
        var removed: Result<Any?>? = null
        favorites.deleteFavoriteItem(1001, callback { removed = it })
        assertTrue(await { removed }.isSuccess)
    }
}
