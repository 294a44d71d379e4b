/*
 * Carries one navigation argument, enableCloseButton, which defaults to false. It converts the
 * argument to and from a Bundle or a SavedStateHandle under the same key. In both readers a
 * missing key gives false, matching the constructor default. Only the SavedStateHandle reader can
 * meet a present key with a null value, and it rejects that case.
 */
package com.talvafen.panther.sdk.payment.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentSubscriptionsFragmentArgs(
  public val enableCloseButton: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("enableCloseButton", this.enableCloseButton)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("enableCloseButton", this.enableCloseButton)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentSubscriptionsFragmentArgs {
      bundle.setClassLoader(PaymentSubscriptionsFragmentArgs::class.java.classLoader)
      val __enableCloseButton : Boolean
      // An absent key gives false. Because of this, a Bundle made by toBundle, or an empty Bundle,
      // always yields an object equal to the default or round-tripped one.
      if (bundle.containsKey("enableCloseButton")) {
        __enableCloseButton = bundle.getBoolean("enableCloseButton")
      } else {
        __enableCloseButton = false
      }
      return PaymentSubscriptionsFragmentArgs(__enableCloseButton)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PaymentSubscriptionsFragmentArgs {
      val __enableCloseButton : Boolean?
      if (savedStateHandle.contains("enableCloseButton")) {
        __enableCloseButton = savedStateHandle["enableCloseButton"]
        // A SavedStateHandle can hold null under a key that exists. The field is a non-null
        // Boolean, so that case throws IllegalArgumentException instead of falling back to false.
        if (__enableCloseButton == null) {
          throw IllegalArgumentException("Argument \"enableCloseButton\" of type boolean does not support null values")
        }
      } else {
        __enableCloseButton = false
      }
      return PaymentSubscriptionsFragmentArgs(__enableCloseButton)
    }
  }
}
