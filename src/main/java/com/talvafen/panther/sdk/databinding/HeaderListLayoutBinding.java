/*
 * Gives typed access to the four required children of header_list_layout, whose root is a
 * ConstraintLayout: an empty-state text view, a frame container, a list and a title. inflate
 * creates the root and passes it to bind. bind resolves each child by ID in a fixed order, then
 * either builds the holder or throws a NullPointerException carrying the resource name of the
 * first ID it could not find.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class HeaderListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView emptyView;

  @NonNull
  public final FrameLayout recentlyContainer;

  @NonNull
  public final RecyclerView recentlyList;

  @NonNull
  public final TextView txtTitleRecent;

  public HeaderListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView emptyView, @NonNull FrameLayout recentlyContainer,
      @NonNull RecyclerView recentlyList, @NonNull TextView txtTitleRecent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recentlyContainer = recentlyContainer;
    this.recentlyList = recentlyList;
    this.txtTitleRecent = txtTitleRecent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // attaching it. When attachToParent is true, parent must be non-null, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.header_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID of the view that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, so control reaches the
    // throw with id still set to that lookup's ID. For example, if emptyView is found but
    // recentlyContainer is not, the exception names recentlyContainer and the last two views are
    // never searched.
    missingId: {
      id = R.id.emptyView;
      MaterialTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recentlyContainer;
      FrameLayout recentlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentlyContainer == null) {
        break missingId;
      }

      id = R.id.recentlyList;
      RecyclerView recentlyList = ViewBindings.findChildViewById(rootView, id);
      if (recentlyList == null) {
        break missingId;
      }

      id = R.id.txtTitleRecent;
      TextView txtTitleRecent = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRecent == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ConstraintLayout; any other view type
      // fails here with a ClassCastException.
      return new HeaderListLayoutBinding((ConstraintLayout) rootView, emptyView,
          recentlyContainer, recentlyList, txtTitleRecent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
