/*
 * Hands out Retrofit instances over two lazily built OkHttp clients. One client adds the app
 * language and extraHeaders to each request, and the other adds only the language. A call with an
 * application derives a client from the shared one, with the process-wide disk cache attached. The
 * base URL is read from BALEndPoints on every call and falls back to a placeholder while it is
 * unusable. Responses are converted with Gson and delivered on the main thread.
 */
package com.talvafen.commons.rest

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.talvafen.commons.api.endpoint.BALEndPoints
import com.talvafen.commons.utils.BALLanguageUtils
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * Builds the Retrofit services of the SDK. Every API method takes its full URL through @Url, so
 * the base URL only resolves paths given without a host.
 */
object BALNetworkModule {

    /**
     * Headers sent with every request of a client built with authentication headers.
     * LoginRepository keeps "Authorization: JWT <access token>" here. The map is read per request,
     * so replacing or editing it also changes clients that were already built.
     */
    @Volatile
    var extraHeaders: MutableMap<String, String?> = HashMap()

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; OkHttp evicts older entries once the cache directory
     * grows past this size.
     */
    private const val CACHE_SIZE_BYTES = 10L * 1024 * 1024

    /**
     * Used while BALEndPoints has no usable base URL yet, since Retrofit needs one to build.
     */
    private const val PLACEHOLDER_BASE_URL = "http://localhost/"

    /**
     * Created on first use by cache() and then kept, so later calls reuse the directory of the
     * first application passed in.
     */
    private var cache: Cache? = null

    /**
     * Built on first access and then shared by every Retrofit instance that asks for
     * authentication headers.
     */
    private val authenticatedClient: OkHttpClient by lazy { buildClient(true) }

    private val anonymousClient: OkHttpClient by lazy { buildClient(false) }

    /**
     * With useAuthenticationHeaders false the requests carry only the app headers, not
     * extraHeaders. An application, when given, adds the shared HTTP cache in its cache directory,
     * so responses the server marks cacheable are reused.
     */
    fun getRetrofitInstance(
        useAuthenticationHeaders: Boolean = true,
        application: Application? = null
    ): Retrofit {
        val sharedClient = if (useAuthenticationHeaders) authenticatedClient else anonymousClient
        // newBuilder keeps the shared connection pool and dispatcher.
        val client = application?.let { sharedClient.newBuilder().cache(cache(it)).build() }
            ?: sharedClient
        return Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks on the main thread, as Retrofit's Android platform gives them.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }

    /**
     * Same as getRetrofitInstance(useAuthenticationHeaders = isPremium): premium content is
     * requested with the user's token.
     */
    fun getRetrofitInstance(isPremium: Boolean): Retrofit =
        getRetrofitInstance(useAuthenticationHeaders = isPremium, application = null)

    private fun baseUrl(): String {
        val url = BALEndPoints.baseUrl
        // Retrofit refuses a base URL without a trailing slash, so such a value, or one that does
        // not parse, falls back to the placeholder.
        return if (url.endsWith("/") && url.toHttpUrlOrNull() != null) url else PLACEHOLDER_BASE_URL
    }

    /**
     * One Cache per process: OkHttp allows a single Cache object per directory.
     */
    @Synchronized
    private fun cache(application: Application): Cache =
        cache ?: Cache(File(application.cacheDir, "bal_http_cache"), CACHE_SIZE_BYTES).also {
            cache = it
        }

    /**
     * Only one interceptor is added, so the two clients differ only in whether extraHeaders are
     * applied.
     */
    private fun buildClient(withAuthenticationHeaders: Boolean): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(appHeadersInterceptor(withAuthenticationHeaders))
            .build()

    /**
     * Adds the app language as Accept-Language (the API picks the content language from it) and,
     * for authenticated clients, the current extraHeaders. Null or empty values are skipped.
     */
    private fun appHeadersInterceptor(withAuthenticationHeaders: Boolean) = Interceptor { chain ->
        val request = chain.request().newBuilder()
        // Read for each request, so a setLocale made after the client was built still changes the
        // header.
        val language = BALLanguageUtils.language()
        if (!language.isNullOrEmpty()) {
            request.header("Accept-Language", language)
        }
        if (withAuthenticationHeaders) {
            // Iterates a copy of the current map rather than the live one; header() replaces any
            // header of the same name the request already had.
            for ((name, value) in HashMap(extraHeaders)) {
                if (!value.isNullOrEmpty()) {
                    request.header(name, value)
                }
            }
        }
        chain.proceed(request.build())
    }
}
