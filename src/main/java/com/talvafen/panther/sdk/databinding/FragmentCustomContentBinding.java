/*
 * Provides non-null references into the fragment_custom_content layout: a ConstraintLayout root
 * holding a BALEmptyView, a SectionsContainerView, a SwipeRefreshLayout, a RecyclerView and a
 * BALToolbarView. inflate creates the tree and passes it to bind, which resolves the five ids in
 * order. The constructor only stores what bind found. The binding keeps no state beyond these
 * final fields.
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

public final class FragmentCustomContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BALEmptyView containerOffline;

  @NonNull
  public final SectionsContainerView homeSectionsContainer;

  /**
   * Lookups search the views below rootView, so refreshLayout and the other children need not be
   * direct children of the root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContentFilter;

  @NonNull
  public final BALToolbarView toolbar;

  public FragmentCustomContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BALEmptyView containerOffline, @NonNull SectionsContainerView homeSectionsContainer,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvContentFilter,
      @NonNull BALToolbarView toolbar) {
    this.rootView = rootView;
    this.containerOffline = containerOffline;
    this.homeSectionsContainer = homeSectionsContainer;
    this.refreshLayout = refreshLayout;
    this.rvContentFilter = rvContentFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_content, parent, false);
    // addView runs before bind, so when an id is missing, the exception is thrown after the root
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomContentBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in declaration order: containerOffline, homeSectionsContainer,
    // refreshLayout, rvContentFilter, toolbar. If only rvContentFilter is absent, the first three
    // succeed and the fourth breaks out with id set to rvContentFilter.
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

      id = R.id.rvContentFilter;
      RecyclerView rvContentFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvContentFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes fragment_custom_content has a ConstraintLayout at its top, matching
      // the type of the rootView field.
      return new FragmentCustomContentBinding((ConstraintLayout) rootView, containerOffline,
          homeSectionsContainer, refreshLayout, rvContentFilter, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
