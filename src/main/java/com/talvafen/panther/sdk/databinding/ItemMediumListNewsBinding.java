/*
 * Turns the item_medium_list_news layout into an object with final fields for its root
 * ConstraintLayout and ten more view references, nine of them found by ID under the root. inflate
 * creates the view tree and passes it to bind; bind can also wrap a tree inflated elsewhere. bind
 * looks the children up in a fixed order and throws, naming the first ID it cannot find, so a
 * binding exists only when every required child is present.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALLockView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMediumListNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView imgNews;

  @NonNull
  public final FrameLayout imgNewsHolder;

  @NonNull
  public final BALLockView lockIcon;

  @NonNull
  public final ConstraintLayout premiumLockImageView;

  @NonNull
  public final ConstraintLayout premiumUnlockImageView;

  /**
   * Holds the same object as rootView, not a separate child; bind fills it from the root itself.
   */
  @NonNull
  public final ConstraintLayout rootId;

  @NonNull
  public final TextView tvMarkerAds;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes the views as given with no lookup; bind confirms each child exists before calling this.
   */
  public ItemMediumListNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView imgNews,
      @NonNull FrameLayout imgNewsHolder, @NonNull BALLockView lockIcon,
      @NonNull ConstraintLayout premiumLockImageView,
      @NonNull ConstraintLayout premiumUnlockImageView, @NonNull ConstraintLayout rootId,
      @NonNull TextView tvMarkerAds, @NonNull TextView txtDate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgNews = imgNews;
    this.imgNewsHolder = imgNewsHolder;
    this.lockIcon = lockIcon;
    this.premiumLockImageView = premiumLockImageView;
    this.premiumUnlockImageView = premiumUnlockImageView;
    this.rootId = rootId;
    this.tvMarkerAds = tvMarkerAds;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediumListNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediumListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_medium_list_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediumListNewsBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required view is missing; id then holds its ID.
    int id;
    // Each lookup sets id first, so a break leaves id holding the ID that was not found; with
    // imgNews and txtTitle both absent, imgNews is reported because it is checked earlier.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgNews;
      ShapeableImageView imgNews = ViewBindings.findChildViewById(rootView, id);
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

      // No lookup is done for rootId: the root itself is cast and used, so this step cannot
      // trigger the missing-view path, though a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootId = (ConstraintLayout) rootView;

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

      // rootView and rootId are passed the same object, so either field reaches the root.
      return new ItemMediumListNewsBinding((ConstraintLayout) rootView, container, imgNews,
          imgNewsHolder, lockIcon, premiumLockImageView, premiumUnlockImageView, rootId,
          tvMarkerAds, txtDate, txtTitle);
    }
    // The full resource name, in package:id/entry form, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
