/*
 * Holds the sign-up screen's one required argument, the email, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "email". Both readers throw IllegalArgumentException
 * when the key is absent or maps to null, so every instance they return holds a non-null email.
 */
package com.talvafen.panther.sdk.feature.emaillogin.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SignUpFragmentArgs(
    val email: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            // Sets the class loader before any read, so that unparceling the bundle's contents
            // uses this class's loader.
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                // A key that is present with a null value also reaches the check below, and it is
                // rejected there rather than treated as missing.
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return SignUpFragmentArgs(__email)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignUpFragmentArgs {
            val __email : String?
            if (savedStateHandle.contains("email")) {
                // The indexed get returns null for a stored null; that case is rejected below.
                __email = savedStateHandle["email"]
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return SignUpFragmentArgs(__email)
        }
    }
}
