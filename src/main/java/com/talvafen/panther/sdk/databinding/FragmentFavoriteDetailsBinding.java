/*
 * Wraps the fragment_favorite_details layout so callers reach its views through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands the root to
 * bind. bind finds each required child by id in a fixed order, stops at the first one absent, and
 * passes them all to the constructor. The root must be a NestedScrollView, and that one view fills
 * both rootView and scrollView.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALCellLabelView;

public final class FragmentFavoriteDetailsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; getRoot returns it, and it is the same object as scrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final BALCellLabelView favoriteOption;

  @NonNull
  public final ImageView favoriteSongImg;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ViewSwitcher imgBlur;

  @NonNull
  public final BALCellLabelView sampleOption;

  /**
   * Not found by id: bind casts the root itself into this field, so it and rootView always refer
   * to one view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BALCellLabelView shareOption;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final BALToolbarView toolbar;

  /**
   * Stores the views as given without checking them; bind is the path that confirms each one is
   * non-null before calling this.
   */
  public FragmentFavoriteDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull View divider1, @NonNull BALCellLabelView favoriteOption,
      @NonNull ImageView favoriteSongImg, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ViewSwitcher imgBlur,
      @NonNull BALCellLabelView sampleOption, @NonNull NestedScrollView scrollView,
      @NonNull BALCellLabelView shareOption, @NonNull TextView subTitleTV,
      @NonNull TextView titleTV, @NonNull BALToolbarView toolbar) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.favoriteOption = favoriteOption;
    this.favoriteSongImg = favoriteSongImg;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imgBlur = imgBlur;
    this.sampleOption = sampleOption;
    this.scrollView = scrollView;
    this.shareOption = shareOption;
    this.subTitleTV = subTitleTV;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build the root's layout params; because false is passed, the inflater
    // never adds the view itself.
    View root = inflater.inflate(R.layout.fragment_favorite_details, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteDetailsBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id names the first missing view; with
    // favoriteOption absent, divider1 passes, id becomes R.id.favoriteOption, and that name goes
    // into the message.
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.favoriteOption;
      BALCellLabelView favoriteOption = ViewBindings.findChildViewById(rootView, id);
      if (favoriteOption == null) {
        break missingId;
      }

      id = R.id.favoriteSongImg;
      ImageView favoriteSongImg = ViewBindings.findChildViewById(rootView, id);
      if (favoriteSongImg == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgBlur;
      ViewSwitcher imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.sampleOption;
      BALCellLabelView sampleOption = ViewBindings.findChildViewById(rootView, id);
      if (sampleOption == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root that is not a NestedScrollView fails here with
      // ClassCastException, not the missing-view error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.shareOption;
      BALCellLabelView shareOption = ViewBindings.findChildViewById(rootView, id);
      if (shareOption == null) {
        break missingId;
      }

      id = R.id.subTitleTV;
      TextView subTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentFavoriteDetailsBinding((NestedScrollView) rootView, divider1,
          favoriteOption, favoriteSongImg, imageView1, imageView2, imgBlur, sampleOption, scrollView,
          shareOption, subTitleTV, titleTV, toolbar);
    }
    // Reached only by a break; getResourceName turns the int id into its resource name so the
    // error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
