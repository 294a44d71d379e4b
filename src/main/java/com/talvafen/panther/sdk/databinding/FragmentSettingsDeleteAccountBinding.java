/*
 * Binds the delete-account screen, R.layout.fragment_settings_delete_account, to a button and a
 * nested toolbar binding. inflate creates the layout detached and passes the root to bind. bind
 * finds the button, then finds the toolbar as a plain View and wraps it with
 * BalToolbarBinding.bind. A missing view of either kind raises an exception naming its id.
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

import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSettingsDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton deleteAccountButton;

  /**
   * Nested binding built from the view under R.id.deleteAccountToolbar, so the toolbar is reached
   * through that binding's members rather than as a View.
   */
  @NonNull
  public final BalToolbarBinding deleteAccountToolbar;

  public FragmentSettingsDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton deleteAccountButton,
      @NonNull BalToolbarBinding deleteAccountToolbar) {
    this.rootView = rootView;
    this.deleteAccountButton = deleteAccountButton;
    this.deleteAccountToolbar = deleteAccountToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteAccountButton;
      MaterialButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.deleteAccountToolbar;
      View deleteAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountToolbar == null) {
        break missingId;
      }
      // Reached only after both null checks, so the nested bind is never handed null.
      BalToolbarBinding binding_deleteAccountToolbar = BalToolbarBinding.bind(deleteAccountToolbar);

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSettingsDeleteAccountBinding((LinearLayout) rootView, deleteAccountButton,
          binding_deleteAccountToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
