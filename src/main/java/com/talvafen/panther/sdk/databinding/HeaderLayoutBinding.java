/*
 * Wraps a layout whose binding has no child fields, so it holds only the layout's ConstraintLayout
 * root. The inflate methods inflate the layout and hand its root to bind, which checks for null
 * and casts.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvafen.panther.sdk.R;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public HeaderLayoutBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching; when attachToParent is true, parent must be non-null for addView,
   * and otherwise parent only shapes the root's layout params.
   */
  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // This null check is the only one here because there are no child lookups to fail first; a
    // root of another type throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderLayoutBinding((ConstraintLayout) rootView);
  }
}
