/*
 * Turns the item_mix_in_playlist layout into an object with final fields for its root
 * ConstraintLayout and five child views. Both inflate overloads inflate the layout and hand its
 * root to bind, which can also wrap an existing tree. bind requires every child to be present,
 * checking them in a fixed order, and throws on the first missing one.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMixInPlaylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clickIndicator;

  @NonNull
  public final CardView coverImageCardView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView mixCoverImage;

  @NonNull
  public final MaterialTextView mixName;

  /**
   * Stores the views as given; only bind checks that each child exists.
   */
  public ItemMixInPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clickIndicator, @NonNull CardView coverImageCardView,
      @NonNull View divider, @NonNull ImageView mixCoverImage,
      @NonNull MaterialTextView mixName) {
    this.rootView = rootView;
    this.clickIndicator = clickIndicator;
    this.coverImageCardView = coverImageCardView;
    this.divider = divider;
    this.mixCoverImage = mixCoverImage;
    this.mixName = mixName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMixInPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMixInPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent provides layout params while the view stays detached until the optional
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_mix_in_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMixInPlaylistBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required view is missing; id then holds its ID.
    int id;
    // Checks run clickIndicator, coverImageCardView, divider, mixCoverImage, mixName; if divider
    // and mixName are both absent, divider is reported because the block exits at the first null.
    missingId: {
      id = R.id.clickIndicator;
      AppCompatImageView clickIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clickIndicator == null) {
        break missingId;
      }

      id = R.id.coverImageCardView;
      CardView coverImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageCardView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mixCoverImage;
      ImageView mixCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (mixCoverImage == null) {
        break missingId;
      }

      id = R.id.mixName;
      MaterialTextView mixName = ViewBindings.findChildViewById(rootView, id);
      if (mixName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException even though all
      // five children were found.
      return new ItemMixInPlaylistBinding((ConstraintLayout) rootView, clickIndicator,
          coverImageCardView, divider, mixCoverImage, mixName);
    }
    // The ID left in id after the break is turned into its full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
