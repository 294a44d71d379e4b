/*
 * Binds the user data form layout, a ConstraintLayout root holding name and birthday fields, email
 * label and value, an extra info container and a newsletter checkbox, to typed fields. inflate
 * builds the layout and passes it to bind, and bind can also be used directly on an inflated root.
 * Each child is found by resource ID in a fixed order, and the first one missing ends the lookups
 * with a NullPointerException naming its ID.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALEditTextView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutUserDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BALEditTextView birthdayField;

  @NonNull
  public final MaterialTextView emailLabel;

  @NonNull
  public final MaterialTextView emailValue;

  @NonNull
  public final LinearLayout extraInfoContainer;

  @NonNull
  public final BALEditTextView firstNameField;

  @NonNull
  public final BALEditTextView lastNameField;

  @NonNull
  public final AppCompatCheckBox newsLetterCheckbox;

  /**
   * Stores the views without checks; only bind guarantees each was found in the same tree.
   */
  public LayoutUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull BALEditTextView birthdayField, @NonNull MaterialTextView emailLabel,
      @NonNull MaterialTextView emailValue, @NonNull LinearLayout extraInfoContainer,
      @NonNull BALEditTextView firstNameField, @NonNull BALEditTextView lastNameField,
      @NonNull AppCompatCheckBox newsLetterCheckbox) {
    this.rootView = rootView;
    this.birthdayField = birthdayField;
    this.emailLabel = emailLabel;
    this.emailValue = emailValue;
    this.extraInfoContainer = extraInfoContainer;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.newsLetterCheckbox = newsLetterCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout parameters; when attachToParent is true
    // the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserDataBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block that each failed lookup breaks out of; id is assigned before each search so
    // the error path reports the view that was missing.
    missingId: {
      id = R.id.birthdayField;
      BALEditTextView birthdayField = ViewBindings.findChildViewById(rootView, id);
      if (birthdayField == null) {
        break missingId;
      }

      id = R.id.emailLabel;
      MaterialTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.emailValue;
      MaterialTextView emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.extraInfoContainer;
      LinearLayout extraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoContainer == null) {
        break missingId;
      }

      id = R.id.firstNameField;
      BALEditTextView firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.lastNameField;
      BALEditTextView lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.newsLetterCheckbox;
      AppCompatCheckBox newsLetterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (newsLetterCheckbox == null) {
        break missingId;
      }

      // All seven lookups passed; the root is cast last, so a root that is not a ConstraintLayout
      // fails with ClassCastException only after the children are confirmed.
      return new LayoutUserDataBinding((ConstraintLayout) rootView, birthdayField, emailLabel,
          emailValue, extraInfoContainer, firstNameField, lastNameField, newsLetterCheckbox);
    }
    // For example, a layout without newsLetterCheckbox passes the first six lookups and reaches
    // here with id still set to that checkbox's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
