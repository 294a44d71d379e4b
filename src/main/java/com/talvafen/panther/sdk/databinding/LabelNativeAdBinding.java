/*
 * Wraps the label_native_ad layout, whose root is itself a TextView, so the binding holds that one
 * view twice: as rootView and as txtAd. inflate reads the layout and passes its root to bind. bind
 * checks only for null and casts; it makes no child lookups.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvafen.panther.sdk.R;

public final class LabelNativeAdBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Same object as rootView; bind sets both from the one cast root.
   */
  @NonNull
  public final TextView txtAd;

  public LabelNativeAdBinding(@NonNull TextView rootView, @NonNull TextView txtAd) {
    this.rootView = rootView;
    this.txtAd = txtAd;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the TextView itself comes back and is attached by hand. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.label_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelNativeAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView txtAd = (TextView) rootView;

    return new LabelNativeAdBinding((TextView) rootView, txtAd);
  }
}
