package com.talvafen.panther.sdk.feature.login.events

/**
 * Posted on the EventBus once the user's phone number was saved; hasBeenRegistered is false when
 * saving it failed.
 */
data class PhoneRegisteredEvent(val hasBeenRegistered: Boolean)
