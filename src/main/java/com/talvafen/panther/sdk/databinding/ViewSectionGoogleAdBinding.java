/*
 * Wraps the view_section_google_ad layout, whose LinearLayout root is itself the container exposed
 * to callers, so bind needs no child lookups. inflate creates the root, attaches it only on
 * request, and then binds it.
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

/**
 * Use {@link #getRoot} to access the root of the layout.
 */
public final class ViewSectionGoogleAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout gAdViewContainer;

  public ViewSectionGoogleAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gAdViewContainer) {
    this.rootView = rootView;
    this.gAdViewContainer = gAdViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionGoogleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionGoogleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; the view is attached below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_section_google_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionGoogleAdBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would produce a binding with
    // two null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root layout itself is the ad container.
    LinearLayout gAdViewContainer = (LinearLayout) rootView;

    // Both constructor arguments are the same object, so rootView and gAdViewContainer always
    // refer to one view.
    return new ViewSectionGoogleAdBinding((LinearLayout) rootView, gAdViewContainer);
  }
}
