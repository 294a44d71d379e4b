package com.talvafen.panther.sdk.feature.sections

import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.talvafen.analytics.sdk.BALAnalytics
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.db.TimeLine
import com.talvafen.panther.sdk.analytics.entities.AnalyticsGenericModel
import com.talvafen.panther.sdk.analytics.entities.AnalyticsSectionModel
import com.talvafen.panther.sdk.ui.fragment.allFragment.AllNavigator

object ShowAllUtils {

    /**
     * Handles Show All button click — decides which screen to open
     * based on the type of displayed content.
     */
    fun onShowAllClicked(
        section: Section, list: List<DisplayHighlight>, activity: FragmentActivity, timeline: TimeLine, view: View
    ) {
        if (list.isEmpty()) return

        // Track analytics
        BALAnalytics.getInstance().track(
            "bal.see_all.open", AnalyticsGenericModel(
                section = AnalyticsSectionModel(
                    id = section.id, label = section.title
                )
            )
        )

        // Decide which screen to open based on item type
        if (list[0].isRecentlyPlayed) {
            // Only the first item decides the screen; mixed lists follow their first item.
            AllNavigator.showRecentlyPlayed(activity)
        } else if (list[0].isLivestreamHistory) {
            // A missing config passes livestream id 0.
            AllNavigator.showLivestreamHistory(activity, section.config?.livestreamId ?: 0)
        } else if (list[0].isPlayable) {
            AllNavigator.showAllFragment(activity, list, section.id, section.title)
        } else {
            AllNavigator.showAllFragmentArticle(
                activity, timeline, list, section.id, section.title, section.remote_data_url
            )
        }
    }

    /**
     * Generates the list of items to preview before showing all.
     */
    fun generatePreviewItems(
        items: List<DisplayHighlight>, section: Section
    ): List<DisplayHighlight> {
        // A missing config or a limit of zero or less means no configured limit.
        val previewLimit = section.config?.previewLimit ?: 0

        // The result is always a new list, so callers do not share the subList views or the input
        // list.
        return ArrayList(when {
            // If preview limit is defined, apply it when less than the total items
            previewLimit > 0 -> {
                // For example, a limit of 5 on 8 items keeps the first 5; on 4 items all 4 are
                // kept.
                if (previewLimit < items.size) items.subList(0, previewLimit) else items
            }

            // If it's a livestream history section but not limited by preview
            section.isLivestreamHistorySection && items.size > 3 -> {
                // Without a configured limit, livestream history previews are capped at 3 items.
                items.subList(0, 3)
            }

            // Default: no limit applied
            else -> items
        })
    }

    /**
     * Sets up the "Show All" button.
     * It decides whether the button should be visible and
     * defines what action to run when clicked.
     */
    fun setupShowAllLogic(
        tvShowAll: View,
        activity: FragmentActivity,
        timeline: TimeLine,
        items: List<DisplayHighlight>,
        section: Section
    ) {
        // Control visibility of the button based on config
        val isSeeAllEnabled = section.config?.seeAllEnabled ?: false
        // Visibility depends only on config, so the listener is set even while hidden and an empty
        // item list does nothing on click.
        tvShowAll.isVisible = isSeeAllEnabled

        // Set click listener
        tvShowAll.setOnClickListener { view ->
            onShowAllClicked(section, items, activity, timeline, view)
        }
    }
}
