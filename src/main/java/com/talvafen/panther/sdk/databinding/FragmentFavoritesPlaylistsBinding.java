/*
 * Gives typed access to the fragment_favorites_playlists layout: a highlight FrameLayout, a
 * MaterialTextView and a RecyclerView, all under a ConstraintLayout root. The inflate overloads
 * feed their root to bind. bind must find all three children or it throws.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFavoritesPlaylistsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Shares the bg_highlight id with FragmentFavoritesBinding but is typed FrameLayout here, since
   * each class binds only its own layout.
   */
  @NonNull
  public final FrameLayout bgHighlight;

  @NonNull
  public final MaterialTextView emptyView;

  @NonNull
  public final RecyclerView rvChild;

  public FragmentFavoritesPlaylistsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bgHighlight, @NonNull MaterialTextView emptyView,
      @NonNull RecyclerView rvChild) {
    this.rootView = rootView;
    this.bgHighlight = bgHighlight;
    this.emptyView = emptyView;
    this.rvChild = rvChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorites_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesPlaylistsBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so the throw below can report which of bg_highlight,
    // emptyView or rv_child was not found; the first absent one in that order is the one named.
    missingId: {
      id = R.id.bg_highlight;
      FrameLayout bgHighlight = ViewBindings.findChildViewById(rootView, id);
      if (bgHighlight == null) {
        break missingId;
      }

      id = R.id.emptyView;
      MaterialTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      return new FragmentFavoritesPlaylistsBinding((ConstraintLayout) rootView, bgHighlight,
          emptyView, rvChild);
    }
    // The message carries the resource name of the missing view, so a layout lacking rv_child
    // produces an error naming rv_child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
