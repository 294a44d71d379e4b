/*
 * Binds the item_small_list_news layout to typed fields for its image, title, lock icon, premium
 * lock and unlock views and ad marker. Both inflate overloads inflate the layout without attaching
 * it, add it to a parent only when asked, and then pass the root to bind. bind checks each
 * required child in order and throws a NullPointerException naming the first one it cannot find.
 * The root view is exposed twice, as rootView and as rootId.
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

public final class ItemSmallListNewsBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind fills it by casting the given view to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView imgNews;

  @NonNull
  public final FrameLayout imgNewsHolder;

  /**
   * BALLockView comes from the shared commons UI package. bind only checks that a view with this
   * id exists and has this type.
   */
  @NonNull
  public final BALLockView lockIcon;

  @NonNull
  public final ConstraintLayout premiumLockImageView;

  @NonNull
  public final ConstraintLayout premiumUnlockImageView;

  /**
   * rootId is the same object as rootView, because bind assigns the cast root to both. Changing
   * one changes the other.
   */
  @NonNull
  public final ConstraintLayout rootId;

  @NonNull
  public final TextView tvMarkerAds;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor only assigns fields and does not check that the views are related to each
   * other.
   */
  public ItemSmallListNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView imgNews,
      @NonNull FrameLayout imgNewsHolder, @NonNull BALLockView lockIcon,
      @NonNull ConstraintLayout premiumLockImageView,
      @NonNull ConstraintLayout premiumUnlockImageView, @NonNull ConstraintLayout rootId,
      @NonNull TextView tvMarkerAds, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgNews = imgNews;
    this.imgNewsHolder = imgNewsHolder;
    this.lockIcon = lockIcon;
    this.premiumLockImageView = premiumLockImageView;
    this.premiumUnlockImageView = premiumUnlockImageView;
    this.rootId = rootId;
    this.tvMarkerAds = tvMarkerAds;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallListNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps the return value
    // equal to the layout root, so bind receives that root and not the parent.
    View root = inflater.inflate(R.layout.item_small_list_news, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallListNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break out of this labelled block carries the missing
    // view's id to the throw below.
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

      // No lookup is done for rootId. The given root is cast, so a root of any other type throws
      // ClassCastException here, after the first six views have been found.
      ConstraintLayout rootId = (ConstraintLayout) rootView;

      id = R.id.tv_marker_ads;
      TextView tvMarkerAds = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerAds == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemSmallListNewsBinding((ConstraintLayout) rootView, container, imgNews,
          imgNewsHolder, lockIcon, premiumLockImageView, premiumUnlockImageView, rootId,
          tvMarkerAds, txtTitle);
    }
    // The int id is converted to its resource name so the error shows which required view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
