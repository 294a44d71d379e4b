/*
 * Carries the two required arguments of the verify-email screen between a navigation Bundle or
 * SavedStateHandle and a typed value. toBundle and toSavedStateHandle write both strings under the
 * keys "email" and "password". fromBundle and fromSavedStateHandle read the same keys back and
 * refuse input where a key is absent or holds null, so every instance has both values set.
 */
package com.talvafen.panther.sdk.feature.emaillogin.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.String
import kotlin.jvm.JvmStatic

/**
 * Arguments of verifyEmailFragment: the sign-up email and password, kept so that the screen can
 * log in once the code is verified.
 */
public data class VerifyEmailSignUpFragmentArgs(
  public val email: String,
  public val password: String,
) : NavArgs {
  /**
   * The keys must match those read by fromBundle; a round trip gives back an equal instance, since
   * equality comes from the data class.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    result.putString("password", this.password)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle reads back exactly what this writes.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    result.set("password", this.password)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VerifyEmailSignUpFragmentArgs {
      // Gives the Bundle this class's loader before anything is read from it.
      bundle.setClassLoader(VerifyEmailSignUpFragmentArgs::class.java.classLoader)
      // Each argument is checked in two steps: a missing key and a key mapped to null each throw
      // IllegalArgumentException. Email is checked before password, so a Bundle lacking both
      // reports email.
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __password : String?
      if (bundle.containsKey("password")) {
        __password = bundle.getString("password")
        if (__password == null) {
          throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }
      return VerifyEmailSignUpFragmentArgs(__email, __password)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VerifyEmailSignUpFragmentArgs {
      // Applies the same two checks as fromBundle, in the same order; only the message wording
      // differs.
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __password : String?
      if (savedStateHandle.contains("password")) {
        __password = savedStateHandle["password"]
        if (__password == null) {
          throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
      }
      return VerifyEmailSignUpFragmentArgs(__email, __password)
    }
  }
}
