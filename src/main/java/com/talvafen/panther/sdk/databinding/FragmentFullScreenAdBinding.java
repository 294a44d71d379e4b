/*
 * Wraps the full-screen ad layout in one object that holds typed, final references to the ad
 * views, the album and playback controls, and the track time texts. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id and passes them all to the
 * constructor. adFullScreenContainer is not looked up: it is the root itself, so it and root refer
 * to the same ConstraintLayout. If any looked-up child is absent, bind throws with that child's
 * resource name.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ad.core.companion.AdCompanionView;
import com.airbnb.lottie.LottieAnimationView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton;

/**
 * Every field is set once by the constructor, and bind is the only place shown that calls it.
 */
public final class FragmentFullScreenAdBinding implements ViewBinding {

  /**
   * Accepts the root and adFullScreenContainer as separate arguments, but bind passes the same
   * ConstraintLayout object for both.
   */
  public FragmentFullScreenAdBinding(
      @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout adContainer,
      @NonNull ConstraintLayout adFullScreenContainer,
      @NonNull ImageView adImageView,
      @NonNull AdCompanionView companionView,
      @NonNull ImageView imgAlbum,
      @NonNull ImageView imgDown,
      @NonNull LinearLayout lytAlbum,
      @NonNull BALPlayButton playBtn,
      @NonNull LottieAnimationView recordingAnim,
      @NonNull SeekBar sbProgress,
      @NonNull TextView txtAlbumName,
      @NonNull TextView txtSubtitle,
      @NonNull TextView txtTitle,
      @NonNull TextView txtTrackPlayed,
      @NonNull TextView txtTrackRemaining) {
    this.root = root;
    this.adContainer = adContainer;
    this.adFullScreenContainer = adFullScreenContainer;
    this.adImageView = adImageView;
    this.companionView = companionView;
    this.imgAlbum = imgAlbum;
    this.imgDown = imgDown;
    this.lytAlbum = lytAlbum;
    this.playBtn = playBtn;
    this.recordingAnim = recordingAnim;
    this.sbProgress = sbProgress;
    this.txtAlbumName = txtAlbumName;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.txtTrackPlayed = txtTrackPlayed;
    this.txtTrackRemaining = txtTrackRemaining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top-level ConstraintLayout, the same object that adFullScreenContainer holds
    // when the binding comes from bind.
    return root;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout adContainer;

  /**
   * Has no child lookup behind it, so it is the root view under another name, not a nested
   * container.
   */
  @NonNull
  public final ConstraintLayout adFullScreenContainer;

  @NonNull
  public final ImageView adImageView;

  /**
   * AdCompanionView comes from an ad library; this binding only stores the reference and does not
   * configure it.
   */
  @NonNull
  public final AdCompanionView companionView;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final LinearLayout lytAlbum;

  @NonNull
  public final BALPlayButton playBtn;

  @NonNull
  public final LottieAnimationView recordingAnim;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView txtAlbumName;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTrackPlayed;

  @NonNull
  public final TextView txtTrackRemaining;

  @NonNull
  public static FragmentFullScreenAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the attach decision is made only by the branch below.
    View root = inflater.inflate(R.layout.fragment_full_screen_ad, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent makes addView
      // throw a NullPointerException.
      parent.addView(root);
    }
    // Runs after any attach, so on a lookup failure the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenAdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // As each lookup fails, the break carries out the id set just before it; if imgDown is
    // missing, the block exits with id equal to R.id.imgDown.
    missingId: {
      id = R.id.adContainer;
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Reuses the root with no lookup or null check, so id keeps its earlier value. A root that
      // is not a ConstraintLayout throws ClassCastException here, before any later child is
      // searched.
      ConstraintLayout adFullScreenContainer = (ConstraintLayout) rootView;

      id = R.id.adImageView;
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.companionView;
      AdCompanionView companionView = ViewBindings.findChildViewById(rootView, id);
      if (companionView == null) {
        break missingId;
      }

      id = R.id.imgAlbum;
      ImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.lytAlbum;
      LinearLayout lytAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lytAlbum == null) {
        break missingId;
      }

      id = R.id.playBtn;
      BALPlayButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.recordingAnim;
      LottieAnimationView recordingAnim = ViewBindings.findChildViewById(rootView, id);
      if (recordingAnim == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.txtAlbumName;
      TextView txtAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumName == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTrackPlayed;
      TextView txtTrackPlayed = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackPlayed == null) {
        break missingId;
      }

      id = R.id.txtTrackRemaining;
      // This is the last lookup, so reaching the return means all thirteen looked-up children were
      // found.
      TextView txtTrackRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackRemaining == null) {
        break missingId;
      }

      // Casts rootView again for the root argument; it is the same object already cast for
      // adFullScreenContainer.
      return new FragmentFullScreenAdBinding((ConstraintLayout) rootView, adContainer,
          adFullScreenContainer, adImageView, companionView, imgAlbum, imgDown, lytAlbum, playBtn,
          recordingAnim, sbProgress, txtAlbumName, txtSubtitle, txtTitle, txtTrackPlayed,
          txtTrackRemaining);
    }
    // Only a break reaches this point, so id always names the first child whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, not as a null
    // value returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
