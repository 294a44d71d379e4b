/*
 * Hosts the video tab on top of BaseNewsVideoFragment, with behaviour switched by a
 * category-filter flag read from the fragment arguments in onCreate. With the filter on, it shows
 * the tag bar and a secondary tab bar, and builds tags from a JSON list of navigation children,
 * selecting the first. With the filter off, the tag hooks do nothing and the view model is put in
 * video mode on resume. It registers with EventBus in onCreate and unregisters in onDestroy,
 * rechecking the network on each app state event.
 */
package com.talvafen.panther.sdk.feature.news.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.commons.entities.TabBarOptions
import com.talvafen.panther.sdk.commons.utils.AppStateEvent
import com.talvafen.panther.sdk.feature.navigation.model.NavigationChild
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoFragment: BaseNewsVideoFragment() {
    private val videoEnabled: Boolean = true

    companion object {
        const val ARG_ENABLE_CATEGORY_FILTER = "enable_category_filter"
        const val ARG_CUSTOM_TITLE = "custom_title"
        const val ARG_NAVIGATION_CHILDREN = "navigation_children"
    }

    /**
     * Set only in onCreate; it drives showTag, isPrimaryTabBar, the toolbar colour, video mode and
     * every tag hook below.
     */
    private var categoryFilterEnabled: Boolean = false
    private var customTitle: String? = null
    private var navigationChildren: List<NavigationChild>? = null

    override fun configureView() {
        super.configureView()
        if (categoryFilterEnabled) {
            view?.findViewById<View>(com.talvafen.panther.sdk.R.id.toolbar)
                ?.setBackgroundColor(ContextCompat.getColor(requireContext(), com.talvafen.commons.R.color.balBgSecondary))
        }
    }

    override val showTag: Boolean get() = categoryFilterEnabled

    override fun initTagsNewsAdapter() {
        val children = navigationChildren
        // Children [A (name null), B] give tags "Category 1" (selected) and "B" (not selected);
        // the fallback name uses the 1-based index.
        if (categoryFilterEnabled && !children.isNullOrEmpty()) {
            val tags = children.mapIndexed { index, nav ->
                NewsTagViewData(nav.id, nav.name ?: "Category ${index + 1}", index == 0)
            }
            // The cache, first selection and no-deselection rule are set before
            // super.initTagsNewsAdapter() runs, so exactly one category stays selected.
            newsViewModel.getTagsListCache = tags
            newsViewModel.tagsDataNotEmpty.postValue(tags.isNotEmpty())
            newsViewModel.deselectionAllowed = false
            if (tags.isNotEmpty()) {
                newsViewModel.setSelectedItem(tags[0])
            }
            super.initTagsNewsAdapter()
        } else if (categoryFilterEnabled) {
            super.initTagsNewsAdapter()
        }
    }

    override val isPrimaryTabBar: Boolean get() = !categoryFilterEnabled

    override val isVideoFragment: Boolean get() = videoEnabled

    override fun launchScreenEvent() {
        super.launchScreenEvent()
        BALAnalytics.instance.track("bal.video.open")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppStateEvent(event: AppStateEvent) {
        staticNetworkChecker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            categoryFilterEnabled = args.getBoolean(ARG_ENABLE_CATEGORY_FILTER, false)
            customTitle = args.getString(ARG_CUSTOM_TITLE)
            // Malformed JSON is swallowed, which leaves navigationChildren null and falls back to
            // the base tags.
            args.getString(ARG_NAVIGATION_CHILDREN)?.let { json ->
                try {
                    val type = object : TypeToken<List<NavigationChild>>() {}.type
                    navigationChildren = Gson().fromJson<List<NavigationChild>>(json, type)
                } catch (e: Exception) { }
            }
        }

        // The guard stops a second register call for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        newsViewModel.clearData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        // This clears every ViewModel held by the host activity, not just this fragment's, and
        // only when the player flag allows it.
        if (BALPlayer.isClearVmEnable) {
            requireActivity().viewModelStore.clear()
        }
        super.onDetach()
    }

    override fun onResume() {
        // Video mode is on only without the category filter, and it is set before super.onResume()
        // runs.
        newsViewModel.setVideoMode(!categoryFilterEnabled)
        super.onResume()
    }

    /**
     * Title order: custom title argument, then the configured video options title, then the tab
     * bar string resource.
     */
    override fun setBalTitle(): String = customTitle ?: run {
        BALPlayer.videosOptions?.title ?: requireActivity().resources.getString(com.talvafen.commons.R.string.tabbar_video)
    }

    override fun setupTagsFilters(model: List<NewsTagViewData>) {
        if (categoryFilterEnabled) super.setupTagsFilters(model)
    }

    override fun showHideTagsBar() {
        if (categoryFilterEnabled) super.showHideTagsBar()
    }

    override fun tabBarOption() = TabBarOptions.VIDEOS
}
