/*
 * Event type whose only payload is the Boolean flag recent.
 */
package com.talvafen.panther.sdk.feature.favorites

data class FavoriteRecentEvent(val recent: Boolean)
