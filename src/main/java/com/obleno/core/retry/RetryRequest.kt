/*
 * Runnable that re-executes a URL task, carrying its failure count and callback.
 */
package com.obleno.core.retry

import com.ad.core.utils.phone.URLDataTask

class RetryRequest(val urlDataTask: URLDataTask, var fails: Int, val callback: ((Boolean, String?) -> Unit)?) : Runnable {
    override fun run() {
        urlDataTask.execute(RetryResultHandler(this))
    }

}
