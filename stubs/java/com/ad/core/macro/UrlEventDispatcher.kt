// Stand-in for the ad SDK's UrlEventDispatcher (com.ad.core.macro). The app talks to no ad server,
// so tracking and error URLs are not sent: each fire reports "not sent" to its callback.
package com.ad.core.macro

import com.ad.core.module.AdBaseManagerForModules

object UrlEventDispatcher {
    /** Would expand the macros of [urlString] from [macroContext] and request it; not sent. */
    fun fireWithMacroExpansion(urlString: String, macroContext: MacroContext?, callback: ((Boolean, String?) -> Unit)?) {
        callback?.invoke(false, urlString)
    }

    /** Would expand the macros of [urlString] from [adBaseManager] and request it; not sent. */
    @JvmOverloads
    fun fireWithMacroExpansion(
        urlString: String,
        adBaseManager: AdBaseManagerForModules? = null,
        macroContext: MacroContext? = null,
        callback: ((Boolean, String?) -> Unit)? = null
    ) {
        callback?.invoke(false, urlString)
    }

    /** Would request [urlString] as is; not sent. */
    fun fireWithoutMacroExpansion(urlString: String, callback: ((Boolean, String?) -> Unit)?) {
        callback?.invoke(false, urlString)
    }
}
