package com.talvafen.panther.sdk.ui.fragment.standardcontent

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class StandardContentFragmentArgs(
  val navigationItemId: Int,
  val navigationItemName: String,
  val navigationItemSlug: String = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // These keys must stay identical to the ARG constants in StandardContentFragment, which reads
    // the bundle by those names.
    result.putInt("navigation_item_id", this.navigationItemId)
    result.putString("navigation_item_name", this.navigationItemName)
    result.putString("navigation_item_slug", this.navigationItemSlug)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("navigation_item_id", this.navigationItemId)
    result.set("navigation_item_name", this.navigationItemName)
    result.set("navigation_item_slug", this.navigationItemSlug)
    return result
  }

  override fun hashCode(): Int {
    // Combines the fields with multiplier 31: for id 5, name hash n and slug hash s the result is
    // 31*(31*5+n)+s. Int overflow simply wraps.
    var __result = navigationItemId
    __result = 31 * __result + navigationItemName.hashCode()
    __result = 31 * __result + navigationItemSlug.hashCode()
    return __result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StandardContentFragmentArgs) return false

    if (navigationItemId != other.navigationItemId) return false
    if (navigationItemName != other.navigationItemName) return false
    if (navigationItemSlug != other.navigationItemSlug) return false

    return true
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StandardContentFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(StandardContentFragmentArgs::class.java.classLoader)
      val __navigationItemId : Int
      // containsKey is checked first because getInt returns 0 for an absent key, which could not
      // be told apart from a real id of 0.
      if (bundle.containsKey("navigation_item_id")) {
        __navigationItemId = bundle.getInt("navigation_item_id")
      } else {
        throw IllegalArgumentException("Required argument \"navigation_item_id\" is missing and does not have an android:defaultValue")
      }
      val __navigationItemName : String?
      if (bundle.containsKey("navigation_item_name")) {
        __navigationItemName = bundle.getString("navigation_item_name")
        // A present key holding null is rejected, so the non-null name field is never given null.
        if (__navigationItemName == null) {
          throw IllegalArgumentException("Argument \"navigation_item_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"navigation_item_name\" is missing and does not have an android:defaultValue")
      }
      val __navigationItemSlug : String?
      if (bundle.containsKey("navigation_item_slug")) {
        __navigationItemSlug = bundle.getString("navigation_item_slug")
        if (__navigationItemSlug == null) {
          throw IllegalArgumentException("Argument \"navigation_item_slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Only an absent slug defaults to an empty string; a slug key stored with null throws
        // above.
        __navigationItemSlug = ""
      }
      return StandardContentFragmentArgs(__navigationItemId, __navigationItemName,
          __navigationItemSlug)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        StandardContentFragmentArgs {
      val __navigationItemId : Int?
      if (savedStateHandle.contains("navigation_item_id")) {
        // The handle returns a nullable Int, so unlike the Bundle path a stored null must be
        // checked explicitly for this primitive field.
        __navigationItemId = savedStateHandle["navigation_item_id"]
        if (__navigationItemId == null) {
          throw IllegalArgumentException("Argument \"navigation_item_id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"navigation_item_id\" is missing and does not have an android:defaultValue")
      }
      val __navigationItemName : String?
      if (savedStateHandle.contains("navigation_item_name")) {
        __navigationItemName = savedStateHandle["navigation_item_name"]
        if (__navigationItemName == null) {
          throw IllegalArgumentException("Argument \"navigation_item_name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"navigation_item_name\" is missing and does not have an android:defaultValue")
      }
      val __navigationItemSlug : String?
      if (savedStateHandle.contains("navigation_item_slug")) {
        __navigationItemSlug = savedStateHandle["navigation_item_slug"]
        if (__navigationItemSlug == null) {
          throw IllegalArgumentException("Argument \"navigation_item_slug\" is marked as non-null but was passed a null value")
        }
      } else {
        // Matches fromBundle: an absent slug becomes an empty string, so both sources give the
        // same object for the same input.
        __navigationItemSlug = ""
      }
      return StandardContentFragmentArgs(__navigationItemId, __navigationItemName,
          __navigationItemSlug)
    }
  }
}
