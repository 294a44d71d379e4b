/*
 * Holds the nine child views of the view_mini_player resource in final fields. inflate attaches
 * the layout's views directly to the supplied parent and then binds that parent, so the parent
 * serves as the root. bind looks up each required child by ID, in declaration order. If any child
 * is missing it throws a NullPointerException that names the missing resource, and it never
 * returns a partly filled binding.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Use {@link #getRoot} to access the root of the layout.
 */
public final class ViewMiniPlayerBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or whatever view was passed to bind; it is never a
   * separately inflated layout root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final ImageView backgroundBlurContainer;

  @NonNull
  public final BALPlayButton playPauseContainer;

  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final ProgressBar progressPeek;

  @NonNull
  public final ImageView skipForwardImg;

  @NonNull
  public final ShapeableImageView songCoverImage;

  @NonNull
  public final TextView txtArtist;

  @NonNull
  public final TextView txtTitle;

  public ViewMiniPlayerBinding(@NonNull View rootView, @NonNull ConstraintLayout adContainer,
      @NonNull ImageView backgroundBlurContainer, @NonNull BALPlayButton playPauseContainer,
      @NonNull ConstraintLayout playerContainer, @NonNull ProgressBar progressPeek,
      @NonNull ImageView skipForwardImg, @NonNull ShapeableImageView songCoverImage,
      @NonNull TextView txtArtist, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backgroundBlurContainer = backgroundBlurContainer;
    this.playPauseContainer = playPauseContainer;
    this.playerContainer = playerContainer;
    this.progressPeek = progressPeek;
    this.skipForwardImg = skipForwardImg;
    this.songCoverImage = songCoverImage;
    this.txtArtist = txtArtist;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniPlayerBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so when a lookup fails this variable identifies the culprit
    // for the error message below.
    int id;
    // A null result at any step breaks out of this block to the shared error path; the views are
    // checked in the order they appear, so only the first missing one is reported.
    missingId: {
      id = R.id.adContainer;
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.backgroundBlurContainer;
      ImageView backgroundBlurContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBlurContainer == null) {
        break missingId;
      }

      id = R.id.playPauseContainer;
      // findChildViewById is generic and casts to the assignment's type, so a view with this ID
      // but of a different class would fail with ClassCastException rather than return null.
      BALPlayButton playPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseContainer == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      ConstraintLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.progressPeek;
      ProgressBar progressPeek = ViewBindings.findChildViewById(rootView, id);
      if (progressPeek == null) {
        break missingId;
      }

      id = R.id.skipForwardImg;
      ImageView skipForwardImg = ViewBindings.findChildViewById(rootView, id);
      if (skipForwardImg == null) {
        break missingId;
      }

      id = R.id.songCoverImage;
      ShapeableImageView songCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (songCoverImage == null) {
        break missingId;
      }

      id = R.id.txtArtist;
      TextView txtArtist = ViewBindings.findChildViewById(rootView, id);
      if (txtArtist == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Only reachable after all nine views were found, which keeps every @NonNull field of the
      // binding non-null.
      return new ViewMiniPlayerBinding(rootView, adContainer, backgroundBlurContainer,
          playPauseContainer, playerContainer, progressPeek, skipForwardImg, songCoverImage,
          txtArtist, txtTitle);
    }
    // Converts the failing numeric ID into its resource name, so the exception text names the view
    // instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not check anything at run time, so a null parent is stopped
    // here before inflation could fail.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this call attaches the inflated views to parent; bind then
    // searches parent itself, not a returned layout root.
    inflater.inflate(R.layout.view_mini_player, parent);
    return bind(parent);
  }
}
