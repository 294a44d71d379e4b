/*
 * Lists every section kind a timeline can show, from headers and sliders to ads, legal text, menus
 * and the footer logo.
 */
package com.talvafen.commons.api.pojo.response.timeline

/**
 * Kinds of timeline sections. SectionUtils.getType maps the JSON "type" strings to these values,
 * and the section adapters use the ordinals as RecyclerView view types.
 */
enum class SectionTypes {
    /**
     * HEADER has ordinal 0, and adding or moving any constant renumbers every view type after it.
     */
    HEADER,
    SUPER_HIGHLIGHT_TYPE,
    HERO_HEADER_TYPE,
    HERO_SLIDER_TYPE,
    ONE_COLUMN_SLIDER_TYPE,
    HORIZONTAL_SLIDER_TYPE,
    ONE_ROW_SLIDER_TYPE,
    TWO_COLUMNS_SLIDER_TYPE,
    LIST_SMALL_TYPE,
    LIST_MEDIUM_TYPE,
    RECENTLY_PLAYED_TYPE,
    RECENTLY_PLAYED_TYPE_V2,
    QUESTION_TYPE,
    SOCIAL_TYPE,
    SPONSOR_TYPE,
    LEGAL_TYPE,
    MENUS_TYPE,
    GOOGLE_AD_TYPE,
    NATIVE_AD,
    BANNER_AD,
    REVIVE_AD,
    LEADERBOARD_AD,
    HTML_EMBEDDING,
    FOOTER_APP_LOGO_TYPE,
    NONE_TYPE
}
