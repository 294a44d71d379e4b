package com.talvafen.panther.sdk.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * NavController extension functions
 */

/**
 * Safely navigate using NavDirections only if the current destination is valid for the action
 */
internal fun NavController.safeNavigate(direction: NavDirections) {
    // With no matching action on the current destination the call is silently skipped instead of
    // throwing, e.g. after a double tap has already navigated.
    currentDestination?.getAction(direction.actionId)?.let { 
        navigate(direction) 
    }
}

/**
 * Safely navigate using action ID only if the current destination is valid for the action
 */
internal fun NavController.safeNavigate(@IdRes id: Int, args: Bundle? = null, options: NavOptions? = null) {
    currentDestination?.getAction(id)?.let { action ->
        navigate(id, args, options)
    }
}

/**
 * Navigate using NavDirections with navigator extras
 */
internal fun NavController.safeNavigate(directions: NavDirections, navigatorExtras: Navigator.Extras){
    // This overload navigates only when the current destination has a matching action.
    currentDestination?.getAction(directions.actionId)?.let {
        navigate(directions,navigatorExtras )
    }
}
