/*
 * Binds the views of the fragment_login_register_info layout, rooted in a NestedScrollView, to
 * final typed fields. inflate creates the layout, optionally adds it to a parent, and delegates to
 * bind. bind resolves every required child by id, wraps the userDataLayout include in
 * LayoutUserDataBinding, and returns the filled holder. If any view is absent, it throws with that
 * view's resource name instead.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALButton;
import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.panther.sdk.R;

public final class FragmentLoginRegisterInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final BALButton confirmBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BALFloatingButton continueWithoutUserInfoBtn;

  /**
   * Not looked up by id: bind casts the root into this field, so it and rootView are the same
   * view.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView txtMandatory;

  /**
   * A plain LinearLayout, unlike userDataLayout below, which is an included section held through
   * its own binding.
   */
  @NonNull
  public final LinearLayout userDataContainer;

  @NonNull
  public final LayoutUserDataBinding userDataLayout;

  public FragmentLoginRegisterInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull BALButton confirmBtn, @NonNull LinearLayout container,
      @NonNull BALFloatingButton continueWithoutUserInfoBtn, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView txtMandatory, @NonNull LinearLayout userDataContainer,
      @NonNull LayoutUserDataBinding userDataLayout) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.container = container;
    this.continueWithoutUserInfoBtn = continueWithoutUserInfoBtn;
    this.scrollContainer = scrollContainer;
    this.txtMandatory = txtMandatory;
    this.userDataContainer = userDataContainer;
    this.userDataLayout = userDataLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that the inflater returns the layout root for bind; adding
    // to parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_login_register_info, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRegisterInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before every search, so after a break it identifies the first required
    // view, in field order, that was not found.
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

      id = R.id.continueWithoutUserInfoBtn;
      BALFloatingButton continueWithoutUserInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutUserInfoBtn == null) {
        break missingId;
      }

      // Casting the root means a root of another type fails here with a ClassCastException.
      NestedScrollView scrollContainer = (NestedScrollView) rootView;

      id = R.id.txtMandatory;
      TextView txtMandatory = ViewBindings.findChildViewById(rootView, id);
      if (txtMandatory == null) {
        break missingId;
      }

      id = R.id.userDataContainer;
      LinearLayout userDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (userDataContainer == null) {
        break missingId;
      }

      id = R.id.userDataLayout;
      View userDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDataLayout == null) {
        break missingId;
      }
      // The include's root view is passed to LayoutUserDataBinding.bind to obtain the nested
      // binding.
      LayoutUserDataBinding binding_userDataLayout = LayoutUserDataBinding.bind(userDataLayout);

      return new FragmentLoginRegisterInfoBinding((NestedScrollView) rootView, confirmBtn, container,
          continueWithoutUserInfoBtn, scrollContainer, txtMandatory, userDataContainer,
          binding_userDataLayout);
    }
    // Only a break reaches this point; getResourceName turns the stored id into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
