/*
 * Gives typed access to the views of the item_highlight layout, so callers need no lookups of
 * their own. A caller gets an instance from inflate, which builds the layout and hands its root to
 * bind, or from bind directly on a root that is already inflated. bind finds twenty-nine children
 * by id in a fixed order and wraps two of them in their own binding classes. It throws a
 * NullPointerException naming the first id it cannot find. All fields are final and set once in
 * the constructor, so an instance keeps pointing at the same view tree.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALLockView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton;
import com.talvafen.panther.sdk.commons.ui.widget.BALSponsorContainer;

public final class ItemHighlightBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to ConstraintLayout, and the value getRoot returns. It
   * is the only field that is not found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, separately from rootView, even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ViewSwitcher coverBlurImgSwitcher;

  @NonNull
  public final LinearLayout coverContainer;

  @NonNull
  public final CardView coverImageCV;

  @NonNull
  public final ConstraintLayout coverImageContainer;

  @NonNull
  public final ImageView coverImageIV;

  @NonNull
  public final ImageView coverImgBlur;

  @NonNull
  public final ConstraintLayout coverImgBlurSwitcherContainer;

  @NonNull
  public final TextView genreTV;

  /**
   * Kept as a field although a Guideline only positions other views inside a ConstraintLayout.
   * bind still fails if it is absent.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView liveTagSuperTV;

  @NonNull
  public final BALLockView lockImageView;

  @NonNull
  public final View lockOverlayPremium;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to the views the
   * layout lists as its members.
   */
  @NonNull
  public final Group lockViewPremium;

  /**
   * Holds a binding built over the included badge view, not the view itself. The badge's root is
   * reached through that binding's getRoot.
   */
  @NonNull
  public final ViewNewBadgeBinding newBadgeView;

  /**
   * Also a nested binding, wrapping the view found under id newOfflineView, so its inner views are
   * reached through it.
   */
  @NonNull
  public final ViewOfflineBadgeBinding newOfflineView;

  @NonNull
  public final ConstraintLayout offlineHolder;

  @NonNull
  public final ConstraintLayout overImageContainer;

  @NonNull
  public final LinearLayout playBtnContainer;

  @NonNull
  public final BALPlayButton playButton;

  @NonNull
  public final ConstraintLayout premiumLockImageView;

  @NonNull
  public final ConstraintLayout premiumUnlockImageView;

  /**
   * This container and sponsorContainerBlur have the same type but are looked up under separate
   * ids, so each can be changed on its own.
   */
  @NonNull
  public final BALSponsorContainer sponsorContainer;

  @NonNull
  public final BALSponsorContainer sponsorContainerBlur;

  @NonNull
  public final TextView subtitleTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView tvMarkerAds;

  /**
   * Stores the given views without checking them. Only bind guarantees that every argument was
   * actually found, so a direct caller must pass matching views itself.
   */
  public ItemHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ViewSwitcher coverBlurImgSwitcher,
      @NonNull LinearLayout coverContainer, @NonNull CardView coverImageCV,
      @NonNull ConstraintLayout coverImageContainer, @NonNull ImageView coverImageIV,
      @NonNull ImageView coverImgBlur, @NonNull ConstraintLayout coverImgBlurSwitcherContainer,
      @NonNull TextView genreTV, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout infoContainer, @NonNull LinearLayout linearLayout2,
      @NonNull TextView liveTagSuperTV, @NonNull BALLockView lockImageView,
      @NonNull View lockOverlayPremium, @NonNull Group lockViewPremium,
      @NonNull ViewNewBadgeBinding newBadgeView, @NonNull ViewOfflineBadgeBinding newOfflineView,
      @NonNull ConstraintLayout offlineHolder, @NonNull ConstraintLayout overImageContainer,
      @NonNull LinearLayout playBtnContainer, @NonNull BALPlayButton playButton,
      @NonNull ConstraintLayout premiumLockImageView,
      @NonNull ConstraintLayout premiumUnlockImageView,
      @NonNull BALSponsorContainer sponsorContainer,
      @NonNull BALSponsorContainer sponsorContainerBlur, @NonNull TextView subtitleTV,
      @NonNull TextView titleTV, @NonNull TextView tvMarkerAds) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.coverBlurImgSwitcher = coverBlurImgSwitcher;
    this.coverContainer = coverContainer;
    this.coverImageCV = coverImageCV;
    this.coverImageContainer = coverImageContainer;
    this.coverImageIV = coverImageIV;
    this.coverImgBlur = coverImgBlur;
    this.coverImgBlurSwitcherContainer = coverImgBlurSwitcherContainer;
    this.genreTV = genreTV;
    this.guideline3 = guideline3;
    this.infoContainer = infoContainer;
    this.linearLayout2 = linearLayout2;
    this.liveTagSuperTV = liveTagSuperTV;
    this.lockImageView = lockImageView;
    this.lockOverlayPremium = lockOverlayPremium;
    this.lockViewPremium = lockViewPremium;
    this.newBadgeView = newBadgeView;
    this.newOfflineView = newOfflineView;
    this.offlineHolder = offlineHolder;
    this.overImageContainer = overImageContainer;
    this.playBtnContainer = playBtnContainer;
    this.playButton = playButton;
    this.premiumLockImageView = premiumLockImageView;
    this.premiumUnlockImageView = premiumUnlockImageView;
    this.sponsorContainer = sponsorContainer;
    this.sponsorContainerBlur = sponsorContainerBlur;
    this.subtitleTV = subtitleTV;
    this.titleTV = titleTV;
    this.tvMarkerAds = tvMarkerAds;
  }

  /**
   * Returns the view bind received, which is the one to add to a parent or hand to an adapter.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams, so the root's
   * layout attributes are not applied and the root is left unattached.
   */
  @NonNull
  public static ItemHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies LayoutParams during inflation. Attaching is done
   * separately below, so the binding is built the same way in both cases.
   */
  @NonNull
  public static ItemHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_highlight, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and builds the binding. rootView must be a
   * ConstraintLayout, because it is cast only after all lookups succeed.
   */
  @NonNull
  public static ItemHighlightBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that just failed.
    // For example, if coverImageIV is absent, the five earlier lookups pass and id stays
    // R.id.coverImageIV.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.coverBlurImgSwitcher;
      ViewSwitcher coverBlurImgSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (coverBlurImgSwitcher == null) {
        break missingId;
      }

      id = R.id.coverContainer;
      LinearLayout coverContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.coverImageCV;
      CardView coverImageCV = ViewBindings.findChildViewById(rootView, id);
      if (coverImageCV == null) {
        break missingId;
      }

      id = R.id.coverImageContainer;
      ConstraintLayout coverImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverImageContainer == null) {
        break missingId;
      }

      id = R.id.coverImageIV;
      ImageView coverImageIV = ViewBindings.findChildViewById(rootView, id);
      if (coverImageIV == null) {
        break missingId;
      }

      id = R.id.coverImgBlur;
      ImageView coverImgBlur = ViewBindings.findChildViewById(rootView, id);
      if (coverImgBlur == null) {
        break missingId;
      }

      id = R.id.coverImgBlurSwitcherContainer;
      ConstraintLayout coverImgBlurSwitcherContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverImgBlurSwitcherContainer == null) {
        break missingId;
      }

      id = R.id.genreTV;
      TextView genreTV = ViewBindings.findChildViewById(rootView, id);
      if (genreTV == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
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

      id = R.id.newBadgeView;
      View newBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (newBadgeView == null) {
        break missingId;
      }
      // The found view goes to ViewNewBadgeBinding.bind, so the badge layout's own children are
      // resolved here, before the remaining lookups run.
      ViewNewBadgeBinding binding__newBadgeView = ViewNewBadgeBinding.bind(newBadgeView);

      id = R.id.newOfflineView;
      View newOfflineView = ViewBindings.findChildViewById(rootView, id);
      if (newOfflineView == null) {
        break missingId;
      }
      // Binding the offline badge at this point means any failure inside it surfaces before
      // offlineHolder and the later views are looked up.
      ViewOfflineBadgeBinding binding__newOfflineView = ViewOfflineBadgeBinding.bind(newOfflineView);

      id = R.id.offlineHolder;
      ConstraintLayout offlineHolder = ViewBindings.findChildViewById(rootView, id);
      if (offlineHolder == null) {
        break missingId;
      }

      id = R.id.overImageContainer;
      ConstraintLayout overImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (overImageContainer == null) {
        break missingId;
      }

      id = R.id.playBtnContainer;
      LinearLayout playBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (playBtnContainer == null) {
        break missingId;
      }

      id = R.id.playButton;
      BALPlayButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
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

      id = R.id.sponsorContainer;
      BALSponsorContainer sponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorContainer == null) {
        break missingId;
      }

      id = R.id.sponsorContainerBlur;
      BALSponsorContainer sponsorContainerBlur = ViewBindings.findChildViewById(rootView, id);
      if (sponsorContainerBlur == null) {
        break missingId;
      }

      id = R.id.subtitleTV;
      TextView subtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tv_marker_ads;
      TextView tvMarkerAds = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerAds == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The arguments must follow the constructor's
      // parameter order, because neighbours such as premiumLockImageView and
      // premiumUnlockImageView share a type and would compile even if swapped.
      return new ItemHighlightBinding((ConstraintLayout) rootView, constraintLayout,
          coverBlurImgSwitcher, coverContainer, coverImageCV, coverImageContainer, coverImageIV,
          coverImgBlur, coverImgBlurSwitcherContainer, genreTV, guideline3, infoContainer,
          linearLayout2, liveTagSuperTV, lockImageView, lockOverlayPremium, lockViewPremium,
          binding__newBadgeView, binding__newOfflineView, offlineHolder, overImageContainer,
          playBtnContainer, playButton, premiumLockImageView, premiumUnlockImageView,
          sponsorContainer, sponsorContainerBlur, subtitleTV, titleTV, tvMarkerAds);
    }
    // getResourceName turns the saved id into its full name, such as <package>:id/coverImageIV, so
    // the message says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
