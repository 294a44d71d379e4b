/*
 * Holds one optional flag, left null when no value is given.
 */
package com.talvafen.analytics.sdk.entities

data class AdditionalData(
     val isEnable: Boolean? = null,
)
