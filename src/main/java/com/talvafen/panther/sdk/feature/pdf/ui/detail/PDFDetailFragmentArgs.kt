/*
 * Carries the PDF detail screen's two navigation arguments and converts them to and from a Bundle
 * and a SavedStateHandle under the keys "pdfId" and "title". The from* readers throw
 * IllegalArgumentException when a key is absent or when title is null. A screen built with missing
 * arguments therefore fails at once instead of running with defaults.
 */
package com.talvafen.panther.sdk.feature.pdf.ui.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.Int
import kotlin.String
import kotlin.jvm.JvmStatic

/**
 * Arguments of pdfDetailFragment. Both are required; an empty title is allowed and makes the
 * screen send its open event once the detail has loaded.
 */
public data class PDFDetailFragmentArgs(
  public val pdfId: Int,
  public val title: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("pdfId", this.pdfId)
    result.putString("title", this.title)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("pdfId", this.pdfId)
    result.set("title", this.title)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PDFDetailFragmentArgs {
      // Sets the class loader before reading, the usual step before reading a Bundle that may have
      // to unparcel values.
      bundle.setClassLoader(PDFDetailFragmentArgs::class.java.classLoader)
      val __pdfId : Int
      if (bundle.containsKey("pdfId")) {
        // getInt is only reached for an existing key; the containsKey check above is what tells a
        // real 0 apart from a missing argument.
        __pdfId = bundle.getInt("pdfId")
      } else {
        throw IllegalArgumentException("Required argument \"pdfId\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return PDFDetailFragmentArgs(__pdfId, __title)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PDFDetailFragmentArgs {
      val __pdfId : Int?
      if (savedStateHandle.contains("pdfId")) {
        __pdfId = savedStateHandle["pdfId"]
        // A SavedStateHandle can hold null under an existing key, which an Int argument cannot
        // accept.
        if (__pdfId == null) {
          throw IllegalArgumentException("Argument \"pdfId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pdfId\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return PDFDetailFragmentArgs(__pdfId, __title)
    }
  }
}
