/*
 * Defines one value for each kind of locked element a user can tap, so handlers can branch on it.
 */
package com.talvafen.commons.events

/**
 * Which kind of locked element the user tapped: content for guests, registered or premium users
 * (mapped from its access level), or the "for me" area from the payment screen.
 */
enum class ItemTypeSelected {
    GUEST_ITEM_SELECTED,
    REGISTERED_ITEM_SELECTED,
    PREMIUM_ITEM_SELECTED,
    FOR_ME_SELECTED
}
