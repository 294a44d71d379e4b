/*
 * Wraps the news_tag_item layout, whose root is a single MaterialButton. bind checks the root for
 * null and uses it for both fields, with no child lookups.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;

public final class NewsTagItemBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  /**
   * Same object as rootView, since the button is the whole layout.
   */
  @NonNull
  public final MaterialButton tagButtonId;

  public NewsTagItemBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton tagButtonId) {
    this.rootView = rootView;
    this.tagButtonId = tagButtonId;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.news_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsTagItemBinding bind(@NonNull View rootView) {
    // There are no child ids to report, so a null root fails with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than MaterialButton throws ClassCastException here.
    MaterialButton tagButtonId = (MaterialButton) rootView;

    return new NewsTagItemBinding((MaterialButton) rootView, tagButtonId);
  }
}
