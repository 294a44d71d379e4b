/*
 * Turns the item_medium_list_audio layout into an object with a final field for the root
 * ConstraintLayout and for each of seventeen child views, so list code can fill and toggle them
 * without repeated lookups. Views reach the binding either through inflate, which inflates the
 * layout and hands its root to bind, or through bind on a view already inflated. bind checks each
 * required ID in declaration order; the first absent one stops the process with an exception
 * naming it, so a binding is only built when every child was found. After construction the
 * references are fixed.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMediumListAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameImageAudio;

  /**
   * A positioning-only Guideline that is not drawn; it is still required, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineAudio;

  @NonNull
  public final ShapeableImageView ivAudio;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final View lockOverlayPremium;

  @NonNull
  public final View lockOverlayRegister;

  /**
   * A ConstraintLayout Group is not drawn itself; changing its visibility applies to every view it
   * references, so one call can show or hide several views together.
   */
  @NonNull
  public final Group lockViewPremium;

  /**
   * A second Group, with the same rule: its visibility applies to each view it references.
   */
  @NonNull
  public final Group lockViewRegister;

  @NonNull
  public final AppCompatImageView offlineBadge;

  @NonNull
  public final ConstraintLayout offlineHolder;

  @NonNull
  public final BALPlayButton playButtonAudio;

  @NonNull
  public final LinearLayout premiumAndOfflineContainer;

  @NonNull
  public final ConstraintLayout premiumLockImageView;

  @NonNull
  public final ConstraintLayout premiumUnlockImageView;

  @NonNull
  public final TextView tvMarkerAds;

  @NonNull
  public final MaterialTextView tvSubtitleAudio;

  @NonNull
  public final MaterialTextView tvTitleAudio;

  /**
   * Assigns each argument to its field as given, with no lookup or checks; bind guarantees none of
   * them is null before calling this.
   */
  public ItemMediumListAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameImageAudio, @NonNull Guideline guidelineAudio,
      @NonNull ShapeableImageView ivAudio, @NonNull ImageView lockImage,
      @NonNull View lockOverlayPremium, @NonNull View lockOverlayRegister,
      @NonNull Group lockViewPremium, @NonNull Group lockViewRegister,
      @NonNull AppCompatImageView offlineBadge, @NonNull ConstraintLayout offlineHolder,
      @NonNull BALPlayButton playButtonAudio, @NonNull LinearLayout premiumAndOfflineContainer,
      @NonNull ConstraintLayout premiumLockImageView,
      @NonNull ConstraintLayout premiumUnlockImageView, @NonNull TextView tvMarkerAds,
      @NonNull MaterialTextView tvSubtitleAudio, @NonNull MaterialTextView tvTitleAudio) {
    this.rootView = rootView;
    this.frameImageAudio = frameImageAudio;
    this.guidelineAudio = guidelineAudio;
    this.ivAudio = ivAudio;
    this.lockImage = lockImage;
    this.lockOverlayPremium = lockOverlayPremium;
    this.lockOverlayRegister = lockOverlayRegister;
    this.lockViewPremium = lockViewPremium;
    this.lockViewRegister = lockViewRegister;
    this.offlineBadge = offlineBadge;
    this.offlineHolder = offlineHolder;
    this.playButtonAudio = playButtonAudio;
    this.premiumAndOfflineContainer = premiumAndOfflineContainer;
    this.premiumLockImageView = premiumLockImageView;
    this.premiumUnlockImageView = premiumUnlockImageView;
    this.tvMarkerAds = tvMarkerAds;
    this.tvSubtitleAudio = tvSubtitleAudio;
    this.tvTitleAudio = tvTitleAudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediumListAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching means the root gets no layout params from a parent and is
    // returned detached, to be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediumListAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching is done separately below;
    // when attachToParent is true a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_medium_list_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediumListAudioBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required view is missing; id then holds its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID of the view that
    // was not found. With play_button_audio and tv_title_audio both absent, the loop stops at
    // play_button_audio and that is the name reported.
    missingId: {
      id = R.id.frame_image_audio;
      FrameLayout frameImageAudio = ViewBindings.findChildViewById(rootView, id);
      if (frameImageAudio == null) {
        break missingId;
      }

      id = R.id.guidelineAudio;
      Guideline guidelineAudio = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ShapeableImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.lockOverlayPremium;
      View lockOverlayPremium = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlayPremium == null) {
        break missingId;
      }

      id = R.id.lockOverlayRegister;
      View lockOverlayRegister = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlayRegister == null) {
        break missingId;
      }

      id = R.id.lockViewPremium;
      Group lockViewPremium = ViewBindings.findChildViewById(rootView, id);
      if (lockViewPremium == null) {
        break missingId;
      }

      id = R.id.lockViewRegister;
      Group lockViewRegister = ViewBindings.findChildViewById(rootView, id);
      if (lockViewRegister == null) {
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

      id = R.id.play_button_audio;
      BALPlayButton playButtonAudio = ViewBindings.findChildViewById(rootView, id);
      if (playButtonAudio == null) {
        break missingId;
      }

      id = R.id.premiumAndOfflineContainer;
      LinearLayout premiumAndOfflineContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumAndOfflineContainer == null) {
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

      id = R.id.tv_subtitle_audio;
      MaterialTextView tvSubtitleAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleAudio == null) {
        break missingId;
      }

      id = R.id.tv_title_audio;
      MaterialTextView tvTitleAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAudio == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ItemMediumListAudioBinding((ConstraintLayout) rootView, frameImageAudio,
          guidelineAudio, ivAudio, lockImage, lockOverlayPremium, lockOverlayRegister,
          lockViewPremium, lockViewRegister, offlineBadge, offlineHolder, playButtonAudio,
          premiumAndOfflineContainer, premiumLockImageView, premiumUnlockImageView, tvMarkerAds,
          tvSubtitleAudio, tvTitleAudio);
    }
    // getResourceName gives the full package:id/entry form, so the message names the exact missing
    // ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
