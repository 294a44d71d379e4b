/*
 * Binds the profile settings screen, which consists of five BALCellLabelView rows and a
 * LinearLayout container under a LinearLayout root. Both inflate overloads end in bind. bind
 * resolves the six children in a fixed order, and the object is only constructed once every one
 * has been found. No nested bindings are involved. Each reference is a final field that getRoot
 * and callers read directly.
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
import com.talvafen.panther.sdk.commons.ui.widget.BALCellLabelView;

public final class FragmentSettingsProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BALCellLabelView addressInfoBtn;

  @NonNull
  public final BALCellLabelView deleteAccountButton;

  @NonNull
  public final BALCellLabelView personalInformationButton;

  @NonNull
  public final BALCellLabelView phoneInfoBtn;

  @NonNull
  public final BALCellLabelView setChangePasswordButton;

  @NonNull
  public final LinearLayout settingsContainer;

  /**
   * Accepts views that have already been resolved and checks nothing; bind is the path that
   * confirms each one exists before calling this.
   */
  public FragmentSettingsProfileBinding(@NonNull LinearLayout rootView,
      @NonNull BALCellLabelView addressInfoBtn, @NonNull BALCellLabelView deleteAccountButton,
      @NonNull BALCellLabelView personalInformationButton, @NonNull BALCellLabelView phoneInfoBtn,
      @NonNull BALCellLabelView setChangePasswordButton,
      @NonNull LinearLayout settingsContainer) {
    this.rootView = rootView;
    this.addressInfoBtn = addressInfoBtn;
    this.deleteAccountButton = deleteAccountButton;
    this.personalInformationButton = personalInformationButton;
    this.phoneInfoBtn = phoneInfoBtn;
    this.setChangePasswordButton = setChangePasswordButton;
    this.settingsContainer = settingsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the root to a hierarchy
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so inflation itself never attaches the root. The parent
    // only supplies layout parameters, and a true attachToParent then calls addView on it, which
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed and stop at the first null. For example, if phoneInfoBtn is
    // the first absent view, three rows were found before it, while setChangePasswordButton and
    // settingsContainer are never searched; id stays R.id.phoneInfoBtn and becomes the message.
    missingId: {
      id = R.id.addressInfoBtn;
      // findChildViewById searches the root's descendants and returns null when the id is absent;
      // a view with the right id but a different type fails the assignment cast instead.
      BALCellLabelView addressInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoBtn == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      BALCellLabelView deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.personalInformationButton;
      BALCellLabelView personalInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationButton == null) {
        break missingId;
      }

      id = R.id.phoneInfoBtn;
      BALCellLabelView phoneInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfoBtn == null) {
        break missingId;
      }

      id = R.id.setChangePasswordButton;
      BALCellLabelView setChangePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (setChangePasswordButton == null) {
        break missingId;
      }

      id = R.id.settingsContainer;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      // The construction runs only after all six lookups succeed; the cast requires the root to be
      // a LinearLayout.
      return new FragmentSettingsProfileBinding((LinearLayout) rootView, addressInfoBtn,
          deleteAccountButton, personalInformationButton, phoneInfoBtn, setChangePasswordButton,
          settingsContainer);
    }
    // Reaches this point only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
