package com.talvafen.panther.sdk.feature.home.model

/**
 * Posted on the EventBus to select the home screen with this id, e.g. from a deep link.
 */
data class SelectScreenEvent(val screenId: Int?)
