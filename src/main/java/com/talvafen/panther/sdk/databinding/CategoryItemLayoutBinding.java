/*
 * Exposes typed handles to every view in category_item_layout: cover image, title, subtitle, genre
 * and live-tag text, lock and premium indicators, a sponsor container and an ads marker, all under
 * a ConstraintLayout root. Two included sub-layouts are surfaced as nested bindings rather than
 * plain views. inflate builds the tree and defers to bind, which walks fifteen IDs in a fixed
 * order and either constructs the binding with all of them or throws for the first one absent.
 * Fields are final and set only by the constructor.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALLockView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALSponsorContainer;
import com.google.android.material.imageview.ShapeableImageView;

public final class CategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImageIV;

  @NonNull
  public final TextView genreTV;

  @NonNull
  public final TextView liveTagSuperTV;

  @NonNull
  public final BALLockView lockImageView;

  /**
   * A binding object, not a View; reach the badge's root view through its getRoot.
   */
  @NonNull
  public final ViewNewBadgeBinding newBadgeView;

  /**
   * Also a nested binding, built from the offlineBadgeView child.
   */
  @NonNull
  public final ViewOfflineBadgeBinding offlineBadgeView;

  @NonNull
  public final ConstraintLayout offlineHolder;

  @NonNull
  public final ConstraintLayout overImageContainer;

  @NonNull
  public final ConstraintLayout premiumLockImageView;

  @NonNull
  public final ConstraintLayout premiumUnlockImageView;

  @NonNull
  public final BALSponsorContainer sponsorContainer;

  @NonNull
  public final TextView subtitleTV;

  /**
   * Holds a ConstraintLayout container; the title text lives in titleTV.
   */
  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView titleTV;

  /**
   * Bound from the snake_case ID tv_marker_ads; the field name is its camelCase form.
   */
  @NonNull
  public final TextView tvMarkerAds;

  public CategoryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImageIV, @NonNull TextView genreTV,
      @NonNull TextView liveTagSuperTV, @NonNull BALLockView lockImageView,
      @NonNull ViewNewBadgeBinding newBadgeView, @NonNull ViewOfflineBadgeBinding offlineBadgeView,
      @NonNull ConstraintLayout offlineHolder, @NonNull ConstraintLayout overImageContainer,
      @NonNull ConstraintLayout premiumLockImageView,
      @NonNull ConstraintLayout premiumUnlockImageView,
      @NonNull BALSponsorContainer sponsorContainer, @NonNull TextView subtitleTV,
      @NonNull ConstraintLayout title, @NonNull TextView titleTV, @NonNull TextView tvMarkerAds) {
    this.rootView = rootView;
    this.coverImageIV = coverImageIV;
    this.genreTV = genreTV;
    this.liveTagSuperTV = liveTagSuperTV;
    this.lockImageView = lockImageView;
    this.newBadgeView = newBadgeView;
    this.offlineBadgeView = offlineBadgeView;
    this.offlineHolder = offlineHolder;
    this.overImageContainer = overImageContainer;
    this.premiumLockImageView = premiumLockImageView;
    this.premiumUnlockImageView = premiumUnlockImageView;
    this.sponsorContainer = sponsorContainer;
    this.subtitleTV = subtitleTV;
    this.title = title;
    this.titleTV = titleTV;
    this.tvMarkerAds = tvMarkerAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params at this point; a true attachToParent then adds the
    // root, and needs a non-null parent.
    View root = inflater.inflate(R.layout.category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path can report which view was missing.
    int id;
    // A break from anywhere inside skips construction and falls to the exception after the block;
    // with fifteen lookups in sequence the first missing ID wins, e.g. a missing sponsorContainer
    // is reported even if subtitleTV is also absent.
    missingId: {
      id = R.id.coverImageIV;
      ShapeableImageView coverImageIV = ViewBindings.findChildViewById(rootView, id);
      if (coverImageIV == null) {
        break missingId;
      }

      id = R.id.genreTV;
      TextView genreTV = ViewBindings.findChildViewById(rootView, id);
      if (genreTV == null) {
        break missingId;
      }

      id = R.id.liveTagSuperTV;
      TextView liveTagSuperTV = ViewBindings.findChildViewById(rootView, id);
      if (liveTagSuperTV == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      // The generic lookup casts to the assigned type, so a view with this ID of another class
      // throws ClassCastException rather than breaking to the missing-view path.
      BALLockView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.newBadgeView;
      // Looked up as a plain View first so the null check can report this layout's ID before any
      // nested binding is attempted.
      View newBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (newBadgeView == null) {
        break missingId;
      }
      // The included badge gets its own binding; what it checks inside the badge is decided by
      // ViewNewBadgeBinding.bind.
      ViewNewBadgeBinding binding_newBadgeView = ViewNewBadgeBinding.bind(newBadgeView);

      id = R.id.offlineBadgeView;
      View offlineBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBadgeView == null) {
        break missingId;
      }
      // Same pattern as the new badge: null-checked here, then wrapped.
      ViewOfflineBadgeBinding binding_offlineBadgeView = ViewOfflineBadgeBinding.bind(offlineBadgeView);

      id = R.id.offlineHolder;
      ConstraintLayout offlineHolder = ViewBindings.findChildViewById(rootView, id);
      if (offlineHolder == null) {
        break missingId;
      }

      id = R.id.overImageContainer;
      ConstraintLayout overImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (overImageContainer == null) {
        break missingId;
      }

      id = R.id.premiumLockImageView;
      ConstraintLayout premiumLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (premiumLockImageView == null) {
        break missingId;
      }

      id = R.id.premiumUnlockImageView;
      ConstraintLayout premiumUnlockImageView = ViewBindings.findChildViewById(rootView, id);
      if (premiumUnlockImageView == null) {
        break missingId;
      }

      id = R.id.sponsorContainer;
      BALSponsorContainer sponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorContainer == null) {
        break missingId;
      }

      id = R.id.subtitleTV;
      TextView subtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTV == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tv_marker_ads;
      TextView tvMarkerAds = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerAds == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast requires a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new CategoryItemLayoutBinding((ConstraintLayout) rootView, coverImageIV, genreTV,
          liveTagSuperTV, lockImageView, binding_newBadgeView, binding_offlineBadgeView, offlineHolder,
          overImageContainer, premiumLockImageView, premiumUnlockImageView, sponsorContainer,
          subtitleTV, title, titleTV, tvMarkerAds);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/titleTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
