/*
 * Maps the section type strings of timeline data to SectionTypes values through one when
 * expression over exact string literals, falling back to NONE_TYPE for anything unmatched.
 */
package com.talvafen.commons.utils

import com.talvafen.commons.api.pojo.response.timeline.SectionTypes

/**
 * A util class representing the section types and returns relative relevant types
 *
 * */
object SectionUtils {

    /**
     * Matching is exact and case-sensitive, so "Header" or "two-col " gives NONE_TYPE. Most keys
     * use hyphens, but footer_app_logo uses underscores, and recently-played and
     * recently-played-v2 map to separate types, so a new key must be added with its exact
     * spelling.
     */
    fun getType(title: String): SectionTypes {
        return when (title) {
            "two-col" -> SectionTypes.TWO_COLUMNS_SLIDER_TYPE
            "recently-played" -> SectionTypes.RECENTLY_PLAYED_TYPE
            "recently-played-v2" -> SectionTypes.RECENTLY_PLAYED_TYPE_V2
            "hero-header" -> SectionTypes.HERO_HEADER_TYPE
            "hero-slider" -> SectionTypes.HERO_SLIDER_TYPE
            "one-col-slider" -> SectionTypes.ONE_COLUMN_SLIDER_TYPE
            "one-row-scroll" -> SectionTypes.ONE_ROW_SLIDER_TYPE
            "horizontal-scrollable" -> SectionTypes.HORIZONTAL_SLIDER_TYPE
            "list-medium" -> SectionTypes.LIST_MEDIUM_TYPE
            "list-small" -> SectionTypes.LIST_SMALL_TYPE
            "social-media" -> SectionTypes.SOCIAL_TYPE
            "sponsor" -> SectionTypes.SPONSOR_TYPE
            "questions" -> SectionTypes.QUESTION_TYPE
            "google-ad" -> SectionTypes.GOOGLE_AD_TYPE
            "legal-menu" -> SectionTypes.LEGAL_TYPE
            "super-highlight" -> SectionTypes.SUPER_HIGHLIGHT_TYPE
            "revive-ad" -> SectionTypes.REVIVE_AD
            "native-ad" -> SectionTypes.NATIVE_AD
            "leaderboard-ad" -> SectionTypes.LEADERBOARD_AD
            "banner-ad" -> SectionTypes.BANNER_AD
            "main-menu" -> SectionTypes.MENUS_TYPE
            "html-embedding" -> SectionTypes.HTML_EMBEDDING
            "header" -> SectionTypes.HEADER
            "footer_app_logo" -> SectionTypes.FOOTER_APP_LOGO_TYPE
            else -> SectionTypes.NONE_TYPE
        }
    }

}
