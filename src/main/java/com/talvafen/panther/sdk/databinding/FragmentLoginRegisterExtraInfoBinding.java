/*
 * Gives typed references to the views of the fragment_login_register_extra_info layout, whose root
 * is a NestedScrollView. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id and wraps the two included sections in their own binding
 * classes. It then either builds the holder or throws, naming the first id it could not find. The
 * constructor only stores what bind passes in, so instances normally come from inflate or bind.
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
import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.panther.sdk.R;

public final class FragmentLoginRegisterExtraInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Holds a nested binding, not a plain view, so the included section's own views are reached
   * through this object.
   */
  @NonNull
  public final LayoutUserAddressFullBinding addressContainer;

  @NonNull
  public final BALButton confirmBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BALFloatingButton continueWithoutExtraInfoBtn;

  /**
   * Set from the root itself rather than from a child lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LayoutUserExtraDataBinding userDataContainer;

  @NonNull
  public final BALFloatingButton whyScreenBtn;

  public FragmentLoginRegisterExtraInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutUserAddressFullBinding addressContainer, @NonNull BALButton confirmBtn,
      @NonNull LinearLayout container, @NonNull BALFloatingButton continueWithoutExtraInfoBtn,
      @NonNull NestedScrollView scrollContainer, @NonNull LayoutUserExtraDataBinding userDataContainer,
      @NonNull BALFloatingButton whyScreenBtn) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.confirmBtn = confirmBtn;
    this.container = container;
    this.continueWithoutExtraInfoBtn = continueWithoutExtraInfoBtn;
    this.scrollContainer = scrollContainer;
    this.userDataContainer = userDataContainer;
    this.whyScreenBtn = whyScreenBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRegisterExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRegisterExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view. The returned view is then always the layout's own root,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_login_register_extra_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRegisterExtraInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id holding the view that was absent.
    // Lookups run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.addressContainer;
      View addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }
      // The included section is wrapped by handing its found root view to
      // LayoutUserAddressFullBinding.bind.
      LayoutUserAddressFullBinding binding_addressContainer = LayoutUserAddressFullBinding.bind(addressContainer);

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

      id = R.id.continueWithoutExtraInfoBtn;
      BALFloatingButton continueWithoutExtraInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutExtraInfoBtn == null) {
        break missingId;
      }

      // No lookup is done here. If the root is not a NestedScrollView, the cast throws a
      // ClassCastException instead of the missing-view error.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.userDataContainer;
      View userDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (userDataContainer == null) {
        break missingId;
      }
      LayoutUserExtraDataBinding binding_userDataContainer = LayoutUserExtraDataBinding.bind(userDataContainer);

      id = R.id.whyScreenBtn;
      BALFloatingButton whyScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (whyScreenBtn == null) {
        break missingId;
      }

      return new FragmentLoginRegisterExtraInfoBinding((NestedScrollView) rootView,
          binding_addressContainer, confirmBtn, container, continueWithoutExtraInfoBtn,
          scrollContainer, binding_userDataContainer, whyScreenBtn);
    }
    // Reached only through a break. The numeric id is converted to its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
