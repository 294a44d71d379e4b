/*
 * Wraps the forgot-password layout in one object that holds a typed, final reference to each of
 * its required views. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds each child by id, wraps the toolbar and verify sections in their own binding objects, and
 * passes everything to the constructor. If any required child is absent, bind throws instead of
 * returning a partly filled binding.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances are only as complete as bind makes them: every field is filled once in the constructor
 * and never reassigned.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {

  /**
   * Stores the views that bind has already checked for null; the root parameter is what getRoot
   * later returns.
   */
  public FragmentForgotPasswordBinding(
      @NonNull LinearLayout root,
      @NonNull LinearLayout emailSentHolder,
      @NonNull MaterialButton forgotPasswordButton,
      @NonNull BALEditTextView forgotPasswordEmail,
      @NonNull LinearLayout forgotPasswordHolder,
      @NonNull MaterialButton forgotPasswordLogin,
      @NonNull MaterialTextView forgotPasswordSubTitle,
      @NonNull MaterialTextView forgotPasswordTitle,
      @NonNull BalToolbarBinding forgotPasswordToolbar,
      @NonNull BALFloatingButton resendEmailButton,
      @NonNull ViewVerifyBinding verifyForgetPassword) {
    this.root = root;
    this.emailSentHolder = emailSentHolder;
    this.forgotPasswordButton = forgotPasswordButton;
    this.forgotPasswordEmail = forgotPasswordEmail;
    this.forgotPasswordHolder = forgotPasswordHolder;
    this.forgotPasswordLogin = forgotPasswordLogin;
    this.forgotPasswordSubTitle = forgotPasswordSubTitle;
    this.forgotPasswordTitle = forgotPasswordTitle;
    this.forgotPasswordToolbar = forgotPasswordToolbar;
    this.resendEmailButton = resendEmailButton;
    this.verifyForgetPassword = verifyForgetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top-level LinearLayout, which is the view a caller places on screen or
    // adds to a parent.
    return root;
  }

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout emailSentHolder;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final BALEditTextView forgotPasswordEmail;

  @NonNull
  public final LinearLayout forgotPasswordHolder;

  @NonNull
  public final MaterialButton forgotPasswordLogin;

  @NonNull
  public final MaterialTextView forgotPasswordSubTitle;

  @NonNull
  public final MaterialTextView forgotPasswordTitle;

  /**
   * Holds a nested binding rather than a view, so the toolbar's own children are reached through
   * this object.
   */
  @NonNull
  public final BalToolbarBinding forgotPasswordToolbar;

  @NonNull
  public final BALFloatingButton resendEmailButton;

  /**
   * Also a nested binding, built from the verify section's top view.
   */
  @NonNull
  public final ViewVerifyBinding verifyForgetPassword;

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the inflated root stands alone and the caller
    // must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false every time and lets the lines below attach the root, so
    // both paths reach bind with the same root view.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so in that case parent must be non-null or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed view; if
    // forgotPasswordEmail is absent, the break at 121 exits with id equal to
    // R.id.forgotPasswordEmail.
    missingId: {
      id = R.id.emailSentHolder;
      LinearLayout emailSentHolder = ViewBindings.findChildViewById(rootView, id);
      if (emailSentHolder == null) {
        break missingId;
      }

      id = R.id.forgotPasswordButton;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordEmail;
      BALEditTextView forgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.forgotPasswordHolder;
      LinearLayout forgotPasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordHolder == null) {
        break missingId;
      }

      id = R.id.forgotPasswordLogin;
      MaterialButton forgotPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLogin == null) {
        break missingId;
      }

      id = R.id.forgotPasswordSubTitle;
      MaterialTextView forgotPasswordSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSubTitle == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTitle;
      MaterialTextView forgotPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTitle == null) {
        break missingId;
      }

      id = R.id.forgotPasswordToolbar;
      // Found as a plain View because it only serves as input to the toolbar binding's bind below.
      View forgotPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordToolbar == null) {
        break missingId;
      }
      BalToolbarBinding binding_forgotPasswordToolbar = BalToolbarBinding.bind(forgotPasswordToolbar);

      id = R.id.resendEmailButton;
      BALFloatingButton resendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailButton == null) {
        break missingId;
      }

      id = R.id.verifyForgetPassword;
      View verifyForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (verifyForgetPassword == null) {
        break missingId;
      }
      // Runs only after the null check above, so ViewVerifyBinding.bind never receives a null view
      // from here.
      ViewVerifyBinding binding_verifyForgetPassword = ViewVerifyBinding.bind(verifyForgetPassword);

      // Casts rootView to LinearLayout; a root of any other type throws ClassCastException here.
      return new FragmentForgotPasswordBinding((LinearLayout) rootView, emailSentHolder,
          forgotPasswordButton, forgotPasswordEmail, forgotPasswordHolder, forgotPasswordLogin,
          forgotPasswordSubTitle, forgotPasswordTitle, binding_forgotPasswordToolbar,
          resendEmailButton, binding_verifyForgetPassword);
    }
    // Reached only through a break, and it turns the numeric id into its resource name so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
