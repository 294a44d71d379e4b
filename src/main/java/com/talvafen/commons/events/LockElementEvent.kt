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
) {

    /**
     * Lock raised outside a content list, e.g. from the payment screen; carries no payload.
     */
    constructor(
        isPremiumActivated: Boolean,
        itemTypeSelected: ItemTypeSelected?,
        userType: String?,
        fromHome: Boolean
    ) : this(isPremiumActivated, itemTypeSelected, userType, null, fromHome)

    /**
     * Lock of a content item: showLockError tells whether payment is allowed, contentType is the
     * item's access level and canClick is kept as isFromHome.
     */
    constructor(
        showLockError: Boolean,
        selectedType: ItemTypeSelected?,
        userType: String?,
        contentType: String?,
        canClick: Boolean,
        payload: Payload
    ) : this(showLockError, selectedType, userType, contentType, canClick as Boolean?, payload)

    /**
     * Lock of a question: requiredLockType is the question's access level and the payload resumes
     * the answer once the user has the access.
     */
    constructor(
        payload: Payload,
        isPaymentActive: Boolean,
        itemLockType: ItemTypeSelected?,
        userLockType: String?,
        requiredLockType: String?,
        isOpeningQuestion: Boolean
    ) : this(isPaymentActive, itemLockType, userLockType, requiredLockType, isOpeningQuestion as Boolean?, payload)
}
