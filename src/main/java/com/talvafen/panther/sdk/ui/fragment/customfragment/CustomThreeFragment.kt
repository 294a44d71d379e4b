/*
 * Custom tab three. Its group id, title and chips come from its arguments through the shared
 * helpers in CustomOneFragment.kt, so it loads like the other custom tabs.
 */
package com.talvafen.panther.sdk.ui.fragment.customfragment

import com.talvafen.panther.sdk.feature.home.model.HomeFilter

/**
 * Legacy custom home tab three (graph navigation_custom_three): the sections timeline of the tab's playlist
 * group, read from the same start arguments the activity gives every tab graph.
 */
class CustomThreeFragment : BaseContentFragment() {

    override fun getPlaylistGroupId(): Int = customTabGroupId(arguments)

    override fun getTabTitle(): String = customTabTitle(arguments)

    override fun getChildrenFilters(): List<HomeFilter>? = customTabChildrenFilters(arguments)
}
