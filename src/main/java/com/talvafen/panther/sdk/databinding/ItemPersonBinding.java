/*
 * Holds typed references to the views of the item_person layout, so callers read them as fields
 * instead of looking each one up by id. A caller gets an instance from inflate, which builds the
 * layout and hands its root to bind, or calls bind directly on a root that is already inflated.
 * bind resolves fourteen child views in a fixed order and stops at the first absent one, throwing
 * an exception that names its resource. Otherwise every field is set once and never changes, and
 * getRoot returns the ConstraintLayout that holds them all.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPersonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that places itself at the edge of the views it references
   * and draws nothing, yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ConstraintLayout lockImageView;

  @NonNull
  public final View lockOverlayRegister;

  /**
   * Group is a ConstraintLayout helper, so changing its visibility changes the visibility of every
   * view it references rather than a view of its own.
   */
  @NonNull
  public final Group lockViewRegister;

  @NonNull
  public final RelativeLayout lytAlbumImage;

  @NonNull
  public final AppCompatImageView offlineBadge;

  @NonNull
  public final ConstraintLayout offlineHolder;

  @NonNull
  public final ConstraintLayout premiumLockImageView;

  @NonNull
  public final ConstraintLayout premiumUnlockImageView;

  @NonNull
  public final TextView tvMarkerAds;

  @NonNull
  public final TextView txtArtistMain;

  @NonNull
  public final TextView txtTitleMain;

  /**
   * Stores each reference exactly as given, with no checks; only bind verifies that every view
   * exists under the same root before calling this.
   */
  public ItemPersonBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ShapeableImageView image, @NonNull ImageView lockImage,
      @NonNull ConstraintLayout lockImageView, @NonNull View lockOverlayRegister,
      @NonNull Group lockViewRegister, @NonNull RelativeLayout lytAlbumImage,
      @NonNull AppCompatImageView offlineBadge, @NonNull ConstraintLayout offlineHolder,
      @NonNull ConstraintLayout premiumLockImageView,
      @NonNull ConstraintLayout premiumUnlockImageView, @NonNull TextView tvMarkerAds,
      @NonNull TextView txtArtistMain, @NonNull TextView txtTitleMain) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.image = image;
    this.lockImage = lockImage;
    this.lockImageView = lockImageView;
    this.lockOverlayRegister = lockOverlayRegister;
    this.lockViewRegister = lockViewRegister;
    this.lytAlbumImage = lytAlbumImage;
    this.offlineBadge = offlineBadge;
    this.offlineHolder = offlineHolder;
    this.premiumLockImageView = premiumLockImageView;
    this.premiumUnlockImageView = premiumUnlockImageView;
    this.tvMarkerAds = tvMarkerAds;
    this.txtArtistMain = txtArtistMain;
    this.txtTitleMain = txtTitleMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // parameters from parent without adding it, so the view is attached at most once, by the step
    // below.
    View root = inflater.inflate(R.layout.item_person, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still holds the
    // view that was not found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      ConstraintLayout lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.lockOverlayRegister;
      View lockOverlayRegister = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlayRegister == null) {
        break missingId;
      }

      id = R.id.lockViewRegister;
      Group lockViewRegister = ViewBindings.findChildViewById(rootView, id);
      if (lockViewRegister == null) {
        break missingId;
      }

      id = R.id.lytAlbumImage;
      RelativeLayout lytAlbumImage = ViewBindings.findChildViewById(rootView, id);
      if (lytAlbumImage == null) {
        break missingId;
      }

      id = R.id.offlineBadge;
      AppCompatImageView offlineBadge = ViewBindings.findChildViewById(rootView, id);
      if (offlineBadge == null) {
        break missingId;
      }

      id = R.id.offlineHolder;
      ConstraintLayout offlineHolder = ViewBindings.findChildViewById(rootView, id);
      if (offlineHolder == null) {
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

      id = R.id.txtArtistMain;
      TextView txtArtistMain = ViewBindings.findChildViewById(rootView, id);
      if (txtArtistMain == null) {
        break missingId;
      }

      id = R.id.txtTitleMain;
      TextView txtTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMain == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; a root of any other type
      // passed to bind fails here with a ClassCastException.
      return new ItemPersonBinding((ConstraintLayout) rootView, barrier, image, lockImage,
          lockImageView, lockOverlayRegister, lockViewRegister, lytAlbumImage, offlineBadge,
          offlineHolder, premiumLockImageView, premiumUnlockImageView, tvMarkerAds, txtArtistMain,
          txtTitleMain);
    }
    // getResourceName turns the numeric id into its package-qualified resource name. For example,
    // a layout lacking txtTitleMain passes the thirteen earlier lookups and then reports that name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
