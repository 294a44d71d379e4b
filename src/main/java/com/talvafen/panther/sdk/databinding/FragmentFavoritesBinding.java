/*
 * Binds the fragment_favorites layout, a ConstraintLayout root holding a highlight background, a
 * TabLayout, a toolbar and a ViewPager2, to typed fields. inflate builds the view tree and defers
 * to bind. bind looks up the four children in turn and throws on the first one not found, before
 * any instance exists.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bgHighlight;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final BALToolbarView toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bgHighlight, @NonNull TabLayout tabs, @NonNull BALToolbarView toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bgHighlight = bgHighlight;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attachToParent only triggers the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Order decides the error: with both tabs and view_pager absent, the lookup stops at tabs and
    // only that id is reported.
    missingId: {
      id = R.id.bg_highlight;
      LinearLayout bgHighlight = ViewBindings.findChildViewById(rootView, id);
      if (bgHighlight == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new FragmentFavoritesBinding((ConstraintLayout) rootView, bgHighlight, tabs, toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
