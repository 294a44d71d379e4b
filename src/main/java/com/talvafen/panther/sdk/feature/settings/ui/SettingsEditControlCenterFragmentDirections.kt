/*
 * Provides navigation actions for the control center screen by passing each call on to the
 * same-named factory in NavigationSettingsDirections and returning its NavDirections as they are.
 * It holds no state, so calls can be made in any order and as often as needed.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.NavigationSettingsDirections

/**
 * The private constructor stops instances from being created outside the class, so callers reach
 * the actions only through the companion object.
 */
class SettingsEditControlCenterFragmentDirections private constructor() {
    companion object {
        /**
         * Every factory here takes no arguments and passes none on, so the returned directions
         * carry no extra data from this class.
         */
        fun actionToArticlesFragment(): NavDirections {
            return NavigationSettingsDirections.actionToArticlesFragment()
        }

        fun actionToLoginNavigation(): NavDirections {
            return NavigationSettingsDirections.actionToLoginNavigation()
        }

        fun actionToNavigationLivestream(): NavDirections {
            return NavigationSettingsDirections.actionToNavigationLivestream()
        }

        fun actionToNavigationPayment(): NavDirections {
            return NavigationSettingsDirections.actionToNavigationPayment()
        }

        fun actionToNavigationPlaylist(): NavDirections {
            return NavigationSettingsDirections.actionToNavigationPlaylist()
        }

        fun actionToNavigationPodcast(): NavDirections {
            return NavigationSettingsDirections.actionToNavigationPodcast()
        }

        fun actionToNavigationWallet(): NavDirections {
            return NavigationSettingsDirections.actionToNavigationWallet()
        }

        fun actionToNewsDetailFragment(): NavDirections {
            return NavigationSettingsDirections.actionToNewsDetailFragment()
        }

        fun actionToSettingsProfileNavigation(): NavDirections {
            return NavigationSettingsDirections.actionToSettingsProfileNavigation()
        }
    }
}
