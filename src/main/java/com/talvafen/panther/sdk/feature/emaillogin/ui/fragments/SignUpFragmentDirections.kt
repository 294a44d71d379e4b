/*
 * Builds the navigation action from sign-up to the verify destination, putting email and password
 * into its arguments under the keys "email" and "password". The private constructor leaves the
 * companion factory as the only entry point.
 */
package com.talvafen.panther.sdk.feature.emaillogin.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talvafen.panther.sdk.R

class SignUpFragmentDirections private constructor() {
  private data class ActionToVerifyFragment(
    val email: String,
    val password: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_verifyFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("password", this.password)
        return result
      }
  }

  companion object {
    fun actionToVerifyFragment(email: String, password: String): NavDirections = ActionToVerifyFragment(email, password)
  }
}
