/*
 * Holds a tag's id, name and mutable selection flag; toString yields only the name.
 */
package com.talvafen.panther.sdk.feature.news.ui

data class NewsTagViewData(val id: Int, val name: String, var isSet: Boolean = false) {
    override fun toString(): String {
        return name
    }
}
