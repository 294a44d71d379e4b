/*
 * Event telling whether the user's birthdate was saved.
 */
package com.talvafen.panther.sdk.feature.login.events

/**
 * Posted on the EventBus once the user's birthdate was saved; hasBeenRegistered is false when
 * saving it failed.
 */
class BirthdateRegisteredEvent(success: Boolean) {
    val hasBeenRegistered: Boolean = success
}
