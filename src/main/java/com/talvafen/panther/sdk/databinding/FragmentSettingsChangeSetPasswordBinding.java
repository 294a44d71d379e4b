/*
 * Binds the change-or-set-password screen, R.layout.fragment_settings_change_set_password, into
 * typed fields: three edit fields, three material text views, two holder layouts, a button and a
 * nested toolbar binding. inflate creates the layout detached and passes the root to bind, which
 * checks ten ids in a fixed order and throws on the first missing one with its resource name. The
 * toolbar is the one child not kept as a view: bind finds it as a generic View and wraps it in a
 * BalToolbarBinding, so callers reach the toolbar through that nested binding.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALEditTextView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSettingsChangeSetPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changePasswordButton;

  @NonNull
  public final LinearLayout changePasswordHolder;

  /**
   * Nested binding rather than a View, built from the view found under R.id.changePasswordToolbar.
   */
  @NonNull
  public final BalToolbarBinding changePasswordToolbar;

  @NonNull
  public final BALEditTextView currentPassword;

  @NonNull
  public final BALEditTextView newPassword;

  @NonNull
  public final MaterialTextView passwordHintChange;

  @NonNull
  public final MaterialTextView passwordHintSet;

  @NonNull
  public final MaterialTextView passwordMust;

  @NonNull
  public final BALEditTextView setPassword;

  @NonNull
  public final LinearLayout setPasswordHolder;

  public FragmentSettingsChangeSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton changePasswordButton, @NonNull LinearLayout changePasswordHolder,
      @NonNull BalToolbarBinding changePasswordToolbar,
      @NonNull BALEditTextView currentPassword, @NonNull BALEditTextView newPassword,
      @NonNull MaterialTextView passwordHintChange, @NonNull MaterialTextView passwordHintSet,
      @NonNull MaterialTextView passwordMust, @NonNull BALEditTextView setPassword,
      @NonNull LinearLayout setPasswordHolder) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
    this.changePasswordHolder = changePasswordHolder;
    this.changePasswordToolbar = changePasswordToolbar;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.passwordHintChange = passwordHintChange;
    this.passwordHintSet = passwordHintSet;
    this.passwordMust = passwordMust;
    this.setPassword = setPassword;
    this.setPasswordHolder = setPasswordHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsChangeSetPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so when attachToParent is true the root is added with addView, which
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentSettingsChangeSetPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_change_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsChangeSetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order follows the assignments below; it decides which id is reported when several
      // views are missing.
      id = R.id.changePasswordButton;
      MaterialButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.changePasswordHolder;
      LinearLayout changePasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordHolder == null) {
        break missingId;
      }

      id = R.id.changePasswordToolbar;
      // Looked up as a plain View because only the nested binding, not this class, needs its
      // concrete type.
      View changePasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the remaining lookups, so a problem inside the toolbar layout
      // surfaces from BalToolbarBinding.bind before currentPassword and the later views are
      // checked.
      BalToolbarBinding binding_changePasswordToolbar = BalToolbarBinding.bind(changePasswordToolbar);

      id = R.id.currentPassword;
      BALEditTextView currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.newPassword;
      BALEditTextView newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.passwordHintChange;
      MaterialTextView passwordHintChange = ViewBindings.findChildViewById(rootView, id);
      if (passwordHintChange == null) {
        break missingId;
      }

      id = R.id.passwordHintSet;
      MaterialTextView passwordHintSet = ViewBindings.findChildViewById(rootView, id);
      if (passwordHintSet == null) {
        break missingId;
      }

      id = R.id.passwordMust;
      MaterialTextView passwordMust = ViewBindings.findChildViewById(rootView, id);
      if (passwordMust == null) {
        break missingId;
      }

      id = R.id.setPassword;
      BALEditTextView setPassword = ViewBindings.findChildViewById(rootView, id);
      if (setPassword == null) {
        break missingId;
      }

      id = R.id.setPasswordHolder;
      LinearLayout setPasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordHolder == null) {
        break missingId;
      }

      // The nested toolbar binding, not the raw toolbar view, is what gets stored, matching the
      // field's type.
      return new FragmentSettingsChangeSetPasswordBinding((ConstraintLayout) rootView,
          changePasswordButton, changePasswordHolder, binding_changePasswordToolbar, currentPassword,
          newPassword, passwordHintChange, passwordHintSet, passwordMust, setPassword,
          setPasswordHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing passwordMust, for example, id holds R.id.passwordMust here, and setPassword
    // and setPasswordHolder were never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
