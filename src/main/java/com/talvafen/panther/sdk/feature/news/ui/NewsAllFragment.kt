/*
 * Shows the non-video news list under the home tab bar with a back button, reading an optional
 * category id and title from its arguments. onCreate seeds the shared news view model with the
 * category, then clears its earlier data. onResume switches the view model out of video mode
 * before the base class resumes.
 */
package com.talvafen.panther.sdk.feature.news.ui

import android.os.Bundle
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.panther.sdk.commons.entities.TabBarOptions

class NewsAllFragment : BaseNewsVideoFragment() {

    private val categoryId: String? by lazy { arguments?.getString("categoryId") }
    override var showTag: Boolean = false
    private val title: String? by lazy { arguments?.getString("title") }
    override var isNewsHeaderEnabled: Boolean = false
    override val isPrimaryTabBar: Boolean = true
    override var isVideoFragment: Boolean = false

    override fun launchScreenEvent() {
        super.launchScreenEvent()
        BALAnalytics.instance.track("bal.news.open")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null != categoryId) getNewsViewModel().setInitialTag(categoryId.toString())
        getNewsViewModel().clearData()
    }

    override fun onResume() {
        getNewsViewModel().setVideoMode(false)
        super.onResume()
    }

    /**
     * A missing title argument becomes the text "null" through toString.
     */
    override fun setBalTitle(): String {
        return title.toString()
    }

    override fun tabBarOption(): TabBarOptions {
        return TabBarOptions.HOME
    }

    override fun backBtnEnabled(): Boolean {
        return true
    }
}
