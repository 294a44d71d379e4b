/*
 * Holds the two required arguments of the livestream history screen and converts them to and from
 * a Bundle or a SavedStateHandle. The keys "playlistId" and "playlistName" must match on both the
 * writing and the reading side. When either key is missing, or the name is null, the readers throw
 * IllegalArgumentException and no default is used.
 */
package com.talvafen.panther.sdk.feature.livestream

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LivestreamHistoryFragmentArgs(
  val playlistId: Int,
  val playlistName: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("playlistId", this.playlistId)
    result.putString("playlistName", this.playlistName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("playlistId", this.playlistId)
    result.set("playlistName", this.playlistName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LivestreamHistoryFragmentArgs {
      // The class loader is set before any read, so values in the bundle are unparcelled with this
      // class's loader.
      bundle.setClassLoader(LivestreamHistoryFragmentArgs::class.java.classLoader)
      val __playlistId : Int
      // The key check is needed because getInt returns 0 for a missing key, and that 0 would
      // otherwise be accepted as a real id.
      if (bundle.containsKey("playlistId")) {
        __playlistId = bundle.getInt("playlistId")
      } else {
        throw IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue")
      }
      val __playlistName : String?
      if (bundle.containsKey("playlistName")) {
        __playlistName = bundle.getString("playlistName")
        // getString can still give null when the key is present with a null value, so that case is
        // rejected separately.
        if (__playlistName == null) {
          throw IllegalArgumentException("Argument \"playlistName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playlistName\" is missing and does not have an android:defaultValue")
      }
      return LivestreamHistoryFragmentArgs(__playlistId, __playlistName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LivestreamHistoryFragmentArgs {
      // The handle's generic get can yield null, so the id is read as a nullable Int and checked
      // before use.
      val __playlistId : Int?
      if (savedStateHandle.contains("playlistId")) {
        __playlistId = savedStateHandle["playlistId"]
        if (__playlistId == null) {
          throw IllegalArgumentException("Argument \"playlistId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue")
      }
      val __playlistName : String?
      if (savedStateHandle.contains("playlistName")) {
        __playlistName = savedStateHandle["playlistName"]
        if (__playlistName == null) {
          throw IllegalArgumentException("Argument \"playlistName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playlistName\" is missing and does not have an android:defaultValue")
      }
      return LivestreamHistoryFragmentArgs(__playlistId, __playlistName)
    }
  }
}
