/*
 * Packs and unpacks the arguments for the voucher detail screen: a required VoucherModel and a
 * dismissOnScrolling flag that defaults to true. toBundle and toSavedStateHandle write both values
 * under the keys "voucher" and "dismissOnScrolling". fromBundle and fromSavedStateHandle read them
 * back under the same keys, so the key strings must stay identical across all four methods. The
 * voucher is stored as Parcelable if VoucherModel implements it, otherwise as Serializable, and
 * otherwise an UnsupportedOperationException is thrown.
 */
package com.talvafen.panther.sdk.feature.voucher.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talvafen.panther.sdk.feature.voucher.entities.VoucherModel
import java.io.Serializable

data class VoucherDetailFragmentArgs(
  val voucher: VoucherModel,
  val dismissOnScrolling: Boolean = true
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a VoucherModel that implements both interfaces is always
    // written as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(VoucherModel::class.java)) {
      result.putParcelable("voucher", this.voucher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VoucherModel::class.java)) {
      result.putSerializable("voucher", this.voucher as Serializable)
    } else {
      throw UnsupportedOperationException(VoucherModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("dismissOnScrolling", this.dismissOnScrolling)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(VoucherModel::class.java)) {
      result.set("voucher", this.voucher as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VoucherModel::class.java)) {
      result.set("voucher", this.voucher as Serializable)
    } else {
      throw UnsupportedOperationException(VoucherModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("dismissOnScrolling", this.dismissOnScrolling)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VoucherDetailFragmentArgs {
      // Setting the class loader lets the bundle rebuild VoucherModel objects from this module's
      // classes when it reads them.
      bundle.classLoader = VoucherDetailFragmentArgs::class.java.classLoader
      val __voucher : VoucherModel?
      if (bundle.containsKey("voucher")) {
        if (Parcelable::class.java.isAssignableFrom(VoucherModel::class.java) ||
            Serializable::class.java.isAssignableFrom(VoucherModel::class.java)) {
          // get returns the stored object whichever way it was written, so the same cast handles
          // both the Parcelable and the Serializable case.
          __voucher = bundle.get("voucher") as VoucherModel?
          if (__voucher == null) {
            throw IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(VoucherModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The voucher has no default, so a missing key fails here instead of producing incomplete
        // arguments.
        throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
      }
      val __dismissOnScrolling : Boolean
      // The containsKey check matters because getBoolean returns false for a missing key, while
      // the intended default is true, matching the constructor.
      if (bundle.containsKey("dismissOnScrolling")) {
        __dismissOnScrolling = bundle.getBoolean("dismissOnScrolling")
      } else {
        __dismissOnScrolling = true
      }
      return VoucherDetailFragmentArgs(__voucher, __dismissOnScrolling)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VoucherDetailFragmentArgs {
      val __voucher : VoucherModel?
      if (savedStateHandle.contains("voucher")) {
        if (Parcelable::class.java.isAssignableFrom(VoucherModel::class.java) ||
            Serializable::class.java.isAssignableFrom(VoucherModel::class.java)) {
          __voucher = savedStateHandle["voucher"]
          if (__voucher == null) {
            throw IllegalArgumentException("Argument \"voucher\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(VoucherModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"voucher\" is missing and does not have an android:defaultValue")
      }
      // The type is nullable because a SavedStateHandle can hold an explicit null under the key.
      // That null is rejected, while an absent key falls back to true.
      val __dismissOnScrolling : Boolean?
      if (savedStateHandle.contains("dismissOnScrolling")) {
        __dismissOnScrolling = savedStateHandle["dismissOnScrolling"]
        if (__dismissOnScrolling == null) {
          throw IllegalArgumentException("Argument \"dismissOnScrolling\" of type boolean does not support null values")
        }
      } else {
        __dismissOnScrolling = true
      }
      return VoucherDetailFragmentArgs(__voucher, __dismissOnScrolling)
    }
  }
}
