/*
 * Binds the bal_base_bottom_sheet_dialog layout, a ConstraintLayout root holding the FrameLayouts
 * fragmentContainer and loaderContainer and the LinearLayout shadowLine, to typed fields. The
 * inflate overloads create the layout and hand its root to bind. bind finds the three children by
 * id in that order and returns a complete binding, or throws naming the first one missing.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class BalBaseBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final LinearLayout shadowLine;

  public BalBaseBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout loaderContainer,
      @NonNull LinearLayout shadowLine) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.loaderContainer = loaderContainer;
    this.shadowLine = shadowLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalBaseBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalBaseBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToParent false even when attaching is requested, so the parent only
    // supplies layout params. The root is then added by hand, which throws on a null parent.
    View root = inflater.inflate(R.layout.bal_base_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalBaseBottomSheetDialogBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id first, so a break leaves it naming the view that was not found. With
    // loaderContainer and shadowLine both absent, only loaderContainer is reported.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      id = R.id.shadowLine;
      LinearLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      // Reached only after all three lookups return views. The root cast throws ClassCastException
      // for a root that is not a ConstraintLayout.
      return new BalBaseBottomSheetDialogBinding((ConstraintLayout) rootView, fragmentContainer,
          loaderContainer, shadowLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
