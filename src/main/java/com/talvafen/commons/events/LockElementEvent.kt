package com.talvafen.commons.events

import com.talvafen.commons.utils.Payload

/**
 * Every field has a default, so the event can be built with no arguments. It then carries
 * Payload.EmptyPayload.
 */
class LockElementEvent(
    val isPremiumActivated: Boolean = false,
    val itemTypeSelected: ItemTypeSelected? = null,
    val userType: String? = null,
    val itemType: String? = null,
    val isFromHome: Boolean? = null,
    val payloadData: Payload = Payload.EmptyPayload
)
