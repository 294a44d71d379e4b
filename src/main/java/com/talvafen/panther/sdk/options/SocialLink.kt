/*
 * Pairs a Network with its link; Serializable for Java serialization.
 */
package com.talvafen.panther.sdk.options

import java.io.Serializable

data class SocialLink(
    val net: Network,
    val link: String
) : Serializable
