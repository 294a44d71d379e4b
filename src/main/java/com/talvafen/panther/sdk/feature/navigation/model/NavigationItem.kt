/*
 * Gson and Parcelable model of a navigation tab with helpers for the tab bar: the ScreenType
 * parsed from type, the icon URL for the unselected state, and a built-in drawable chosen by
 * screen type for tabs without an icon URL.
 */
package com.talvafen.panther.sdk.feature.navigation.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.ui.activity.ScreenType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One tab of the app's navigation. type is the API value of its ScreenType, which picks the
 * screen shown; children are the tab's sub-entries.
 */
@Parcelize
data class NavigationItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("icon_active_url") val iconActiveUrl: String? = null,
    @SerializedName("icon_inactive_url") val iconInactiveUrl: String? = null,
    @SerializedName("children") val children: List<NavigationChild>? = null
) : Parcelable {

    /**
     * Parsed anew on each call; what a null or unrecognised type maps to is up to
     * ScreenType.fromString.
     */
    fun getScreenType(): ScreenType = ScreenType.fromString(type)

    /**
     * Icon URL for the unselected state; falls back to the active icon, and is null when the
     * tab has no icon at all.
     */
    fun getInactiveIconUrl(): String? =
        iconInactiveUrl?.takeIf { it.isNotBlank() } ?: iconActiveUrl?.takeIf { it.isNotBlank() }

    /**
     * Built-in icon used when the tab has no icon URL.
     */
    @DrawableRes
    fun getDefaultIconResId(): Int = when (getScreenType()) {
        // Screens that list content share the news icon and personal lists share the for-me icon;
        // every other screen type falls to the home icon.
        ScreenType.NEWS, ScreenType.VIDEOS, ScreenType.PDF,
        ScreenType.MEDIUM_CATEGORY, ScreenType.LARGE_CATEGORY -> R.drawable.ic_news
        ScreenType.FOR_ME, ScreenType.FAVORITE, ScreenType.RECENTLY_PLAYED -> R.drawable.ic_for_me
        ScreenType.SEARCH -> R.drawable.ic_search
        else -> R.drawable.ic_home
    }
}
