package com.talvafen.commons.api.pojo.response.timeline

import java.io.Serializable

/**
 * A social media link of the social section: imageRes is the drawable of the network's icon.
 */
data class DisplaySocial(
    val imageRes: Int,
    val externalUrl: String
) : Serializable
