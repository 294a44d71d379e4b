/*
 * Holds the shared "bal." prefix and is open so that event classes can extend it.
 */
package com.talvafen.analytics

open class BALBaseEvents {

    companion object {
        const val BAL = "bal."
    }
}
