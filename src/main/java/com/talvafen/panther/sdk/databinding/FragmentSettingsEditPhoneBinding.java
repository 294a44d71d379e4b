/*
 * Binds the edit-phone settings layout. Inflation or an existing root view leads into bind, which
 * resolves two buttons, a LinearLayout container and an included phone layout. These are collected
 * into one holder that stays fixed after construction. The included layout becomes a nested
 * binding rather than a raw view. The first absent child stops the lookups and raises an exception
 * naming its id.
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

import com.talvafen.commons.ui.widget.BALButton;
import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.panther.sdk.R;

public final class FragmentSettingsEditPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BALButton confirmBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BALFloatingButton deletePhoneBtn;

  /**
   * A nested binding over the included phone layout; its fields, not this one, give access to the
   * inner views.
   */
  @NonNull
  public final LayoutUserPhoneBinding phoneContainer;

  public FragmentSettingsEditPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull BALButton confirmBtn, @NonNull LinearLayout container,
      @NonNull BALFloatingButton deletePhoneBtn,
      @NonNull LayoutUserPhoneBinding phoneContainer) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.container = container;
    this.deletePhoneBtn = deletePhoneBtn;
    this.phoneContainer = phoneContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so the root gets no parent-derived layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here. A separate addView follows when asked, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsEditPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order fixes which id is reported. For example, if confirmBtn and container exist
    // but deletePhoneBtn does not, id still holds R.id.deletePhoneBtn at the break, and
    // phoneContainer is never searched.
    missingId: {
      id = R.id.confirmBtn;
      BALButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deletePhoneBtn;
      BALFloatingButton deletePhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (deletePhoneBtn == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      View phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }
      // Wraps the included subtree in its own binding before this holder is built.
      LayoutUserPhoneBinding binding_phoneContainer = LayoutUserPhoneBinding.bind(phoneContainer);

      // The root is cast to LinearLayout, which throws if the layout's top element is a different
      // type.
      return new FragmentSettingsEditPhoneBinding((LinearLayout) rootView, confirmBtn, container,
          deletePhoneBtn, binding_phoneContainer);
    }
    // The resource name of the failed id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
