/*
 * Binds the edit-info login layout. Its root is a LinearLayout holding a scroll view, two inner
 * containers, a confirm button and an included user-data layout. bind checks each child id in
 * order, wraps the include in its own binding, and throws naming the first id it cannot find.
 * inflate parses the layout and passes its root to bind.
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
import com.talvafen.panther.sdk.R;

/**
 * This class can be used to access the views in fragment_login_edit_info.xml.
 */
public final class FragmentLoginEditInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BALButton confirmBtn;

  /**
   * A descendant found by id, so it is a different object from root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout userDataContainer;

  /**
   * Holds the included user-data layout's binding rather than its view.
   */
  @NonNull
  public final LayoutUserDataBinding userDataLayout;

  public FragmentLoginEditInfoBinding(@NonNull LinearLayout root,
      @NonNull BALButton confirmBtn, @NonNull LinearLayout container,
      @NonNull NestedScrollView scrollContainer, @NonNull LinearLayout userDataContainer,
      @NonNull LayoutUserDataBinding userDataLayout) {
    this.root = root;
    this.confirmBtn = confirmBtn;
    this.container = container;
    this.scrollContainer = scrollContainer;
    this.userDataContainer = userDataContainer;
    this.userDataLayout = userDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoginEditInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it is the id that was missing.
    int id;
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

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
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
      // Called only after the include view is found. Its own bind checks the views inside that
      // subtree.
      LayoutUserDataBinding binding_userDataLayout = LayoutUserDataBinding.bind(userDataLayout);

      // The root is cast last, so a root of another type fails with ClassCastException only after
      // all children are found.
      return new FragmentLoginEditInfoBinding((LinearLayout) rootView, confirmBtn, container,
          scrollContainer, userDataContainer, binding_userDataLayout);
    }
    // Only reachable by break. The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLoginEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root rather than the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_login_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
