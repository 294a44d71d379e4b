/*
 * Provides typed references to the control-center settings screen from
 * R.layout.fragment_settings_control_center: a container, two dividers, a notification row with
 * its switch, a toolbar view and a further container. inflate builds the layout detached and hands
 * the root to bind. bind resolves seven ids in order, throws naming the first one absent, and
 * otherwise builds the binding with the root cast to LinearLayout. Unlike the password and
 * delete-account bindings, the toolbar here is a BALToolbarView widget held directly, not a nested
 * binding.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;

public final class FragmentSettingsControlCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout controlCenterContainer;

  /**
   * Kept as a plain View, so any view class under this id is accepted and no widget-specific
   * methods are available through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerUserCentrics;

  @NonNull
  public final LinearLayout notificationContainer;

  /**
   * The lookup in bind is assigned to SwitchCompat, so a view of another class under
   * R.id.notificationSwitch fails there with ClassCastException.
   */
  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final BALToolbarView toolbar;

  @NonNull
  public final LinearLayout userCentricsContainer;

  public FragmentSettingsControlCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout controlCenterContainer, @NonNull View divider,
      @NonNull View dividerUserCentrics, @NonNull LinearLayout notificationContainer,
      @NonNull SwitchCompat notificationSwitch, @NonNull BALToolbarView toolbar,
      @NonNull LinearLayout userCentricsContainer) {
    this.rootView = rootView;
    this.controlCenterContainer = controlCenterContainer;
    this.divider = divider;
    this.dividerUserCentrics = dividerUserCentrics;
    this.notificationContainer = notificationContainer;
    this.notificationSwitch = notificationSwitch;
    this.toolbar = toolbar;
    this.userCentricsContainer = userCentricsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached binding; the caller is responsible for adding getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentSettingsControlCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsControlCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_control_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsControlCenterBinding bind(@NonNull View rootView) {
    int id;
    // On break, id holds whichever lookup just failed; e.g. if notificationSwitch is missing, the
    // message names it even though the four views before it were found, and toolbar and
    // userCentricsContainer are not searched.
    missingId: {
      id = R.id.controlCenterContainer;
      ConstraintLayout controlCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlCenterContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerUserCentrics;
      View dividerUserCentrics = ViewBindings.findChildViewById(rootView, id);
      if (dividerUserCentrics == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      LinearLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userCentricsContainer;
      LinearLayout userCentricsContainer = ViewBindings.findChildViewById(rootView, id);
      if (userCentricsContainer == null) {
        break missingId;
      }

      return new FragmentSettingsControlCenterBinding((LinearLayout) rootView,
          controlCenterContainer, divider, dividerUserCentrics, notificationContainer,
          notificationSwitch, toolbar, userCentricsContainer);
    }
    // Turns the numeric id into its package:id/name resource name so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
