/*
 * Gives typed access to the views of the fragment_all layout: a ConstraintLayout root, the
 * RecyclerView rvChildAll and the BALToolbarView toolbar. Both inflate overloads inflate that
 * layout and hand its root to bind. bind finds each child by id and either builds an instance or
 * throws a NullPointerException naming the missing id, so every field of a built instance refers
 * to a found view.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;

public final class FragmentAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChildAll;

  @NonNull
  public final BALToolbarView toolbar;

  public FragmentAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChildAll, @NonNull BALToolbarView toolbar) {
    this.rootView = rootView;
    this.rvChildAll = rvChildAll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so the root can take layout params from parent,
    // while attaching stays under the flag. When attachToParent is true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the id that failed. For example, if rv_child_all is found but
    // toolbar is not, the message ends with the resource name of toolbar, in the form
    // package:id/toolbar.
    missingId: {
      id = R.id.rv_child_all;
      RecyclerView rvChildAll = ViewBindings.findChildViewById(rootView, id);
      if (rvChildAll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAllBinding((ConstraintLayout) rootView, rvChildAll, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
