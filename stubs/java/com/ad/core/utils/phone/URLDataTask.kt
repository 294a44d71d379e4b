// Stand-in for the ad SDK's URLDataTask (com.ad.core.utils.phone): one HTTP request of the SDK.
// The app talks to no ad server, so the request is not sent and always ends in a failure.
package com.ad.core.utils.phone

import com.obleno.common.ApiResponse

class URLDataTask {
    /** Tells [completion] that the request failed; nothing is sent. */
    fun execute(completion: (URLDataTask, ResultIO<ApiResponse, Error>) -> Unit) {
        completion(this, ResultIO.Failure(Error("The ad SDK sends no requests")))
    }
}
