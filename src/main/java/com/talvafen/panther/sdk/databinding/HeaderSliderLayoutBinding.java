/*
 * Binds header_slider_layout, a layout that inflate merges into the caller's parent, after which
 * the parent itself becomes the binding's root. bind looks up nine required children in a fixed
 * order and keeps them in final fields. At the first missing one it throws a NullPointerException
 * whose message carries that view's resource name. getRoot therefore returns the caller's
 * container for inflated instances, not a view produced from the resource.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.panther.sdk.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class HeaderSliderLayoutBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, so it can contain views besides those of this
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout headerSliderLayout;

  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final LinearLayout lytAlbumImage1;

  @NonNull
  public final LinearLayout lytAlbumImage2;

  @NonNull
  public final LinearLayout lytAlbumImage3;

  @NonNull
  public final LinearLayout seeAlContainer;

  @NonNull
  public final BALFloatingButton seeAllTV;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView txtTitleSlider;

  public HeaderSliderLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout headerSliderLayout, @NonNull RecyclerView horizontalList,
      @NonNull LinearLayout lytAlbumImage1, @NonNull LinearLayout lytAlbumImage2,
      @NonNull LinearLayout lytAlbumImage3, @NonNull LinearLayout seeAlContainer,
      @NonNull BALFloatingButton seeAllTV, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView txtTitleSlider) {
    this.rootView = rootView;
    this.headerSliderLayout = headerSliderLayout;
    this.horizontalList = horizontalList;
    this.lytAlbumImage1 = lytAlbumImage1;
    this.lytAlbumImage2 = lytAlbumImage2;
    this.lytAlbumImage3 = lytAlbumImage3;
    this.seeAlContainer = seeAlContainer;
    this.seeAllTV = seeAllTV;
    this.shimmer = shimmer;
    this.txtTitleSlider = txtTitleSlider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists, because the layout's views must be added to parent;
   * LayoutInflater.inflate with a non-null root attaches them there.
   */
  @NonNull
  public static HeaderSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Kept despite the @NonNull annotation, so a null parent fails early with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.header_slider_layout, parent);
    // The views just added now sit under parent, so binding parent lets bind find them there; the
    // inflater's return value would be the same parent.
    return bind(parent);
  }

  @NonNull
  public static HeaderSliderLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID of the view that was not found.
    int id;
    // The checks run in field order and each miss jumps out before the return. For example, if
    // headerSliderLayout and horizontalList are found but lytAlbumImage1 is not, the remaining six
    // views are never searched and the exception names lytAlbumImage1.
    missingId: {
      id = R.id.headerSliderLayout;
      ConstraintLayout headerSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerSliderLayout == null) {
        break missingId;
      }

      id = R.id.horizontalList;
      RecyclerView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.lytAlbumImage1;
      LinearLayout lytAlbumImage1 = ViewBindings.findChildViewById(rootView, id);
      if (lytAlbumImage1 == null) {
        break missingId;
      }

      id = R.id.lytAlbumImage2;
      LinearLayout lytAlbumImage2 = ViewBindings.findChildViewById(rootView, id);
      if (lytAlbumImage2 == null) {
        break missingId;
      }

      id = R.id.lytAlbumImage3;
      LinearLayout lytAlbumImage3 = ViewBindings.findChildViewById(rootView, id);
      if (lytAlbumImage3 == null) {
        break missingId;
      }

      id = R.id.seeAlContainer;
      LinearLayout seeAlContainer = ViewBindings.findChildViewById(rootView, id);
      if (seeAlContainer == null) {
        break missingId;
      }

      id = R.id.seeAllTV;
      BALFloatingButton seeAllTV = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTV == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.txtTitleSlider;
      TextView txtTitleSlider = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleSlider == null) {
        break missingId;
      }

      // rootView is passed uncast, so any view type works as the root provided every ID resolves
      // beneath it.
      return new HeaderSliderLayoutBinding(rootView, headerSliderLayout, horizontalList,
          lytAlbumImage1, lytAlbumImage2, lytAlbumImage3, seeAlContainer, seeAllTV, shimmer,
          txtTitleSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
