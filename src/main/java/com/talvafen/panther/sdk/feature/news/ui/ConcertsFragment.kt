/*
 * Configures the shared news video screen for concerts: it hides tags, is not the primary tab bar,
 * is not a video fragment, and tracks an extra analytics event when the screen opens. Its title
 * and initial category come from BALPlayer.concertsOptions and fall back to empty strings when
 * those options are null.
 */
package com.talvafen.panther.sdk.feature.news.ui

import android.os.Bundle
import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.panther.sdk.BALPlayer
import com.talvafen.panther.sdk.commons.entities.TabBarOptions

class ConcertsFragment : BaseNewsVideoFragment() {

    override val showTag: Boolean = false
    override val isPrimaryTabBar: Boolean = false
    override val isVideoFragment: Boolean = false

    override fun setBalTitle(): String = BALPlayer.concertsOptions?.title.orEmpty()

    override fun tabBarOption(): TabBarOptions = TabBarOptions.CONCERTS

    override fun launchScreenEvent() {
        super.launchScreenEvent()
        BALAnalytics.getInstance().track("bal.concerts.open")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newsViewModel.setInitialTag(BALPlayer.concertsOptions?.categoryId.orEmpty())
        newsViewModel.clearData()
    }

    override fun onDetach() {
        // Clears every ViewModel held by the activity's store, not only this fragment's, before
        // the base detach runs.
        requireActivity().viewModelStore.clear()
        super.onDetach()
    }

    override fun onResume() {
        newsViewModel.setVideoMode(false)
        super.onResume()
    }

}
