/*
 * Gives typed access to the views of the item_video_header layout, so callers avoid repeated
 * lookups. Either inflate overload reads the layout and hands its root to bind. bind then looks up
 * ten child views by ID in a fixed order and builds an instance only if every one is present. The
 * root ConstraintLayout is stored twice, as root and as container, so both fields refer to the
 * same object. All fields are final and keep the view they were given.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALLockView;
import com.talvafen.panther.sdk.R;

public final class ItemVideoHeaderBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Taken by casting the root view in bind, not by an ID lookup, so it is always identical to
   * root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final FrameLayout imgNewsHolder;

  @NonNull
  public final BALLockView lockIcon;

  @NonNull
  public final ConstraintLayout premiumLockImageView;

  @NonNull
  public final ConstraintLayout premiumUnlockImageView;

  @NonNull
  public final TextView tvMarkerAds;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Stores each view as given, with no checks. bind passes the root view twice, once as rootView
   * and once as container.
   */
  public ItemVideoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgNews,
      @NonNull FrameLayout imgNewsHolder, @NonNull BALLockView lockIcon,
      @NonNull ConstraintLayout premiumLockImageView,
      @NonNull ConstraintLayout premiumUnlockImageView, @NonNull TextView tvMarkerAds,
      @NonNull TextView txtDate, @NonNull TextView txtTitle, @NonNull TextView videoDuration,
      @NonNull ImageView videoIcon) {
    this.root = rootView;
    this.container = container;
    this.imgNews = imgNews;
    this.imgNewsHolder = imgNewsHolder;
    this.lockIcon = lockIcon;
    this.premiumLockImageView = premiumLockImageView;
    this.premiumUnlockImageView = premiumUnlockImageView;
    this.tvMarkerAds = tvMarkerAds;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
    this.videoDuration = videoDuration;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent, and
    // parent only supplies layout params. Attaching is done by hand below, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.item_video_header, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break out of the labelled block, the error
    // message names the first child that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.imgNews;
      // findChildViewById searches the root's descendants, not the root itself.
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.imgNewsHolder;
      FrameLayout imgNewsHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsHolder == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      BALLockView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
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

      id = R.id.tv_marker_ads;
      TextView tvMarkerAds = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerAds == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root is cast once more for the root
      // field.
      return new ItemVideoHeaderBinding((ConstraintLayout) rootView, container, imgNews,
          imgNewsHolder, lockIcon, premiumLockImageView, premiumUnlockImageView, tvMarkerAds,
          txtDate, txtTitle, videoDuration, videoIcon);
    }
    // Example: if imgNews and imgNewsHolder are found but lockIcon is not, id still holds
    // R.id.lockIcon. The message then ends with that ID's full resource name, and the remaining
    // seven lookups are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
