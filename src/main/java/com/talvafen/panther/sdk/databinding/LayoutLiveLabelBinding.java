/*
 * Binds the layout_live_label layout and exposes only its LinearLayout root, with no child views.
 * inflate reads the layout detached, attaches it to parent on request, and hands it to bind, which
 * checks for null and casts.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvafen.panther.sdk.R;

public final class LayoutLiveLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutLiveLabelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back and is attached by hand. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLabelBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so null is rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new LayoutLiveLabelBinding((LinearLayout) rootView);
  }
}
