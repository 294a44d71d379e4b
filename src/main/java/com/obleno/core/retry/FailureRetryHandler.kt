/*
 * Completion callback for a URL task: failures caused by missing connectivity are queued for a
 * delayed retry, and any other result is reported straight to the caller along with the label.
 */
package com.obleno.core.retry

import com.ad.core.macro.UrlEventDispatcher
import com.ad.core.utils.phone.ResultIO
import com.ad.core.utils.phone.URLDataTask

class FailureRetryHandler(private val label: String?, private val callback: ((Boolean, String?) -> Unit)?) :
    Function2<URLDataTask, ResultIO<*, *>, Unit> {
    override fun invoke(task: URLDataTask, resultIO: ResultIO<*, *>) {
        if (UrlEventDispatcher.failedWithNoInternet(resultIO)) {
            // Counts this as the first failure, so the backoff delay is computed for fails = 1.
            val retry = RetryRequest(task, 1, callback)
            UrlEventDispatcher.lock.lock()
            UrlEventDispatcher.requestFailMap[task] = retry
            UrlEventDispatcher.lock.unlock()
            UrlEventDispatcher.handler.postDelayed(
                retry,
                UrlEventDispatcher.exponentialBackoffTimeDelay(
                    retry
                        .fails
                )
            )
        } else {
            // True only for a ResultIO.Success result.
            callback?.invoke(resultIO is ResultIO.Success<*>, label)
        }
    }
}
