/*
 * Binds the activity_bal_test layout, whose ConstraintLayout root holds a single
 * FragmentContainerView, to typed fields. The inflate overloads create the layout and pass its
 * root to bind. bind returns a binding only once balMainContainer is found.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class ActivityBalTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView balMainContainer;

  public ActivityBalTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView balMainContainer) {
    this.rootView = rootView;
    this.balMainContainer = balMainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no container layout params, and the caller
    // must place getRoot() into a window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bal_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalTestBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.balMainContainer;
      FragmentContainerView balMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (balMainContainer == null) {
        break missingId;
      }

      return new ActivityBalTestBinding((ConstraintLayout) rootView, balMainContainer);
    }
    // Reached only when balMainContainer is absent. The resource name of its id goes into the
    // exception message in place of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
