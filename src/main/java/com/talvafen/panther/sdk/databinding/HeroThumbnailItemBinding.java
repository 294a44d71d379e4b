/*
 * Binds the thumbnail item layout: a LinearLayout root holding a MaterialCardView, an ImageView
 * and a title TextView. The inflate overloads delegate to bind, which looks up the three children
 * by id in order and either returns a binding holding all of them or throws a NullPointerException
 * naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.card.MaterialCardView;

public final class HeroThumbnailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView thumbnailCard;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView thumbnailTitleTextView;

  public HeroThumbnailItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView thumbnailCard, @NonNull ImageView thumbnailImageView,
      @NonNull TextView thumbnailTitleTextView) {
    this.rootView = rootView;
    this.thumbnailCard = thumbnailCard;
    this.thumbnailImageView = thumbnailImageView;
    this.thumbnailTitleTextView = thumbnailTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root receives parent-based layout parameters without being
    // added; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.hero_thumbnail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeroThumbnailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id keeps the last id tried, so a break carries the failing one out; if thumbnailCard exists
    // but thumbnailImageView does not, the message names thumbnailImageView and the title lookup
    // is skipped.
    missingId: {
      id = R.id.thumbnailCard;
      MaterialCardView thumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCard == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.thumbnailTitleTextView;
      TextView thumbnailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailTitleTextView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout root is not a LinearLayout.
      return new HeroThumbnailItemBinding((LinearLayout) rootView, thumbnailCard, thumbnailImageView,
          thumbnailTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
