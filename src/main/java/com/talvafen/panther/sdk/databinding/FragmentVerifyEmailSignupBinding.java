/*
 * Gives typed access to the email-verification step of sign-up. The views are a continue button, a
 * resend button, a hint text view and two included layouts, each wrapped in its own nested
 * binding. Either inflate overload hands the inflated root to bind. bind checks five children in
 * order and binds each included layout as soon as its root is found. It returns a fully populated
 * instance or throws naming the first missing view.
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

import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentVerifyEmailSignupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueVerify;

  @NonNull
  public final BALFloatingButton resendEmailButton;

  @NonNull
  public final MaterialTextView verifyHint;

  /**
   * This field holds the binding of an included verification layout. Its inner views are reached
   * through ViewVerifyBinding rather than through fields here.
   */
  @NonNull
  public final ViewVerifyBinding verifyTextLayout;

  @NonNull
  public final BalToolbarBinding verifyToolbar;

  public FragmentVerifyEmailSignupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueVerify, @NonNull BALFloatingButton resendEmailButton,
      @NonNull MaterialTextView verifyHint, @NonNull ViewVerifyBinding verifyTextLayout,
      @NonNull BalToolbarBinding verifyToolbar) {
    this.rootView = rootView;
    this.continueVerify = continueVerify;
    this.resendEmailButton = resendEmailButton;
    this.verifyHint = verifyHint;
    this.verifyTextLayout = verifyTextLayout;
    this.verifyToolbar = verifyToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyEmailSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added to parent only if attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_verify_email_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyEmailSignupBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block with id still holding the ID searched for, so the
    // exception reports the first view in lookup order that is absent.
    missingId: {
      id = R.id.continueVerify;
      MaterialButton continueVerify = ViewBindings.findChildViewById(rootView, id);
      if (continueVerify == null) {
        break missingId;
      }

      id = R.id.resendEmailButton;
      BALFloatingButton resendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailButton == null) {
        break missingId;
      }

      id = R.id.verifyHint;
      MaterialTextView verifyHint = ViewBindings.findChildViewById(rootView, id);
      if (verifyHint == null) {
        break missingId;
      }

      id = R.id.verifyTextLayout;
      View verifyTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyTextLayout == null) {
        break missingId;
      }
      // The text layout is bound before the toolbar is searched for. If verifyToolbar is then
      // missing, this nested binding has already been built and is simply dropped when the
      // exception is thrown.
      ViewVerifyBinding binding_verifyTextLayout = ViewVerifyBinding.bind(verifyTextLayout);

      id = R.id.verifyToolbar;
      View verifyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verifyToolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so reaching this point means all five required children
      // were found.
      BalToolbarBinding binding_verifyToolbar = BalToolbarBinding.bind(verifyToolbar);

      return new FragmentVerifyEmailSignupBinding((LinearLayout) rootView, continueVerify,
          resendEmailButton, verifyHint, binding_verifyTextLayout, binding_verifyToolbar);
    }
    // The integer ID is resolved to its resource name so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
