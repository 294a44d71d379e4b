package com.obleno.core.request

import android.os.Build

/**
 * Helper class for SDK information
 */
open class SdkInfo private constructor() {

    companion object {

        /**
         * Provide a simple way to obtain the SDK version.
         *
         * @return A string representing the SDK version
         */
        @JvmStatic
        fun getSdkVersion() : String {
            // The result is the version followed by the platform API level, for example
            // "7.10.0:android33" on API 33.
            return "7.10.0:android${Build.VERSION.SDK_INT}"
        }
    }
}
