/*
 * Wraps the super_highlight_layout resource, whose root is a ConstraintLayout, in one object
 * holding twenty-three fields. These cover the cover image, titles, lock and premium overlays, the
 * sponsor container, the play button, and an offline badge held as a nested
 * ViewOfflineBadgeBinding. Either inflate overload creates the layout detached, adds it to a
 * parent if asked, and passes the new root to bind. bind looks up each required child by id in a
 * fixed order and throws at the first one it cannot find, so it returns a holder only when every
 * field has a value.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALLockView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton;
import com.talvafen.panther.sdk.commons.ui.widget.BALSponsorContainer;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unused")
public final class SuperHighlightLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImageBack;

  @NonNull
  public final View guideline;

  @NonNull
  public final View guideline2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView liveTagSuperTV;

  @NonNull
  public final BALLockView lockImageView;

  @NonNull
  public final View lockOverlayPremium;

  @NonNull
  public final Group lockViewPremium;

  @NonNull
  public final ViewOfflineBadgeBinding offlineBadgeView;

  @NonNull
  public final ConstraintLayout offlineHolder;

  @NonNull
  public final ConstraintLayout premiumLockImageView;

  @NonNull
  public final ConstraintLayout premiumUnlockImageView;

  @NonNull
  public final Guideline spacerGuideline;

  @NonNull
  public final BALSponsorContainer sponsorContainer;

  @NonNull
  public final TextView subTitleSuperTV;

  @NonNull
  public final MaterialCardView superHighlightCard;

  @NonNull
  public final ConstraintLayout superLayout;

  @NonNull
  public final BALPlayButton superPlayButton;

  @NonNull
  public final LinearLayout titleSubtitleLayout;

  @NonNull
  public final TextView titleSuperTV;

  @NonNull
  public final TextView tvMarkerAds;

  @NonNull
  public final TextView txtTitleHigh;

  public SuperHighlightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImageBack, @NonNull View guideline, @NonNull View guideline2,
      @NonNull LinearLayout linearLayout3, @NonNull TextView liveTagSuperTV,
      @NonNull BALLockView lockImageView, @NonNull View lockOverlayPremium,
      @NonNull Group lockViewPremium, @NonNull ViewOfflineBadgeBinding offlineBadgeView,
      @NonNull ConstraintLayout offlineHolder, @NonNull ConstraintLayout premiumLockImageView,
      @NonNull ConstraintLayout premiumUnlockImageView, @NonNull Guideline spacerGuideline,
      @NonNull BALSponsorContainer sponsorContainer, @NonNull TextView subTitleSuperTV,
      @NonNull MaterialCardView superHighlightCard, @NonNull ConstraintLayout superLayout,
      @NonNull BALPlayButton superPlayButton, @NonNull LinearLayout titleSubtitleLayout,
      @NonNull TextView titleSuperTV, @NonNull TextView tvMarkerAds,
      @NonNull TextView txtTitleHigh) {
    this.rootView = rootView;
    this.coverImageBack = coverImageBack;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.linearLayout3 = linearLayout3;
    this.liveTagSuperTV = liveTagSuperTV;
    this.lockImageView = lockImageView;
    this.lockOverlayPremium = lockOverlayPremium;
    this.lockViewPremium = lockViewPremium;
    this.offlineBadgeView = offlineBadgeView;
    this.offlineHolder = offlineHolder;
    this.premiumLockImageView = premiumLockImageView;
    this.premiumUnlockImageView = premiumUnlockImageView;
    this.spacerGuideline = spacerGuideline;
    this.sponsorContainer = sponsorContainer;
    this.subTitleSuperTV = subTitleSuperTV;
    this.superHighlightCard = superHighlightCard;
    this.superLayout = superLayout;
    this.superPlayButton = superPlayButton;
    this.titleSubtitleLayout = titleSubtitleLayout;
    this.titleSuperTV = titleSuperTV;
    this.tvMarkerAds = tvMarkerAds;
    this.txtTitleHigh = txtTitleHigh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperHighlightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperHighlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while forcing attach to false lets the inflater build layout params from
    // parent without adding the view yet; it is added below only when asked.
    View root = inflater.inflate(R.layout.super_highlight_layout, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperHighlightLayoutBinding bind(@NonNull View rootView) {
    // Records the id being searched, so when a lookup fails the message names the first missing
    // view in the order the lookups run here.
    int id;
    missingId: {
      id = R.id.coverImageBack;
      ImageView coverImageBack = ViewBindings.findChildViewById(rootView, id);
      if (coverImageBack == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      View guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.liveTagSuperTV;
      TextView liveTagSuperTV = ViewBindings.findChildViewById(rootView, id);
      if (liveTagSuperTV == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      BALLockView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.lockOverlayPremium;
      View lockOverlayPremium = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlayPremium == null) {
        break missingId;
      }

      id = R.id.lockViewPremium;
      Group lockViewPremium = ViewBindings.findChildViewById(rootView, id);
      if (lockViewPremium == null) {
        break missingId;
      }

      id = R.id.offlineBadgeView;
      // The badge is first found as a generic View; only after that is its inner binding built.
      View offlineBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBadgeView == null) {
        break missingId;
      }
      // Any exception from ViewOfflineBadgeBinding.bind passes straight out of this method and
      // skips the message built at the end.
      ViewOfflineBadgeBinding binding_offlineBadgeView = ViewOfflineBadgeBinding.bind(offlineBadgeView);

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

      id = R.id.spacerGuideline;
      Guideline spacerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (spacerGuideline == null) {
        break missingId;
      }

      id = R.id.sponsorContainer;
      BALSponsorContainer sponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorContainer == null) {
        break missingId;
      }

      id = R.id.subTitleSuperTV;
      TextView subTitleSuperTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleSuperTV == null) {
        break missingId;
      }

      id = R.id.superHighlightCard;
      MaterialCardView superHighlightCard = ViewBindings.findChildViewById(rootView, id);
      if (superHighlightCard == null) {
        break missingId;
      }

      // No lookup here: superLayout is the root itself, so it can never be reported missing. A
      // root that is not a ConstraintLayout ends in a ClassCastException at this point instead.
      ConstraintLayout superLayout = (ConstraintLayout) rootView;

      id = R.id.superPlayButton;
      BALPlayButton superPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (superPlayButton == null) {
        break missingId;
      }

      id = R.id.titleSubtitleLayout;
      LinearLayout titleSubtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleSubtitleLayout == null) {
        break missingId;
      }

      id = R.id.titleSuperTV;
      TextView titleSuperTV = ViewBindings.findChildViewById(rootView, id);
      if (titleSuperTV == null) {
        break missingId;
      }

      // The lookup uses the resource id tv_marker_ads, not the field name tvMarkerAds, so only the
      // id has to exist in the layout.
      id = R.id.tv_marker_ads;
      TextView tvMarkerAds = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerAds == null) {
        break missingId;
      }

      id = R.id.txtTitleHigh;
      TextView txtTitleHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleHigh == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast again here, and
      // superLayout gets that same object.
      return new SuperHighlightLayoutBinding((ConstraintLayout) rootView, coverImageBack, guideline,
          guideline2, linearLayout3, liveTagSuperTV, lockImageView, lockOverlayPremium,
          lockViewPremium, binding_offlineBadgeView, offlineHolder, premiumLockImageView,
          premiumUnlockImageView, spacerGuideline, sponsorContainer, subTitleSuperTV,
          superHighlightCard, superLayout, superPlayButton, titleSubtitleLayout, titleSuperTV,
          tvMarkerAds, txtTitleHigh);
    }
    // Reached only through a break; id still holds the failed lookup, for example
    // R.id.superPlayButton when that view is absent but every earlier one was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
