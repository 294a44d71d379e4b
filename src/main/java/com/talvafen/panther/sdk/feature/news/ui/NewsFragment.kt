/*
 * Shows the news tab as a BaseNewsVideoFragment in non-video, non-primary mode, and keeps it up to
 * date from app state events. onCreate registers with the default EventBus and resets the news
 * view model, seeding an initial tag when BALPlayer.newsCategoryId is set. onDestroy unregisters,
 * so each registration is paired with a release. The title comes from the navigation argument,
 * then BALPlayer.newsOptions, then a string resource.
 */
package com.talvafen.panther.sdk.feature.news.ui

import android.os.Bundle
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.R
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.commons.entities.TabBarOptions
import com.talvafen.panther.sdk.commons.utils.AppStateEvent
import com.talvafen.panther.sdk.ui.fragment.homefragment.RefreshDataManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewsFragment : BaseNewsVideoFragment() {

    /**
     * The tag is shown only when no fixed news category is configured; a configured category is
     * applied as the initial tag in onCreate instead.
     */
    override val showTag = BALPlayer.newsCategoryId == null
    override var isPrimaryTabBar: Boolean = false
    override var isVideoFragment: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus rejects registering the same subscriber twice, so this check keeps a second
        // registration attempt from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        with(newsViewModel) {
            // The initial tag is set before clearData, so the reset view model starts from the
            // configured category.
            BALPlayer.newsCategoryId?.let { setInitialTag(it.toString()) }
            clearData()
        }
    }

    override fun onResume() {
        newsViewModel.setVideoMode(false)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDetach() {
        if (BALPlayer.isClearVmEnable) {
            // Clears every ViewModel held by the host activity, not only this fragment's, so
            // shared view models are rebuilt on next use.
            requireActivity().viewModelStore.clear()
        }
        super.onDetach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppStateEvent(event: AppStateEvent) {
        if (RefreshDataManager.isNeedToRefreshData()) {
            onRefresh()
        }
        // Runs on every app state event, whether or not a refresh was triggered.
        staticNetworkChecker()
    }

    override fun setBalTitle(): String {
        return resolveTitle()
    }

    override fun launchScreenEvent() {
        super.launchScreenEvent()
        BALAnalytics.instance.track("bal.news.open")
    }

    override fun tabBarOption() = TabBarOptions.NEWS

    private fun resolveTitle(): String {
        // An empty navigation_name counts as absent, so "" falls through to the configured title
        // and then to the tabbar_news string.
        arguments?.getString(ARG_NAVIGATION_NAME)?.let {
            if (it.isNotEmpty()) return it
        }
        BALPlayer.newsOptions?.title?.let { return it }
        return requireActivity().resources.getString(R.string.tabbar_news)
    }

    companion object {
        const val ARG_NAVIGATION_NAME = "navigation_name"
    }
}
