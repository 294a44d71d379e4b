/*
 * Gives typed access to the sign-in screen's views so callers skip repeated ID lookups. Both
 * inflate overloads inflate the layout and pass its root to bind. bind can also be called on a
 * root that is already inflated. bind finds each required child by ID, wraps the included toolbar
 * in its own binding and builds the instance. The fields are final and set once, so a binding
 * always points at the one view tree it was built from.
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
import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSigninBinding implements ViewBinding {
  /**
   * The root view that was passed to bind and is returned by getRoot. bind casts the root to
   * LinearLayout, so a root of any other type fails with a ClassCastException rather than the
   * missing-ID error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueSignIn;

  @NonNull
  public final BALFloatingButton forgotPasswordButton;

  @NonNull
  public final BALEditTextView signInPassword;

  /**
   * This field holds the binding of the included toolbar layout, not a raw view, so the toolbar's
   * own children are reached through this object.
   */
  @NonNull
  public final BalToolbarBinding signInToolbar;

  public FragmentSigninBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton continueSignIn,
      @NonNull BALFloatingButton forgotPasswordButton, @NonNull BALEditTextView signInPassword,
      @NonNull BalToolbarBinding signInToolbar) {
    this.rootView = rootView;
    this.continueSignIn = continueSignIn;
    this.forgotPasswordButton = forgotPasswordButton;
    this.signInPassword = signInPassword;
    this.signInToolbar = signInToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflated root unattached, and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and attached by hand afterwards, so root is
    // always the layout's own root and not the parent. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and id still holds
    // the ID that was not found. For example, if continueSignIn is found but forgotPasswordButton
    // is not, the message names forgotPasswordButton and the later views are never looked up.
    missingId: {
      id = R.id.continueSignIn;
      MaterialButton continueSignIn = ViewBindings.findChildViewById(rootView, id);
      if (continueSignIn == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      BALFloatingButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.signInPassword;
      BALEditTextView signInPassword = ViewBindings.findChildViewById(rootView, id);
      if (signInPassword == null) {
        break missingId;
      }

      id = R.id.signInToolbar;
      View signInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signInToolbar == null) {
        break missingId;
      }
      BalToolbarBinding binding_signInToolbar = BalToolbarBinding.bind(signInToolbar);

      return new FragmentSigninBinding((LinearLayout) rootView, continueSignIn,
          forgotPasswordButton, signInPassword, binding_signInToolbar);
    }
    // getResourceName turns the integer ID into its full resource name, so the message names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
