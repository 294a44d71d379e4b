/*
 * Supplies navigation requests for the podcast graph, each wrapping one action id in
 * ActionOnlyNavDirections with no arguments; the private constructor leaves the companion
 * functions as the only entry point.
 */
package com.talvafen.panther.sdk

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationPodcastDirections private constructor() {
    companion object {
        fun actionToLoginNavigation(): NavDirections = ActionOnlyNavDirections(R.id.action_to_login_navigation)

        fun actionToArticlesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_articlesFragment)

        fun actionToNewsDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_newsDetailFragment)
    }
}
