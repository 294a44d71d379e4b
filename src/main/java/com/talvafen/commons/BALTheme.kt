/*
 * Holds the SDK's theme switches as global vars with no synchronization; both light accessors read
 * light.
 */
package com.talvafen.commons

/**
 * Look of the SDK as set up by BALPlayer.initialize: the light or dark theme and two style
 * switches read from boolean resources.
 */
object BALTheme {

    var light: Boolean = false

    var useInclinedLines: Boolean = false

    var useRectangularPaginationIndicator: Boolean = false

    /**
     * Renames the getter so it does not clash with the isLight() function, which has the same JVM
     * signature.
     */
    @get:JvmName("isLightTheme")
    val isLight: Boolean
        get() = light

    fun isLight(): Boolean = light
}
