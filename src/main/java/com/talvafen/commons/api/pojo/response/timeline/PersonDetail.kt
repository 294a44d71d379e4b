/*
 * Mutable serializable record of a name, a picture string, and an optional role and article value.
 */
package com.talvafen.commons.api.pojo.response.timeline

import java.io.Serializable

data class PersonDetail (
        var name: String = "",

        var role: String? = null,

        var article: Int? = null,

        var picture: String = ""

) : Serializable
