/*
 * Binds category_new_item, a layout with no ID-bound children, so the binding carries only its
 * ConstraintLayout root. inflate builds that root and bind wraps it.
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

public final class CategoryNewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CategoryNewItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets layout params; attaching is a separate addView step.
    View root = inflater.inflate(R.layout.category_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryNewItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what rejects a null root, naming rootView in
    // the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new CategoryNewItemBinding((ConstraintLayout) rootView);
  }
}
