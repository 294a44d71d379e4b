/*
 * Binds the view_section_favorites layout, which has a ConstraintLayout root holding a title, a
 * button, an empty-state view and a RecyclerView. The two inflate overloads create the tree,
 * attach it to the parent only when asked, and pass the new root to bind. bind looks up the four
 * children in order and returns a fully populated binding. If one is missing, bind throws and
 * reports the first missing ID by its resource name.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALEmptyView;
import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.panther.sdk.R;

/**
 * Use {@link #getRoot} to access the root of the layout.
 */
public final class ViewSectionFavoritesBinding implements ViewBinding {
  /**
   * The inflated layout root, cast to ConstraintLayout in bind; getRoot returns it with that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView favoriteTitle;

  @NonNull
  public final BALFloatingButton favoritesBtn;

  @NonNull
  public final BALEmptyView favoritesEmptyView;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  public ViewSectionFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView favoriteTitle, @NonNull BALFloatingButton favoritesBtn,
      @NonNull BALEmptyView favoritesEmptyView, @NonNull RecyclerView favoritesRecyclerView) {
    this.rootView = rootView;
    this.favoriteTitle = favoriteTitle;
    this.favoritesBtn = favoritesBtn;
    this.favoritesEmptyView = favoritesEmptyView;
    this.favoritesRecyclerView = favoritesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: nothing is attached, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, and the parent is used only
    // for layout parameters; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.view_section_favorites, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionFavoritesBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure path can name the view that was not found.
    int id;
    // Each lookup that returns null jumps past the constructor to the throw; the lookups run
    // title, button, empty view, list, so the earliest missing one in that order is reported.
    missingId: {
      id = R.id.favoriteTitle;
      TextView favoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoriteTitle == null) {
        break missingId;
      }

      id = R.id.favoritesBtn;
      BALFloatingButton favoritesBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoritesBtn == null) {
        break missingId;
      }

      id = R.id.favoritesEmptyView;
      BALEmptyView favoritesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEmptyView == null) {
        break missingId;
      }

      id = R.id.favoritesRecyclerView;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      // Every child was found by this point; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ViewSectionFavoritesBinding((ConstraintLayout) rootView, favoriteTitle,
          favoritesBtn, favoritesEmptyView, favoritesRecyclerView);
    }
    // getResourceName gives the readable resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
