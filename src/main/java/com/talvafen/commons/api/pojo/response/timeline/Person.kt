/*
 * Serializable, mutable person entry; every property has a default, allowing no-argument
 * construction.
 */
package com.talvafen.commons.api.pojo.response.timeline

import java.io.Serializable

data class Person(
    var id: String="",
    var role: String?=null,
    var article: Int?=null,
    var person: PersonDetail?=null
):Serializable
