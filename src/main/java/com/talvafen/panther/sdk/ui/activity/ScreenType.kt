/*
 * Maps screen-type strings from the API to enum values, each paired with the navigation graph it
 * opens.
 */
package com.talvafen.panther.sdk.ui.activity

import com.talvafen.panther.sdk.R

enum class ScreenType(val apiValue: String, val navigationGraphId: Int?) {
    STANDARD("standard", R.navigation.navigation_standard_content),
    NEWS("news", R.navigation.navigation_news),
    VIDEOS("videos", R.navigation.navigation_video),
    PDF("pdf", R.navigation.navigation_pdf),
    FOR_ME("for-me", R.navigation.navigation_for_me),
    SEARCH("search", R.navigation.search_nav_graph),
    MIXER("mixer", R.navigation.navigation_mixer),
    FAVORITE("favorite", R.navigation.navigation_favorites),
    /**
     * Some types reuse another type's graph: recently-played shares for-me, medium shares video,
     * and large shares news.
     */
    RECENTLY_PLAYED("recently-played", R.navigation.navigation_for_me),
    MEDIUM_CATEGORY("medium", R.navigation.navigation_video),
    LARGE_CATEGORY("large", R.navigation.navigation_news),
    /**
     * This is the only value with no graph, so callers must handle a null navigationGraphId.
     */
    UNKNOWN("", null);

    companion object {
        /**
         * Matching is exact and case-sensitive. Null or any unmatched string, such as "News",
         * falls back to UNKNOWN.
         */
        fun fromString(type: String?): ScreenType {
            return values().firstOrNull { it.apiValue == type } ?: UNKNOWN
        }
    }
}
