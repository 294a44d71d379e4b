/*
 * Holds typed references to the views of the activity_bal_player layout: balMainContainer,
 * dynamicTabBarView, miniPlayerContainer, parentAds, removeAdsView and the ConstraintLayout root.
 * The inflate overloads inflate that layout and hand the root to bind. bind finds each child by id
 * in field order and returns a complete binding, or throws naming the first view it could not
 * find.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALDynamicTabBarView;
import com.talvafen.panther.sdk.commons.ui.widget.BALRemoveAdsView;

public final class ActivityBalPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView balMainContainer;

  @NonNull
  public final BALDynamicTabBarView dynamicTabBarView;

  @NonNull
  public final FrameLayout miniPlayerContainer;

  @NonNull
  public final LinearLayout parentAds;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root, not by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout parentMainContainer;

  @NonNull
  public final BALRemoveAdsView removeAdsView;

  public ActivityBalPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView balMainContainer,
      @NonNull BALDynamicTabBarView dynamicTabBarView,
      @NonNull FrameLayout miniPlayerContainer, @NonNull LinearLayout parentAds,
      @NonNull ConstraintLayout parentMainContainer, @NonNull BALRemoveAdsView removeAdsView) {
    this.rootView = rootView;
    this.balMainContainer = balMainContainer;
    this.dynamicTabBarView = dynamicTabBarView;
    this.miniPlayerContainer = miniPlayerContainer;
    this.parentAds = parentAds;
    this.parentMainContainer = parentMainContainer;
    this.removeAdsView = removeAdsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params without adding the
    // view, and the explicit addView then attaches it on request. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bal_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalPlayerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // A null result from any lookup breaks to the error path below. id is reassigned before each
    // lookup, so at the moment of the break it holds the id that was being searched for.
    missingId: {
      id = R.id.balMainContainer;
      FragmentContainerView balMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (balMainContainer == null) {
        break missingId;
      }

      id = R.id.dynamicTabBarView;
      BALDynamicTabBarView dynamicTabBarView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTabBarView == null) {
        break missingId;
      }

      id = R.id.miniPlayerContainer;
      FrameLayout miniPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerContainer == null) {
        break missingId;
      }

      id = R.id.parentAds;
      LinearLayout parentAds = ViewBindings.findChildViewById(rootView, id);
      if (parentAds == null) {
        break missingId;
      }

      // This step does no id lookup: the root itself serves as parentMainContainer, so it cannot
      // break out. A root that is not a ConstraintLayout throws ClassCastException here, before
      // removeAdsView is searched.
      ConstraintLayout parentMainContainer = (ConstraintLayout) rootView;

      id = R.id.removeAdsView;
      BALRemoveAdsView removeAdsView = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsView == null) {
        break missingId;
      }

      return new ActivityBalPlayerBinding((ConstraintLayout) rootView, balMainContainer,
          dynamicTabBarView, miniPlayerContainer, parentAds, parentMainContainer, removeAdsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
