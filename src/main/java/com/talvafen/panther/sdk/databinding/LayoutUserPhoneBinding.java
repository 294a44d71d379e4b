/*
 * Holds typed references to the views of the layout_user_phone layout: a description text, a phone
 * input field, send and resend buttons, and a nested verification section. Both inflate overloads
 * end in bind, which finds each child by id under the root and builds the holder. The nested
 * section is itself bound through ViewVerifyBinding.bind, which gives its children their own
 * checks. A failure there comes from that call, not from this class's missing-id branch.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALButton;
import com.talvafen.commons.ui.widget.BALEditTextView;
import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.panther.sdk.R;

public final class LayoutUserPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionField;

  @NonNull
  public final BALEditTextView phoneField;

  @NonNull
  public final BALFloatingButton reSendCodeButton;

  @NonNull
  public final BALButton sendCodeBtn;

  /**
   * This is a binding object, not a plain view, because the verification section is a separate
   * layout placed under this id. Its views are reached through this object's own fields.
   */
  @NonNull
  public final ViewVerifyBinding verifyPhoneNumberLayout;

  public LayoutUserPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionField, @NonNull BALEditTextView phoneField,
      @NonNull BALFloatingButton reSendCodeButton, @NonNull BALButton sendCodeBtn,
      @NonNull ViewVerifyBinding verifyPhoneNumberLayout) {
    this.rootView = rootView;
    this.descriptionField = descriptionField;
    this.phoneField = phoneField;
    this.reSendCodeButton = reSendCodeButton;
    this.sendCodeBtn = sendCodeBtn;
    this.verifyPhoneNumberLayout = verifyPhoneNumberLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params for the root. False defers attachment to the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserPhoneBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup tried, so the exception after the block names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.descriptionField;
      TextView descriptionField = ViewBindings.findChildViewById(rootView, id);
      if (descriptionField == null) {
        break missingId;
      }

      id = R.id.phoneField;
      BALEditTextView phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.reSendCodeButton;
      BALFloatingButton reSendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (reSendCodeButton == null) {
        break missingId;
      }

      id = R.id.sendCodeBtn;
      BALButton sendCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeBtn == null) {
        break missingId;
      }

      id = R.id.verifyPhoneNumberLayout;
      // Looked up as a plain View because only its presence is checked here. Its typed children
      // are resolved on the next step.
      View verifyPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneNumberLayout == null) {
        break missingId;
      }
      // Runs after the null check, so ViewVerifyBinding.bind gets a view that exists. A missing
      // view inside the nested layout makes this call throw before the holder is built.
      ViewVerifyBinding binding_verifyPhoneNumberLayout = ViewVerifyBinding.bind(verifyPhoneNumberLayout);

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // some other type.
      return new LayoutUserPhoneBinding((ConstraintLayout) rootView, descriptionField, phoneField,
          reSendCodeButton, sendCodeBtn, binding_verifyPhoneNumberLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
