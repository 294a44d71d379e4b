/*
 * Gives typed access to the view_offline_badge layout, where a LinearLayout root holds one
 * AppCompatImageView with the ID offlineBadge. inflate builds the tree, adds it to the parent only
 * on request, and then hands the new root to bind. bind returns the binding, or throws with the
 * resource name if offlineBadge is absent.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

/**
 * Use {@link #getRoot} to access the root of the layout.
 */
public final class ViewOfflineBadgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView offlineBadge;

  public ViewOfflineBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView offlineBadge) {
    this.rootView = rootView;
    this.offlineBadge = offlineBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfflineBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not yet in
    // any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfflineBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view, so it returns the new root itself; the
    // parent, if given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.view_offline_badge, parent, false);
    // A true flag with a null parent would fail at addView, so callers that ask for attaching must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfflineBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.offlineBadge;
      AppCompatImageView offlineBadge = ViewBindings.findChildViewById(rootView, id);
      if (offlineBadge == null) {
        break missingId;
      }

      // Reached only when the badge view exists; the cast to LinearLayout throws if the root is
      // some other type.
      return new ViewOfflineBadgeBinding((LinearLayout) rootView, offlineBadge);
    }
    // Turns the numeric ID back into its resource name so the error message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
