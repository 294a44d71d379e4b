/*
 * Binds the fragment_reset_password_signin layout: a LinearLayout root with a MaterialButton, a
 * MaterialTextView, a BALEditTextView and an included toolbar layout. Both inflate overloads route
 * into bind, which resolves continueReset, passwordHint, resetPassword and resetPasswordToolbar in
 * that order. The toolbar view is wrapped with BalToolbarBinding.bind and kept as that binding.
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
import com.google.android.material.textview.MaterialTextView;

public final class FragmentResetPasswordSigninBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueReset;

  @NonNull
  public final MaterialTextView passwordHint;

  @NonNull
  public final BALEditTextView resetPassword;

  /**
   * Holds the binding BalToolbarBinding.bind produced for the included toolbar view, rather than
   * the View found by ID.
   */
  @NonNull
  public final BalToolbarBinding resetPasswordToolbar;

  public FragmentResetPasswordSigninBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueReset, @NonNull MaterialTextView passwordHint,
      @NonNull BALEditTextView resetPassword, @NonNull BalToolbarBinding resetPasswordToolbar) {
    this.rootView = rootView;
    this.continueReset = continueReset;
    this.passwordHint = passwordHint;
    this.resetPassword = resetPassword;
    this.resetPasswordToolbar = resetPasswordToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a detached root whose layout_
    // attributes have no parent to read them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reset_password_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordSigninBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, the break skips the remaining lookups and the constructor, and
    // id is left on the missing view's ID.
    missingId: {
      id = R.id.continueReset;
      MaterialButton continueReset = ViewBindings.findChildViewById(rootView, id);
      if (continueReset == null) {
        break missingId;
      }

      id = R.id.passwordHint;
      MaterialTextView passwordHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R.id.resetPassword;
      BALEditTextView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.resetPasswordToolbar;
      View resetPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordToolbar == null) {
        break missingId;
      }
      // Reached only once all four IDs have resolved. An exception from BalToolbarBinding.bind is
      // not caught and does not pass through the missing-ID message.
      BalToolbarBinding binding_resetPasswordToolbar = BalToolbarBinding.bind(resetPasswordToolbar);

      return new FragmentResetPasswordSigninBinding((LinearLayout) rootView, continueReset,
          passwordHint, resetPassword, binding_resetPasswordToolbar);
    }
    // For example, a missing passwordHint stops the search at the second lookup and reports its
    // name in package:id/passwordHint form. resetPassword and the toolbar are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
