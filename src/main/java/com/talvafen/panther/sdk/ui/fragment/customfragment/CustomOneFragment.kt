/*
 * The fragment adds nothing of its own. Group id, title and chip filters all come from the
 * top-level helpers below, which the other custom tab fragments call the same way with their own
 * arguments.
 */
package com.talvafen.panther.sdk.ui.fragment.customfragment

import android.os.Bundle
import com.talvafen.panther.sdk.feature.home.model.HomeFilter
import com.talvafen.panther.sdk.feature.navigation.model.NavigationChild
import com.talvafen.panther.sdk.feature.navigation.model.toHomeFilters
import com.talvafen.panther.sdk.ui.fragment.standardcontent.StandardContentFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

/**
 * Legacy custom home tab one (graph navigation_custom_one): the sections timeline of the tab's
 * playlist group, read from the same start arguments the activity gives every tab graph.
 */
class CustomOneFragment : BaseContentFragment() {

    override fun getPlaylistGroupId(): Int = customTabGroupId(arguments)

    override fun getTabTitle(): String = customTabTitle(arguments)

    override fun getChildrenFilters(): List<HomeFilter>? = customTabChildrenFilters(arguments)
}

/**
 * The tab's navigation item id; 0 when the tab was opened without arguments.
 */
internal fun customTabGroupId(arguments: Bundle?): Int =
    arguments?.getInt(StandardContentFragment.ARG_NAVIGATION_ITEM_ID, 0) ?: 0

/**
 * The title is empty when there are no arguments or no name.
 */
internal fun customTabTitle(arguments: Bundle?): String =
    arguments?.getString(StandardContentFragment.ARG_NAVIGATION_ITEM_NAME) ?: ""

/**
 * The tab's child items (stored as JSON in the arguments) as filter chips; null when there are
 * none or the JSON cannot be read.
 */
internal fun customTabChildrenFilters(arguments: Bundle?): List<HomeFilter>? {
    val childrenJson = arguments?.getString(StandardContentFragment.ARG_NAVIGATION_CHILDREN)
    // Null or empty JSON means no chips, so the tab loads its own group.
    if (childrenJson.isNullOrEmpty()) return null
    return try {
        // A TypeToken keeps the list's element type, which Gson needs in order to build
        // NavigationChild objects.
        val type = object : TypeToken<List<NavigationChild>>() {}.type
        Gson().fromJson<List<NavigationChild>>(childrenJson, type).toHomeFilters()
    } catch (e: Exception) {
        Timber.e(e, "Failed to parse custom tab children")
        null
    }
}
