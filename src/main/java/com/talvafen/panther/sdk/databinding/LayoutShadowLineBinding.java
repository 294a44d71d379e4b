/*
 * Wraps the shadow line layout, whose binding holds only its root view with no looked-up children;
 * callers get it from inflate or by passing an existing view to bind.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvafen.panther.sdk.R;

public final class LayoutShadowLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutShadowLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShadowLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShadowLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, supplies layout parameters only; adding happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shadow_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShadowLineBinding bind(@NonNull View rootView) {
    // Without this check a null view would be stored silently, since there are no child lookups
    // and the constructor does no checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutShadowLineBinding(rootView);
  }
}
