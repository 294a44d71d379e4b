// Stand-in for the ad SDK's Utils (com.obleno.common): clock, package and OMSDK test switches.
package com.obleno.common

import android.content.Context
import android.os.SystemClock
import androidx.core.content.pm.PackageInfoCompat
import kotlin.random.Random

object Utils {
    /** Milliseconds since boot, not counting deep sleep. */
    val uptimeMillis: Long
        get() = SystemClock.uptimeMillis()

    /** OMSDK verification test scripts are off outside the SDK's test builds. */
    val enablOmsdkTesting: Boolean = false

    /** OMSDK certification scripts are off outside the SDK's test builds. */
    val enableOmsdkCertification: Boolean = false

    fun getPackageVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    fun getPackageVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /** A random 8-digit number, for cache busting. */
    fun random8Digits(): Int = Random.nextInt(10_000_000, 100_000_000)
}
