/*
 * Binds one horizontal slider item: a ConstraintLayout root with cover image, title, subtitle,
 * genre and live-tag texts, lock and premium lock and unlock views, a sponsor container, an ad
 * marker text and two badge sub-layouts. bind looks up fifteen children in a fixed order; for the
 * two badges it finds the included root view and wraps it in that badge's own binding, so those
 * fields hold bindings rather than views. Any child not found stops the lookup and raises a
 * NullPointerException naming its id, and both inflate overloads end in bind.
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

public final class HorizontalSliderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImageIV;

  @NonNull
  public final TextView genreTV;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView liveTagSuperTV;

  @NonNull
  public final BALLockView lockImageView;

  /**
   * Binding for the included badge layout whose root has id newBadgeView; its own views are
   * reached through this object.
   */
  @NonNull
  public final ViewNewBadgeBinding newBadgeView;

  /**
   * Binding for the layout found under id newOfflineView, wrapped with ViewOfflineBadgeBinding
   * rather than held as a plain view.
   */
  @NonNull
  public final ViewOfflineBadgeBinding newOfflineView;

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

  @NonNull
  public final TextView titleTV;

  /**
   * Filled from the view with id tv_marker_ads; a missing-view error shows that id name, not the
   * field name.
   */
  @NonNull
  public final TextView tvMarkerAds;

  /**
   * Takes the two badges as already-built bindings, so a caller using this directly must bind
   * those sub-layouts first; all references are stored unchecked.
   */
  public HorizontalSliderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImageIV, @NonNull TextView genreTV,
      @NonNull ConstraintLayout infoContainer, @NonNull TextView liveTagSuperTV,
      @NonNull BALLockView lockImageView, @NonNull ViewNewBadgeBinding newBadgeView,
      @NonNull ViewOfflineBadgeBinding newOfflineView, @NonNull ConstraintLayout offlineHolder,
      @NonNull ConstraintLayout overImageContainer,
      @NonNull ConstraintLayout premiumLockImageView,
      @NonNull ConstraintLayout premiumUnlockImageView,
      @NonNull BALSponsorContainer sponsorContainer, @NonNull TextView subtitleTV,
      @NonNull TextView titleTV, @NonNull TextView tvMarkerAds) {
    this.rootView = rootView;
    this.coverImageIV = coverImageIV;
    this.genreTV = genreTV;
    this.infoContainer = infoContainer;
    this.liveTagSuperTV = liveTagSuperTV;
    this.lockImageView = lockImageView;
    this.newBadgeView = newBadgeView;
    this.newOfflineView = newOfflineView;
    this.offlineHolder = offlineHolder;
    this.overImageContainer = overImageContainer;
    this.premiumLockImageView = premiumLockImageView;
    this.premiumUnlockImageView = premiumUnlockImageView;
    this.sponsorContainer = sponsorContainer;
    this.subtitleTV = subtitleTV;
    this.titleTV = titleTV;
    this.tvMarkerAds = tvMarkerAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root gets parent-based layout parameters; attaching is a
    // separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.horizontal_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalSliderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so a break leaves the failing id in it; for example, if
    // everything through lockImageView is found but newBadgeView is not, id equals
    // R.id.newBadgeView and neither badge is wrapped.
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

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.liveTagSuperTV;
      TextView liveTagSuperTV = ViewBindings.findChildViewById(rootView, id);
      if (liveTagSuperTV == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      BALLockView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.newBadgeView;
      View newBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (newBadgeView == null) {
        break missingId;
      }
      // Only the binding returned by ViewNewBadgeBinding.bind is kept, not the raw included view.
      ViewNewBadgeBinding binding_newBadgeView = ViewNewBadgeBinding.bind(newBadgeView);

      id = R.id.newOfflineView;
      View newOfflineView = ViewBindings.findChildViewById(rootView, id);
      if (newOfflineView == null) {
        break missingId;
      }
      // Same pattern for the offline badge: the view found under newOfflineView is passed to
      // ViewOfflineBadgeBinding.bind and its result stored.
      ViewOfflineBadgeBinding binding_newOfflineView = ViewOfflineBadgeBinding.bind(newOfflineView);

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

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new HorizontalSliderItemBinding((ConstraintLayout) rootView, coverImageIV, genreTV,
          infoContainer, liveTagSuperTV, lockImageView, binding_newBadgeView, binding_newOfflineView,
          offlineHolder, overImageContainer, premiumLockImageView, premiumUnlockImageView,
          sponsorContainer, subtitleTV, titleTV, tvMarkerAds);
    }
    // getResourceName gives the failing id's full package:id/entry name, for instance one ending
    // in tv_marker_ads when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
