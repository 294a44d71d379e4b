/*
 * Values carry no data and code matches on the constants. ordinal() follows the listed order, from
 * HOME through NOTHING_TO_DO.
 */
package com.talvafen.panther.sdk.commons.entities

/**
 * Tab that a screen belongs to, returned by each fragment's tabBarOption() and shown by the
 * floating tab bar. NONE is for screens shown outside the tabs (onboarding), NOTHING_TO_DO for
 * screens that keep whichever tab is selected.
 */
enum class TabBarOptions {
    HOME,
    NEWS,
    VIDEOS,
    VIP,
    CONCERTS,
    SEARCH,
    FOR_ME,
    NONE,
    NOTHING_TO_DO
}
