package com.talvafen.panther.sdk.feature.login.events

/**
 * Posted on the EventBus once the user's address was saved; hasBeenRegistered is false when saving
 * it failed.
 */
data class AddressRegisteredEvent(val hasBeenRegistered: Boolean)
