/*
 * Holds one onboarding page: an image resource id, a title and a subtitle.
 */
package com.talvafen.panther.sdk.feature.onboarding.entities

data class BALOnBoardingModel(
    val image: Int,
    val title: String,
    val subtitle: String
)
