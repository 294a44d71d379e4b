/*
 * Immutable serializable pair of a numeric id and a name, both required.
 */
package com.talvafen.commons.api.pojo.response.timeline

import java.io.Serializable

data class Tag(

        val id: Int,
        val name: String
) : Serializable
