package com.obleno.core.macro

import android.os.Build
import android.webkit.WebSettings
import com.ad.core.AdSDK
import com.obleno.common.AdPlayer
import com.obleno.common.CommonContext
import com.obleno.common.Utils

object UserAgentProvider {
    /**
     * @param string to build an instance of [MacroType]
     *
     * @return [MacroType] instance
     *
     * Static function to return a [MacroType] instance based on passed [string]
     */
    fun fromString(string: String): MacroType? {
        // Case-insensitive match on rawValue; the first match in declaration order wins, else
        // null.
        for (value: MacroType in MacroType.values()) {
            if (value.rawValue.equals(string, true)) return value
        }

        return null
    }

    /**
     * Static function to return the client's User Agent
     */
    @JvmName("getClientUA")
    internal fun getClientUA(player: AdPlayer?): String {

        // A null player yields "unknown" without looking at the package.
        if (player == null) return "unknown"

        val packageName = AdSDK.applicationContext?.packageName ?: "unknown"
        val packageVersion = AdSDK.applicationContext?.let {
            Utils.getPackageVersionName(
                it
            )
        } ?: "unknown"


        val playerName = player.name
        val playerVersion = player.version
        val playerNameAndVersion = "${playerName}/${playerVersion}"

        // Example: player "P" version "1.0" in app "a.b" version "2.3" gives "P/1.0 a.b/2.3".
        return "$playerNameAndVersion $packageName/$packageVersion"
    }

    /**
     * Static function to return the device User Agent
     */
    @JvmName("getDeviceUA")
    internal fun getDeviceUA(): String {
        CommonContext.userAgent?.let { return it }

        // Fallback used when no context is set; a cached CommonContext.userAgent always wins over
        // both.
        var defaultUserAgent = "${Build.MANUFACTURER} ${Build.MODEL}/${Build.VERSION.RELEASE}"
        // With a context, the WebView default user agent replaces the Build-based string.
        AdSDK.applicationContext?.let { defaultUserAgent = WebSettings.getDefaultUserAgent(it) }
        return defaultUserAgent
    }
}
