// Stand-in for the ad SDK's RetryResultHandler (com.obleno.core.retry): told the outcome of a
// retried request. The request is taken off the retry list and its callback is told whether it
// succeeded; the stand-in dispatcher never fails for want of a connection, so it is not retried
// again.
package com.obleno.core.retry

import com.ad.core.macro.UrlEventDispatcher
import com.ad.core.utils.phone.ResultIO
import com.ad.core.utils.phone.URLDataTask
import com.obleno.common.ApiResponse

class RetryResultHandler(private val request: RetryRequest) : (URLDataTask, ResultIO<ApiResponse, Error>) -> Unit {
    override fun invoke(task: URLDataTask, result: ResultIO<ApiResponse, Error>) {
        UrlEventDispatcher.lock.lock()
        UrlEventDispatcher.requestFailMap.remove(task)
        UrlEventDispatcher.lock.unlock()
        request.callback?.invoke(result is ResultIO.Success, null)
    }
}
