/*
 * Exposes the settings screen's views, from R.layout.fragment_settings, as final typed fields:
 * four BALCellLabelView entries, a floating logout button, an inner container and a version text.
 * An instance comes from inflate, which creates the layout and passes its root to bind, or from
 * bind applied to an existing view. bind resolves the seven children in the order written and
 * throws on the first absent one, naming its id. Only when all are found is the constructor
 * called, with the root cast to LinearLayout.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALCellLabelView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BALCellLabelView controlCenterBtn;

  @NonNull
  public final BALCellLabelView legalBtn;

  /**
   * Its type differs from the other entries; the generic lookup in bind is assigned to this type,
   * so a view of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final BALFloatingButton logoutBtn;

  @NonNull
  public final BALCellLabelView premiumBtn;

  @NonNull
  public final BALCellLabelView profileBtn;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final TextView versionField;

  public FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull BALCellLabelView controlCenterBtn, @NonNull BALCellLabelView legalBtn,
      @NonNull BALFloatingButton logoutBtn, @NonNull BALCellLabelView premiumBtn,
      @NonNull BALCellLabelView profileBtn, @NonNull LinearLayout settingsContainer,
      @NonNull TextView versionField) {
    this.rootView = rootView;
    this.controlCenterBtn = controlCenterBtn;
    this.legalBtn = legalBtn;
    this.logoutBtn = logoutBtn;
    this.premiumBtn = premiumBtn;
    this.profileBtn = profileBtn;
    this.settingsContainer = settingsContainer;
    this.versionField = versionField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached binding; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup so that, on break, the message below reports the view
    // that was actually missing; e.g. if legalBtn is absent, id still holds R.id.legalBtn, and
    // logoutBtn and the views after it are never searched.
    missingId: {
      id = R.id.controlCenterBtn;
      BALCellLabelView controlCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (controlCenterBtn == null) {
        break missingId;
      }

      id = R.id.legalBtn;
      BALCellLabelView legalBtn = ViewBindings.findChildViewById(rootView, id);
      if (legalBtn == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      BALFloatingButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.premiumBtn;
      BALCellLabelView premiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn == null) {
        break missingId;
      }

      id = R.id.profileBtn;
      BALCellLabelView profileBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileBtn == null) {
        break missingId;
      }

      id = R.id.settingsContainer;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.versionField;
      TextView versionField = ViewBindings.findChildViewById(rootView, id);
      if (versionField == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, controlCenterBtn, legalBtn,
          logoutBtn, premiumBtn, profileBtn, settingsContainer, versionField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, which is why bind can be @NonNull and every field of a
    // returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
