/*
 * Gives typed access to the views of the item_news_header layout, which has a ConstraintLayout
 * root. Callers inflate the layout or pass an existing tree to bind. bind then fetches eleven
 * child views by id in a fixed order and builds the binding, or throws naming the first id it
 * could not find. One more field, container, is the root itself rather than a child, so bind takes
 * it by cast and does not look it up. The constructor receives all thirteen views plus the root
 * and stores them in final fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALLockView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNewsHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group. It is a helper rather than drawn content, and its visibility setting
   * applies to the views it references.
   */
  @NonNull
  public final Group allView;

  /**
   * Holds the same object as rootView. bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView imgNews;

  @NonNull
  public final FrameLayout imgNewsHolder;

  @NonNull
  public final BALLockView lockIcon;

  @NonNull
  public final CardView lockIconHolder;

  /**
   * This and premiumUnlockImageView are child ConstraintLayouts found by id. Neither is the root.
   */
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
  public final ImageView videoIcon;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View videoTransparentBackground;

  /**
   * Public, so a caller can build the binding directly. Doing that bypasses the existence checks
   * in bind, and nothing here checks the arguments.
   */
  public ItemNewsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Group allView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView imgNews,
      @NonNull FrameLayout imgNewsHolder, @NonNull BALLockView lockIcon,
      @NonNull CardView lockIconHolder, @NonNull ConstraintLayout premiumLockImageView,
      @NonNull ConstraintLayout premiumUnlockImageView, @NonNull TextView tvMarkerAds,
      @NonNull TextView txtDate, @NonNull TextView txtTitle, @NonNull ImageView videoIcon,
      @NonNull View videoTransparentBackground) {
    this.rootView = rootView;
    this.allView = allView;
    this.container = container;
    this.imgNews = imgNews;
    this.imgNewsHolder = imgNewsHolder;
    this.lockIcon = lockIcon;
    this.lockIconHolder = lockIconHolder;
    this.premiumLockImageView = premiumLockImageView;
    this.premiumUnlockImageView = premiumUnlockImageView;
    this.tvMarkerAds = tvMarkerAds;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
    this.videoIcon = videoIcon;
    this.videoTransparentBackground = videoTransparentBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root. A supplied parent
    // contributes only layout params; attaching happens in the next step if requested.
    View root = inflater.inflate(R.layout.item_news_header, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // allView is checked first, so a missing Group ends bind before any other view is examined.
      id = R.id.allView;
      Group allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      // Taken from the root by cast. id is not changed here, so the value left from the allView
      // lookup carries over into the next lookup unchanged.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.lockIconHolder;
      CardView lockIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (lockIconHolder == null) {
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

      // The resource id is tv_marker_ads while the field is tvMarkerAds. Searching for the field
      // name in layout files will not find this id.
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

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.videoTransparentBackground;
      View videoTransparentBackground = ViewBindings.findChildViewById(rootView, id);
      if (videoTransparentBackground == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemNewsHeaderBinding((ConstraintLayout) rootView, allView, container, imgNews,
          imgNewsHolder, lockIcon, lockIconHolder, premiumLockImageView, premiumUnlockImageView,
          tvMarkerAds, txtDate, txtTitle, videoIcon, videoTransparentBackground);
    }
    // id holds the first failing id. If both lockIcon and txtTitle are absent, the break at
    // lockIcon reports lockIcon, and txtTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
