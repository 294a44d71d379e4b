/*
 * Binds the eleven child views of the item_podcast layout to final fields under a ConstraintLayout
 * root. inflate creates the view tree, optionally adds it to a parent, and then defers to bind.
 * bind finds each child by id in field order and throws a NullPointerException naming the first id
 * it cannot find, so a returned instance always has every field filled.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALDownloadView;

public final class ItemPodcastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout detailsHolder;

  @NonNull
  public final BALDownloadView downloadProgressView;

  @NonNull
  public final TextView headerTV;

  @NonNull
  public final FrameLayout playPauseContainer;

  @NonNull
  public final ImageView podcastPlay;

  @NonNull
  public final ProgressBar progressRadio;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final CardView viewPagerParent;

  @NonNull
  public final LinearLayout wrapper;

  /**
   * Performs no lookups or checks itself; bind calls it only once all eleven views have been
   * found.
   */
  public ItemPodcastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coverImage,
      @NonNull LinearLayout detailsHolder, @NonNull BALDownloadView downloadProgressView,
      @NonNull TextView headerTV, @NonNull FrameLayout playPauseContainer,
      @NonNull ImageView podcastPlay, @NonNull ProgressBar progressRadio,
      @NonNull TextView subTitleTV, @NonNull TextView titleTV, @NonNull CardView viewPagerParent,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.detailsHolder = detailsHolder;
    this.downloadProgressView = downloadProgressView;
    this.headerTV = headerTV;
    this.playPauseContainer = playPauseContainer;
    this.podcastPlay = podcastPlay;
    this.progressRadio = progressRadio;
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
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters suited to
    // that parent; the separate add below then runs only on request.
    View root = inflater.inflate(R.layout.item_podcast, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in field order, and each one writes id first, so after a break id names the view
    // that was absent.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.detailsHolder;
      LinearLayout detailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (detailsHolder == null) {
        break missingId;
      }

      id = R.id.downloadProgressView;
      BALDownloadView downloadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressView == null) {
        break missingId;
      }

      id = R.id.headerTV;
      TextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
        break missingId;
      }

      id = R.id.playPauseContainer;
      FrameLayout playPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseContainer == null) {
        break missingId;
      }

      id = R.id.podcastPlay;
      ImageView podcastPlay = ViewBindings.findChildViewById(rootView, id);
      if (podcastPlay == null) {
        break missingId;
      }

      id = R.id.progressRadio;
      ProgressBar progressRadio = ViewBindings.findChildViewById(rootView, id);
      if (progressRadio == null) {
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

      // The root is cast to ConstraintLayout, so bind also requires the layout's root to be of
      // that type, or it throws a ClassCastException.
      return new ItemPodcastBinding((ConstraintLayout) rootView, coverImage, detailsHolder,
          downloadProgressView, headerTV, playPauseContainer, podcastPlay, progressRadio,
          subTitleTV, titleTV, viewPagerParent, wrapper);
    }
    // Turns the id left by the block into a readable resource name for the message. For example,
    // if wrapper is the only view absent, the ten earlier lookups succeed and its name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
