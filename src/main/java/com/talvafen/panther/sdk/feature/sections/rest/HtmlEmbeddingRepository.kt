/*
 * Wraps a Retrofit-created HtmlEmbeddingApi so callers can fetch an HtmlEmbeddingResponseModel
 * from a given endpoint.
 */
package com.talvafen.panther.sdk.feature.sections.rest

import com.talvafen.commons.rest.BALBaseRepository
import com.talvafen.commons.rest.BALNetworkModule
import com.talvafen.panther.sdk.feature.sections.entities.HtmlEmbeddingResponseModel
import retrofit2.Call

class HtmlEmbeddingRepository :BALBaseRepository(){
    var api: HtmlEmbeddingApi = BALNetworkModule.getRetrofitInstance().create(HtmlEmbeddingApi::class.java)


    /**
     * Returns a Retrofit Call that has not run yet; the caller must enqueue or execute it.
     */
    fun getHtml(endpoint:String):Call<HtmlEmbeddingResponseModel>{
        return api.getHtml(endpoint)
    }

}
