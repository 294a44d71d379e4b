/*
 * Builds one content tab entirely from its fragment arguments. The item id picks the playlist
 * group that the base class loads, the name becomes the tab title, and a JSON list of navigation
 * children is parsed into home filters. When the first-tab flag is set, configureView also creates
 * a HomeTabDelegate. From then on, the lifecycle drives that delegate: state is saved on pause and
 * cleanup runs on destroy. The delegate's refresh callback reloads the same playlist group through
 * the base view model.
 */
package com.talvafen.panther.sdk.ui.fragment.standardcontent

import android.os.Bundle
import com.talvafen.panther.sdk.commons.entities.TabBarOptions
import com.talvafen.panther.sdk.feature.home.model.HomeFilter
import com.talvafen.panther.sdk.feature.navigation.model.NavigationChild
import com.talvafen.panther.sdk.feature.navigation.model.toHomeFilters
import com.talvafen.panther.sdk.ui.fragment.customfragment.BaseContentFragment
import com.talvafen.panther.sdk.ui.fragment.customfragment.HomeTabDelegate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

/**
 * Standard content screen for a single navigation tab. Receives child-filter and
 * navigation-item configuration via fragment arguments and reuses
 * [BaseContentFragment] logic for that content group.
 */
class StandardContentFragment : BaseContentFragment() {

    // Home-tab delegate, only created for the first tab
    private var homeTabDelegate: HomeTabDelegate? = null

    /**
     * The first three keys match those StandardContentFragmentArgs writes; the children JSON and
     * the first-tab flag are read only here, so whoever builds the arguments bundle must put them
     * in directly.
     */
    companion object {
        const val ARG_NAVIGATION_ITEM_ID = "navigation_item_id"
        const val ARG_NAVIGATION_ITEM_NAME = "navigation_item_name"
        const val ARG_NAVIGATION_ITEM_SLUG = "navigation_item_slug"
        const val ARG_NAVIGATION_CHILDREN = "navigation_children"
        const val ARG_IS_FIRST_TAB = "is_first_tab"
    }

    /**
     * Override to initialize HomeTabDelegate for first tab
     */
    override fun configureView() {
        super.configureView()

        // Initialize HomeTabDelegate if is first tab
        if (isFirstTab()) {
            // The delegate is built only after the base view setup has run and receives this
            // fragment's binding; its refresh callback routes back into refreshContent.
            homeTabDelegate = HomeTabDelegate(
                fragment = this,
                lifecycleOwner = this,
                binding = binding,
                refreshCallback = {
                    refreshContent()
                }
            ).also { delegate ->
                delegate.initialize()
            }
        }
    }

    override fun getChildrenFilters(): List<HomeFilter>? {
        val childrenJson = arguments?.getString(ARG_NAVIGATION_CHILDREN)

        // A null or empty string gives the same null result as a parse failure, so callers can
        // tell the cases apart only through the log.
        return if (!childrenJson.isNullOrEmpty()) {
            try {
                // The anonymous TypeToken subclass keeps the element type List<NavigationChild>,
                // which erasure would otherwise lose, so Gson builds NavigationChild objects.
                val type = object : TypeToken<List<NavigationChild>>() {}.type
                val children = Gson().fromJson<List<NavigationChild>>(childrenJson, type)
                val filters = children.toHomeFilters()
                Timber.d("🔍 StandardContentFragment: Loaded ${filters.size} children filters")
                filters
            } catch (e: Exception) {
                Timber.e(e, "❌ Failed to parse children filters")
                null
            }
        } else {
            Timber.d("🔍 StandardContentFragment: No children filters found")
            null
        }
    }

    override fun getPlaylistGroupId(): Int {
        // Missing arguments or a missing key both give 0, because getInt falls back to the
        // supplied default.
        val id = arguments?.getInt(ARG_NAVIGATION_ITEM_ID, 0) ?: 0
        Timber.d("🎯 StandardContentFragment getPlaylistGroupId: Returning id=$id")
        return id
    }

    override fun getTabTitle(): String {
        // A missing name yields an empty title rather than null.
        return arguments?.getString(ARG_NAVIGATION_ITEM_NAME) ?: ""
    }

    /**
     * Checks whether this fragment represents the first tab.
     */
    private fun isFirstTab(): Boolean {
        // With no arguments at all the fragment is treated as a non-first tab.
        return arguments?.getBoolean(ARG_IS_FIRST_TAB, false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFirstTab()) {
            Timber.d("🏠 StandardContentFragment: Creating HomeTabDelegate for first tab")
        }
    }

    /**
     * Cleanup HomeTabDelegate when fragment is destroyed
     */
    override fun onDestroy() {
        super.onDestroy()
        // For tabs other than the first, the delegate was never created, so this does nothing.
        homeTabDelegate?.cleanup()
    }

    /**
     * Override to save state
     */
    override fun onPause() {
        super.onPause()
        // Hands the base class's current sectionsContainerState to the delegate on every pause, so
        // the saved state tracks the latest position.
        homeTabDelegate?.saveState(sectionsContainerState)
    }

    /**
     * Refreshes content for first tab
     */
    private fun refreshContent() {
        Timber.d("🔄 Refreshing content for first tab")
        // Reads the id from the arguments again, so a refresh always reloads the group shown at
        // creation (0 if the id is absent).
        val playlistGroupId = getPlaylistGroupId()
        baseContentViewModel.launchPlaylistGroup(playlistGroupId)
    }

    override fun tabBarOption(): TabBarOptions {
        return TabBarOptions.NOTHING_TO_DO
    }
}
