/*
 * Shows the news list for one configured VIP category. All three display flags stay false: no tag
 * bar, no primary tab bar and no video treatment. onCreate seeds the view model with the category
 * id and then clears its data, and onDetach always clears the activity's view model store.
 */
package com.talvafen.panther.sdk.feature.news.ui

import android.os.Bundle
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.commons.entities.TabBarOptions

class VipFragment : BaseNewsVideoFragment() {
    private var showTagEnabled: Boolean = false
    private var videoFragmentEnabled: Boolean = false
    private var primaryTabBarEnabled: Boolean = false

    override val showTag get() = showTagEnabled

    override val isPrimaryTabBar get() = primaryTabBarEnabled

    override val isVideoFragment get() = videoFragmentEnabled

    override fun launchScreenEvent() {
        super.launchScreenEvent()
        BALAnalytics.instance.track("bal.vip.open")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing category option sets an empty-string tag; clearData runs after the tag is set.
        newsViewModel.setInitialTag(BALPlayer.vipCategoryOption?.categoryId ?: "")
        newsViewModel.clearData()
    }

    override fun onDetach() {
        // Unlike the video screen, this clears every activity ViewModel on each detach, without
        // checking a flag.
        requireActivity().viewModelStore.clear()
        super.onDetach()
    }

    override fun onResume() {
        newsViewModel.setVideoMode(false)
        super.onResume()
    }

    /**
     * The title is empty when no VIP category option is configured.
     */
    override fun setBalTitle(): String = BALPlayer.vipCategoryOption?.title ?: ""

    override fun tabBarOption() = TabBarOptions.VIP
}
