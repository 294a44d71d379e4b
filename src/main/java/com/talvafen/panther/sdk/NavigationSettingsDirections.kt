/*
 * Lists the destinations reachable from the settings graph as argument-free navigation requests.
 * Each companion function wraps one action id in ActionOnlyNavDirections for
 * NavController.navigate. No state is kept, so the calls may happen in any order, and the private
 * constructor means the class itself is never instantiated.
 */
package com.talvafen.panther.sdk

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationSettingsDirections private constructor() {
    companion object {
        /**
         * The login, news detail and articles actions appear with the same ids in the other
         * direction classes.
         */
        fun actionToLoginNavigation(): NavDirections = ActionOnlyNavDirections(R.id.action_to_login_navigation)

        fun actionToNewsDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_newsDetailFragment)

        fun actionToArticlesFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_articlesFragment)

        fun actionToNavigationPlaylist(): NavDirections = ActionOnlyNavDirections(R.id.action_to_navigation_playlist)

        fun actionToNavigationPayment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_navigation_payment)

        fun actionToNavigationPodcast(): NavDirections = ActionOnlyNavDirections(R.id.action_to_navigation_podcast)

        fun actionToNavigationLivestream(): NavDirections = ActionOnlyNavDirections(R.id.action_to_navigation_livestream)
        
        fun actionToSettingsProfileNavigation(): NavDirections = ActionOnlyNavDirections(R.id.action_to_settings_profile_navigation)

        fun actionToNavigationWallet(): NavDirections = ActionOnlyNavDirections(R.id.action_to_navigation_wallet)
    }
}
