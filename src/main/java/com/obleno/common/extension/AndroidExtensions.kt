/*
 * Wraps Android calls whose signatures changed at API 33 (TIRAMISU), so callers use one call on
 * every SDK level. Reverse geocoding comes in two forms. The callback form uses the listener
 * overload on 33+ and the deprecated blocking overload below it. The suspending form bridges that
 * callback to a coroutine through GeocodeResumeCallback. The package-manager lookups wrap the int
 * flags in typed flag objects on 33+.
 */
package com.obleno.common.extension

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.CheckResult
import com.obleno.common.geocoding.GeocodeListenerAdapter
import com.obleno.common.geocoding.GeocodeResumeCallback
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the callback fires; on 33+ a geocoder error resumes with an empty list through
 * GeocodeListenerAdapter.
 */
internal suspend fun Geocoder.getFromLocationCompat(
  latitude: Double,
  longitude: Double,
  maxResults: Int
): List<Address> = suspendCoroutine { continuation ->
  getFromLocationCompatAsync(
    latitude, longitude, maxResults, GeocodeResumeCallback(
      continuation
    )
  )
}

@Suppress("DEPRECATION")
internal fun Geocoder.getFromLocationCompatAsync(
  latitude: Double,
  longitude: Double,
  maxResults: Int,
  onResult: (List<Address>) -> Unit
) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getFromLocation(
      latitude, longitude, maxResults,
      GeocodeListenerAdapter(onResult)
    )
  } else {
    // Below API 33 this call blocks the calling thread, and a null result becomes an empty list,
    // so onResult always receives a list.
    val addresses = getFromLocation(latitude, longitude, maxResults)
    onResult(addresses ?: emptyList())
  }
}

@SuppressLint("QueryPermissionsNeeded")
@Suppress("DEPRECATION")
@Throws(PackageManager.NameNotFoundException::class)
@CheckResult
internal fun PackageManager.getApplicationInfoCompat(
  packageName: String,
  flags: Int
): ApplicationInfo =
  when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getApplicationInfo(
      packageName,
      PackageManager.ApplicationInfoFlags.of(flags.toLong())
    )
    else -> getApplicationInfo(packageName, flags)
  }

@SuppressLint("QueryPermissionsNeeded")
@Suppress("DEPRECATION")
@Throws(PackageManager.NameNotFoundException::class)
@CheckResult
internal fun PackageManager.getPackageInfoCompat(
  packageName: String,
  flags: Int = 0
): PackageInfo =
  when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getPackageInfo(
      packageName,
      PackageManager.PackageInfoFlags.of(flags.toLong())
    )
    else -> getPackageInfo(packageName, flags)
  }
