package com.talvafen.panther.sdk.feature.navigation.model

import android.os.Parcelable
import com.talvafen.panther.sdk.feature.home.model.HomeFilter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A sub-entry of a navigation tab, shown as a filter or category of that tab.
 */
@Parcelize
data class NavigationChild(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null
) : Parcelable

/**
 * Filters for a tab's children, in order; the first one starts selected.
 */
fun List<NavigationChild>.toHomeFilters(): List<HomeFilter> = mapIndexed { index, child ->
    HomeFilter(child.id, child.name.orEmpty(), index == 0)
}
