/*
 * Converts searchFragment's single showBack argument to and from a Bundle and a SavedStateHandle,
 * using the key "showBack" for both.
 */
package com.talvafen.panther.sdk.feature.search.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.Boolean
import kotlin.jvm.JvmStatic

/**
 * Arguments of searchFragment. showBack defaults to false, so the search tab's start destination
 * gets a bundle without any caller supplying one.
 */
public data class SearchFragmentArgs(
  public val showBack: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("showBack", this.showBack)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("showBack", this.showBack)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      // Sets the loader used to unparcel the bundle's values before any of them is read.
      bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
      val __showBack : Boolean
      // A bundle without the key gives false, the declared default, so an empty bundle is valid
      // input.
      if (bundle.containsKey("showBack")) {
        __showBack = bundle.getBoolean("showBack")
      } else {
        __showBack = false
      }
      return SearchFragmentArgs(__showBack)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
      val __showBack : Boolean?
      if (savedStateHandle.contains("showBack")) {
        __showBack = savedStateHandle["showBack"]
        // A key that is present with a null value throws instead of falling back to false; only a
        // missing key gets the default.
        if (__showBack == null) {
          throw IllegalArgumentException("Argument \"showBack\" of type boolean does not support null values")
        }
      } else {
        __showBack = false
      }
      return SearchFragmentArgs(__showBack)
    }
  }
}
