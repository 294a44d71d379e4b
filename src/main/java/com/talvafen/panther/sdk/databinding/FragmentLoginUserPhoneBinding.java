/*
 * Collects typed references to the views of the fragment_login_user_phone layout, rooted in a
 * NestedScrollView. The inflate overloads build the layout and call bind. bind resolves each child
 * by id and wraps the phoneContainer include in LayoutUserPhoneBinding. It then constructs the
 * holder, or throws with the name of the first id not found.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALButton;
import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.panther.sdk.R;

public final class FragmentLoginUserPhoneBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final BALButton confirmBtn;

  /**
   * Found by id as a child, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BALFloatingButton continueWithoutPhoneBtn;

  /**
   * A nested binding for an included section; its inner views are reached through this object, not
   * directly from this class.
   */
  @NonNull
  public final LayoutUserPhoneBinding phoneContainer;

  public FragmentLoginUserPhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull BALButton confirmBtn, @NonNull ConstraintLayout container,
      @NonNull BALFloatingButton continueWithoutPhoneBtn, @NonNull LayoutUserPhoneBinding phoneContainer) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.container = container;
    this.continueWithoutPhoneBtn = continueWithoutPhoneBtn;
    this.phoneContainer = phoneContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginUserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params while still
    // returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_login_user_phone, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginUserPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break exits with the id of the first required view, in
    // field order, that is absent.
    missingId: {
      id = R.id.confirmBtn;
      BALButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.continueWithoutPhoneBtn;
      BALFloatingButton continueWithoutPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueWithoutPhoneBtn == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      View phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }
      // The include's root view is handed to LayoutUserPhoneBinding.bind to build the nested
      // binding.
      LayoutUserPhoneBinding binding_phoneContainer = LayoutUserPhoneBinding.bind(phoneContainer);

      // The root is cast to NestedScrollView here; a root of another type throws a
      // ClassCastException.
      return new FragmentLoginUserPhoneBinding((NestedScrollView) rootView, confirmBtn, container,
          continueWithoutPhoneBtn, binding_phoneContainer);
    }
    // Reached only by a break; getResourceName converts the numeric id so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
