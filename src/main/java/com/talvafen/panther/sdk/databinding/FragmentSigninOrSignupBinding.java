/*
 * Gives typed access to the views of the screen that asks for an email before signing in or
 * signing up. Inflating goes through bind, which finds the continue button, the email field and
 * the included toolbar by ID. It nests the toolbar in its own binding and returns an instance
 * whose final fields point into that one view tree. If any required view is absent, bind throws
 * instead of returning a partial binding.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALEditTextView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSigninOrSignupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueSignInSignUp;

  @NonNull
  public final BALEditTextView email;

  @NonNull
  public final BalToolbarBinding signInSignUpToolbar;

  public FragmentSigninOrSignupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueSignInSignUp, @NonNull BALEditTextView email,
      @NonNull BalToolbarBinding signInSignUpToolbar) {
    this.rootView = rootView;
    this.continueSignInSignUp = continueSignInSignUp;
    this.email = email;
    this.signInSignUpToolbar = signInSignUpToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninOrSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninOrSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added manually, so the returned root is the
    // layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signin_or_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninOrSignupBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first one that returns null breaks here with id
    // left at that view's ID. If email is missing, the toolbar is never searched for.
    missingId: {
      id = R.id.continueSignInSignUp;
      MaterialButton continueSignInSignUp = ViewBindings.findChildViewById(rootView, id);
      if (continueSignInSignUp == null) {
        break missingId;
      }

      id = R.id.email;
      BALEditTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.signInSignUpToolbar;
      View signInSignUpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signInSignUpToolbar == null) {
        break missingId;
      }
      // Only the included toolbar's root is found here; its inner views are resolved by the nested
      // binding's own bind.
      BalToolbarBinding binding_signInSignUpToolbar = BalToolbarBinding.bind(signInSignUpToolbar);

      return new FragmentSigninOrSignupBinding((LinearLayout) rootView, continueSignInSignUp, email,
          binding_signInSignUpToolbar);
    }
    // The failure is reported as a NullPointerException carrying the resolved resource name of the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
