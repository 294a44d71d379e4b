/*
 * Finds the MergeStrategy with a matching value, else OVERRIDE.
 */
package com.obleno.core.result

class StatusCompanion {

    fun fromValueOrDefault(value: String): MergeStrategy {
        return MergeStrategy.values().find { it.value == value } ?: MergeStrategy.OVERRIDE
    }
}
