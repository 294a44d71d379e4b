/*
 * Keeps typed references to the views of the item_search layout so callers can reach them without
 * repeated lookups. Both inflate overloads build the tree and pass its root to bind. bind resolves
 * eight required children in a fixed order and either throws, naming the first missing id, or
 * wraps the root and the children in a new instance whose fields are final. The instance only
 * holds references; it sets no text, images or visibility on any view.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALLockView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and bind casts the incoming view to
   * LinearLayout to fill it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageBack;

  @NonNull
  public final BALLockView lockImageView;

  @NonNull
  public final MaterialTextView playlistName;

  @NonNull
  public final MaterialTextView playlistSubtitle;

  @NonNull
  public final MaterialTextView playlistType;

  @NonNull
  public final ConstraintLayout premiumLockImageView;

  @NonNull
  public final ConstraintLayout premiumUnlockImageView;

  @NonNull
  public final CardView searchItem;

  public ItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView coverImageBack, @NonNull BALLockView lockImageView,
      @NonNull MaterialTextView playlistName, @NonNull MaterialTextView playlistSubtitle,
      @NonNull MaterialTextView playlistType, @NonNull ConstraintLayout premiumLockImageView,
      @NonNull ConstraintLayout premiumUnlockImageView, @NonNull CardView searchItem) {
    this.rootView = rootView;
    this.coverImageBack = coverImageBack;
    this.lockImageView = lockImageView;
    this.playlistName = playlistName;
    this.playlistSubtitle = playlistSubtitle;
    this.playlistType = playlistType;
    this.premiumLockImageView = premiumLockImageView;
    this.premiumUnlockImageView = premiumUnlockImageView;
    this.searchItem = searchItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: no parent is given and nothing is attached, so the caller
    // adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only, and attaching is done separately so that
    // attachToParent controls it. A true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in the order below; when several views are missing, only the first in this order
    // is reported.
    missingId: {
      id = R.id.coverImageBack;
      AppCompatImageView coverImageBack = ViewBindings.findChildViewById(rootView, id);
      if (coverImageBack == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      // The lookup's generic result is assigned to BALLockView, so a view with this id but of
      // another type throws ClassCastException.
      BALLockView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.playlistName;
      MaterialTextView playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      id = R.id.playlistSubtitle;
      MaterialTextView playlistSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistSubtitle == null) {
        break missingId;
      }

      id = R.id.playlistType;
      MaterialTextView playlistType = ViewBindings.findChildViewById(rootView, id);
      if (playlistType == null) {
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

      id = R.id.searchItem;
      CardView searchItem = ViewBindings.findChildViewById(rootView, id);
      if (searchItem == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemSearchBinding((LinearLayout) rootView, coverImageBack, lockImageView,
          playlistName, playlistSubtitle, playlistType, premiumLockImageView,
          premiumUnlockImageView, searchItem);
    }
    // Example: if the first four lookups succeed but playlistType is absent, id equals
    // R.id.playlistType here and the message names playlistType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
