/*
 * Maps an integer raw value to the CompanionResourceType constant whose rawValue matches,
 * returning the first match or null when none matches.
 */
package com.obleno.core.companionresource

import com.ad.core.companion.CompanionResourceType

internal object CompanionResourceTypeConverter {
    fun toCompanionResourceType(rawValue: Int): CompanionResourceType? {
        CompanionResourceType.values().forEach {
            if (it.rawValue == rawValue) {
                return it
            }
        }

        return null
    }
}
