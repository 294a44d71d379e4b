// Stand-in for the ad SDK's UrlEventDispatcher (com.ad.core.macro). The app talks to no ad server,
// so tracking and error URLs are not sent: each fire reports "not sent" to its callback.
package com.ad.core.macro

import android.os.Handler
import android.os.Looper
import com.ad.core.module.AdBaseManagerForModules
import com.ad.core.utils.phone.ResultIO
import com.ad.core.utils.phone.URLDataTask
import com.obleno.core.retry.RetryRequest
import java.util.concurrent.locks.ReentrantLock

object UrlEventDispatcher {
    /** Guards [requestFailMap]. */
    val lock = ReentrantLock()

    /** Requests waiting to be retried, by task. */
    val requestFailMap = mutableMapOf<URLDataTask, RetryRequest>()

    /** Runs the retries, on the main thread. */
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** Nothing is sent, so no request fails for want of a connection. */
    @Suppress("UNUSED_PARAMETER")
    fun failedWithNoInternet(resultIO: ResultIO<*, *>): Boolean = false

    /** Milliseconds before the next retry: one second, doubled for each failure, at most 64 s. */
    fun exponentialBackoffTimeDelay(fails: Int): Long = 1000L shl fails.coerceIn(0, 6)

    /** Would expand the macros of [urlString] from [macroContext] and request it; not sent. */
    fun fireWithMacroExpansion(urlString: String, macroContext: MacroContext?, callback: ((Boolean, String?) -> Unit)?) {
        callback?.invoke(false, urlString)
    }

    /** Would expand the macros of [urlString] from [adBaseManager] and request it; not sent. */
    @JvmOverloads
    fun fireWithMacroExpansion(
        urlString: String,
        adBaseManager: AdBaseManagerForModules? = null,
        macroContext: MacroContext? = null,
        callback: ((Boolean, String?) -> Unit)? = null
    ) {
        callback?.invoke(false, urlString)
    }

    /** Would request [urlString] as is; not sent. */
    fun fireWithoutMacroExpansion(urlString: String, callback: ((Boolean, String?) -> Unit)?) {
        callback?.invoke(false, urlString)
    }
}
