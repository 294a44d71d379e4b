/*
 * Holds one timeline section's content, display items, layout and loading settings. The three
 * check methods classify a section whose items list is empty but not null by its data_source
 * string. The remote and livestream checks also need a non-empty remote_data_url, and two
 * read-only properties expose those same checks.
 */
package com.talvafen.commons.api.pojo.response.timeline

import com.talvafen.commons.R

import java.io.Serializable
import java.util.ArrayList

data class Section(

    var id: String = "",

    var title: String? = "",

    var type: String = "",

    var items: List<Highlight>? = ArrayList(),

    var displayItems: List<DisplayHighlight>? = ArrayList(),

    var config: SectionConfig? = null,

    var backgroundColor: Int = R.color.balBgPrimary,

    var data_source: String? = "",

    var remote_data_url: String? = "",

    var showTitle: Boolean = true,

    var scrollPosition: Int = 0,

    var adsPlacementId: String = "",

    var adProviderId: String = ""

) : Serializable {

    /**
     * For example, empty items, URL "x" and source remote_articles give true, while a null URL
     * gives false.
     */
    fun isRemoteSection() : Boolean {
        return items?.isEmpty() == true && remote_data_url?.isEmpty()?.not() == true && data_source == "remote_articles"
    }

    /**
     * Needs no URL, unlike the other two checks.
     */
    fun isRecentlyPlayedSection() : Boolean {
        return items?.isEmpty() == true && data_source == "recently_played"
    }

    fun isLivestreamHistorySection() : Boolean {
        return items?.isEmpty() == true && remote_data_url?.isEmpty()?.not() == true && data_source == "livestream_history"
    }

    /**
     * Property form of isRemoteSection(), for callers that read it as a value.
     */
    @get:JvmName("remoteSection")
    val isRemoteSection: Boolean
        get() = isRemoteSection()

    /**
     * Property form of isLivestreamHistorySection().
     */
    @get:JvmName("livestreamHistorySection")
    val isLivestreamHistorySection: Boolean
        get() = isLivestreamHistorySection()
}
