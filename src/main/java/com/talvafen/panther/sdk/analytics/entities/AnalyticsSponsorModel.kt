/*
 * Sponsor title, logo and URL for analytics; companion helpers reduce a logo path to its file name
 * and empty any URL over 100 characters.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

data class AnalyticsSponsorModel(
    @SerializedName("title") var title: String? = null,
    @SerializedName("logo") var logo: String? = null,
    @SerializedName("url") var url: String? = null
): AnalyticsBaseModel(){
    companion object {
        fun getLogoFileName(logo: String): String {
            // "a/b/logo.png?v=2" becomes "logo.png"; with no '/' or '?' the string is kept whole.
            return logo.substringAfterLast('/').substringBefore('?')
        }

        fun validUrl(url: String): String {
            return when (url.length > 100) {
                true -> {
                    ""
                }
                false -> {
                    url
                }
            }
        }
    }
}
