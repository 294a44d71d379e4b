/*
 * Binds the edit-address settings layout. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by id and stores them all in an immutable holder
 * with typed fields. The root must be a LinearLayout. The included address subtree is exposed as
 * its own nested binding. If any child is missing, bind throws rather than returning a partly
 * filled object.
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
import com.talvafen.panther.sdk.R;

public final class FragmentSettingsEditAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final BALButton confirmBtn;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds a binding made from the included address view, not the view itself, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutUserAddressFullBinding userAddressView;

  public FragmentSettingsEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressContainer, @NonNull BALButton confirmBtn,
      @NonNull LinearLayout container, @NonNull LayoutUserAddressFullBinding userAddressView) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.confirmBtn = confirmBtn;
    this.container = container;
    this.userAddressView = userAddressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to supply layout parameters, but the root is never attached at this
    // point; attaching is done by the addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_settings_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsEditAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves the id of the first
    // absent child. For example, with container missing, addressContainer and confirmBtn were
    // already found, userAddressView is never searched, and the error names container.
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

      id = R.id.userAddressView;
      View userAddressView = ViewBindings.findChildViewById(rootView, id);
      if (userAddressView == null) {
        break missingId;
      }
      // The included view is found as a plain View and then wrapped by its own binding class.
      LayoutUserAddressFullBinding binding_userAddressView = LayoutUserAddressFullBinding.bind(userAddressView);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSettingsEditAddressBinding((LinearLayout) rootView, addressContainer,
          confirmBtn, container, binding_userAddressView);
    }
    // Converts the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
