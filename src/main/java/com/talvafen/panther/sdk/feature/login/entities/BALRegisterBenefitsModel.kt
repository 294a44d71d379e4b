/*
 * Holds a single text value and carries no Gson field annotations.
 */
package com.talvafen.panther.sdk.feature.login.entities

data class BALRegisterBenefitsModel(
    val text: String
)
