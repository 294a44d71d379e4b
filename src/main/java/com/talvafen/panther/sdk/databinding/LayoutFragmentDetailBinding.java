/*
 * Binds the layout_fragment_detail layout, which exposes only its FrameLayout root and no child
 * views. inflate reads the layout detached, optionally adds it to parent, and hands it to bind,
 * which checks for null and casts.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvafen.panther.sdk.R;

public final class LayoutFragmentDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutFragmentDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by hand below. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, the only possible failures are a null root or a root that is not a
    // FrameLayout, which throws ClassCastException.
    return new LayoutFragmentDetailBinding((FrameLayout) rootView);
  }
}
