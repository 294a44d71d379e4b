/*
 * Holds the outcome of a navigation load, either the item list or an error message with a numeric
 * code.
 */
package com.talvafen.panther.sdk.feature.navigation.repo

import com.talvafen.panther.sdk.feature.navigation.model.NavigationItem

/**
 * Navigation result sealed class
 */
sealed class NavigationResult {
    data class Success(val data: List<NavigationItem>) : NavigationResult()
    data class Error(val message: String, val code: Int = 0) : NavigationResult()
}
