/*
 * Keeps typed references to the views of the item_section_favorites layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the tree and pass its root to bind.
 * bind resolves seven required children, including the favoriteBtn image and the viewPagerParent
 * card. It either throws, naming the first missing id, or wraps them with the root in a new
 * instance whose fields are final.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class ItemSectionFavoritesBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; every other field is a view found by id beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView favoriteBtn;

  @NonNull
  public final TextView headerTV;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final CardView viewPagerParent;

  @NonNull
  public final LinearLayout wrapper;

  public ItemSectionFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView favoriteBtn, @NonNull TextView headerTV,
      @NonNull TextView subTitleTV, @NonNull TextView titleTV, @NonNull CardView viewPagerParent,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.favoriteBtn = favoriteBtn;
    this.headerTV = headerTV;
    this.subTitleTV = subTitleTV;
    this.titleTV = titleTV;
    this.viewPagerParent = viewPagerParent;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attaching, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below when
    // attachToParent is true. That case requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_section_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The seven lookups run in a fixed order; if several views are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.favoriteBtn;
      // coverImage and favoriteBtn are both plain ImageViews, so they differ only by id; swapping
      // the R.id values here would bind each field to the other's view without any error.
      ImageView favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.headerTV;
      TextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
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

      id = R.id.viewPagerParent;
      CardView viewPagerParent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerParent == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemSectionFavoritesBinding((ConstraintLayout) rootView, coverImage, favoriteBtn,
          headerTV, subTitleTV, titleTV, viewPagerParent, wrapper);
    }
    // Example: with every view present except wrapper, id equals R.id.wrapper here and the message
    // names wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
