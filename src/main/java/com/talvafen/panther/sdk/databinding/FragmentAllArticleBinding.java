/*
 * Binds the all-article screen layout, a ConstraintLayout root with a RecyclerView and a
 * BALToolbarView, to typed fields. inflate builds the tree and calls bind, which finds both
 * children by id and throws with the missing id's name if either is absent.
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

public final class FragmentAllArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChildAll;

  @NonNull
  public final BALToolbarView toolbar;

  public FragmentAllArticleBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAllArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's root. parent only supplies layout
    // params until the optional addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_all_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id rv_child_all maps to the camelCase field rvChildAll.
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

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentAllArticleBinding((ConstraintLayout) rootView, rvChildAll, toolbar);
    }
    // If rv_child_all is missing, the break leaves id at R.id.rv_child_all, so the message names
    // that view and not the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
