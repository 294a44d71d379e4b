/*
 * Binds the fragment_home layout, whose root is a ConstraintLayout, into a holder of five typed
 * child views plus the root. Both inflate methods build the view tree and hand it to bind, which
 * requires every child to be present and throws naming the first id it cannot find.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALEmptyView;
import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.feature.sections.ui.SectionsContainerView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BALEmptyView containerOffline;

  @NonNull
  public final SectionsContainerView homeSectionsContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHomeFilter;

  @NonNull
  public final BALToolbarView toolbar;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BALEmptyView containerOffline,
      @NonNull SectionsContainerView homeSectionsContainer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvHomeFilter,
      @NonNull BALToolbarView toolbar) {
    this.rootView = rootView;
    this.containerOffline = containerOffline;
    this.homeSectionsContainer = homeSectionsContainer;
    this.refreshLayout = refreshLayout;
    this.rvHomeFilter = rvHomeFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the error after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.containerOffline;
      BALEmptyView containerOffline = ViewBindings.findChildViewById(rootView, id);
      if (containerOffline == null) {
        break missingId;
      }

      id = R.id.homeSectionsContainer;
      SectionsContainerView homeSectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeSectionsContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The layout id uses underscores while the field uses camel case, so a search of the layout
      // for the field name will not find it.
      id = R.id.rv_home_filter;
      RecyclerView rvHomeFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fixes the root type to ConstraintLayout; a layout with another root class fails
      // here with ClassCastException even after all children were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, containerOffline,
          homeSectionsContainer, refreshLayout, rvHomeFilter, toolbar);
    }
    // Builds the message from the resource name of the id left by the last failed lookup, e.g. a
    // missing toolbar leaves id at R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
