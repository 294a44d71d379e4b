/*
 * Holds the screens the server sends and turns them into filter chips for the home bar.
 */
package com.talvafen.panther.sdk.feature.home.model

import com.google.gson.annotations.SerializedName

/**
 * One home screen (a playlist group) the user can switch to from the filter bar.
 */
data class Screen(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null
)

/**
 * One filter per screen, in the given order; the first one starts selected.
 */
fun mapToHomeFilterList(screens: List<Screen>): ArrayList<HomeFilter> {
    /**
     * Example: screens (3, "News") and (7, null) give chips (3, "News", active) and (7, "",
     * inactive); an empty list gives an empty list.
     */
    return screens.mapIndexedTo(ArrayList()) { index, screen ->
        HomeFilter(screen.id, screen.name.orEmpty(), index == 0)
    }
}
