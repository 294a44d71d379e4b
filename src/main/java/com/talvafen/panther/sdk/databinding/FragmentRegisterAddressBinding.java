/*
 * Binds the fragment_register_address layout, whose root is a NestedScrollView, to final fields
 * for two LinearLayouts, a BALButton, two BALEditTextView fields and an included address layout.
 * bind resolves the six IDs in declaration order and builds the binding only after all are found.
 * The included layout is found as a plain View and passed to LayoutUserAddressFullBinding.bind.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALButton;
import com.talvafen.commons.ui.widget.BALEditTextView;
import com.talvafen.panther.sdk.R;

public final class FragmentRegisterAddressBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final BALButton confirmBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BALEditTextView firstNameField;

  @NonNull
  public final BALEditTextView lastNameField;

  /**
   * Holds the object LayoutUserAddressFullBinding.bind returned for the included view, not the
   * view itself.
   */
  @NonNull
  public final LayoutUserAddressFullBinding userAddressView;

  public FragmentRegisterAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addressContainer, @NonNull BALButton confirmBtn,
      @NonNull LinearLayout container, @NonNull BALEditTextView firstNameField,
      @NonNull BALEditTextView lastNameField,
      @NonNull LayoutUserAddressFullBinding userAddressView) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.confirmBtn = confirmBtn;
    this.container = container;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.userAddressView = userAddressView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. The root is added to parent afterwards only
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterAddressBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in this order: addressContainer, confirmBtn, container, firstNameField,
    // lastNameField, userAddressView. The first null one breaks out with id still holding its ID,
    // so later views are never searched.
    missingId: {
      id = R.id.addressContainer;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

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

      id = R.id.userAddressView;
      View userAddressView = ViewBindings.findChildViewById(rootView, id);
      if (userAddressView == null) {
        break missingId;
      }
      // Nested binding happens last, after every direct child is confirmed present, so a missing
      // direct view is always reported before this call runs.
      LayoutUserAddressFullBinding binding_userAddressView = LayoutUserAddressFullBinding.bind(userAddressView);

      // The cast requires the layout root to be a NestedScrollView; another root type throws
      // ClassCastException here.
      return new FragmentRegisterAddressBinding((NestedScrollView) rootView, addressContainer,
          confirmBtn, container, firstNameField, lastNameField, binding_userAddressView);
    }
    // For example, if firstNameField is absent, the message ends with the name in
    // package:id/firstNameField form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
