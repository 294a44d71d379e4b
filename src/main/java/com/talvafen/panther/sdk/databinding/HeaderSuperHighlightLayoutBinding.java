/*
 * Binds the children of the header_super_highlight_layout resource to typed fields, so callers can
 * reach each view without their own lookups. Both inflate methods build the view tree and pass its
 * root to bind. bind looks up every required child by id in a fixed order, wraps the nested
 * offline badge view in its own binding, and only then calls the constructor. If a child is
 * absent, bind throws a NullPointerException that names that child's resource id, so an instance
 * from bind holds a full set of non-null views. No static state is kept, so each inflate or bind
 * call returns a new, independent binding.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvafen.commons.ui.widget.BALLockView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton;
import com.talvafen.panther.sdk.commons.ui.widget.BALSponsorContainer;

public final class HeaderSuperHighlightLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, which bind casts to ConstraintLayout; the superLayout field refers to this
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a ViewSwitcher, so the child with this id must be that class, or the assignment in
   * bind fails at run time with a ClassCastException.
   */
  @NonNull
  public final ViewSwitcher bottomGradient;

  @NonNull
  public final ImageView coverImageBack;

  @NonNull
  public final ViewSwitcher coverImageSwitcher;

  /**
   * Typed as a plain View, so a child of any view class with this id is accepted.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView imageCentered;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LottieAnimationView liveAnimationView;

  @NonNull
  public final TextView liveTagSuperTV;

  @NonNull
  public final BALLockView lockImageView;

  /**
   * Holds the binding of an included layout rather than a view; bind builds it from the child with
   * this id, and the badge's own views are reached through it.
   */
  @NonNull
  public final ViewOfflineBadgeBinding offlineBadgeView;

  @NonNull
  public final ConstraintLayout offlineHolder;

  @NonNull
  public final ConstraintLayout premiumLockImageView;

  @NonNull
  public final ConstraintLayout premiumUnlockImageView;

  @NonNull
  public final BALSponsorContainer sponsorContainer;

  @NonNull
  public final TextView subTitleSuperTV;

  /**
   * bind never looks this view up by id: it assigns the root itself, so this field and rootView
   * are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout superLayout;

  @NonNull
  public final BALPlayButton superPlayButton;

  @NonNull
  public final TextView titleSuperTV;

  @NonNull
  public final TextView txtTitleHigh;

  /**
   * Stores the views exactly as given. Going through bind is what guarantees that each view was
   * actually found.
   */
  public HeaderSuperHighlightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSwitcher bottomGradient, @NonNull ImageView coverImageBack,
      @NonNull ViewSwitcher coverImageSwitcher, @NonNull View guideline,
      @NonNull ImageView imageCentered, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LottieAnimationView liveAnimationView,
      @NonNull TextView liveTagSuperTV, @NonNull BALLockView lockImageView,
      @NonNull ViewOfflineBadgeBinding offlineBadgeView, @NonNull ConstraintLayout offlineHolder,
      @NonNull ConstraintLayout premiumLockImageView,
      @NonNull ConstraintLayout premiumUnlockImageView,
      @NonNull BALSponsorContainer sponsorContainer, @NonNull TextView subTitleSuperTV,
      @NonNull ConstraintLayout superLayout, @NonNull BALPlayButton superPlayButton,
      @NonNull TextView titleSuperTV, @NonNull TextView txtTitleHigh) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.coverImageBack = coverImageBack;
    this.coverImageSwitcher = coverImageSwitcher;
    this.guideline = guideline;
    this.imageCentered = imageCentered;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.liveAnimationView = liveAnimationView;
    this.liveTagSuperTV = liveTagSuperTV;
    this.lockImageView = lockImageView;
    this.offlineBadgeView = offlineBadgeView;
    this.offlineHolder = offlineHolder;
    this.premiumLockImageView = premiumLockImageView;
    this.premiumUnlockImageView = premiumUnlockImageView;
    this.sponsorContainer = sponsorContainer;
    this.subTitleSuperTV = subTitleSuperTV;
    this.superLayout = superLayout;
    this.superPlayButton = superPlayButton;
    this.titleSuperTV = titleSuperTV;
    this.txtTitleHigh = txtTitleHigh;
  }

  /**
   * Returns the ConstraintLayout root required by the ViewBinding contract; this is the view a
   * caller adds to a window or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the caller must attach the returned root itself.
   */
  @NonNull
  public static HeaderSuperHighlightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static HeaderSuperHighlightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the new root instead of the parent and
    // the parent only supplies layout params; the root is added explicitly on the next lines.
    View root = inflater.inflate(R.layout.header_super_highlight_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an already inflated header_super_highlight_layout; a root that is not a
   * ConstraintLayout fails with a ClassCastException where superLayout is assigned.
   */
  @NonNull
  public static HeaderSuperHighlightLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before searching, so after a break id still holds the failing id. For
    // example, if bottomGradient and coverImageBack exist but coverImageSwitcher does not, the
    // third check breaks with id equal to R.id.coverImageSwitcher, and only that name is reported
    // even if later views are also absent.
    missingId: {
      id = R.id.bottomGradient;
      ViewSwitcher bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.coverImageBack;
      ImageView coverImageBack = ViewBindings.findChildViewById(rootView, id);
      if (coverImageBack == null) {
        break missingId;
      }

      id = R.id.coverImageSwitcher;
      ViewSwitcher coverImageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (coverImageSwitcher == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageCentered;
      ImageView imageCentered = ViewBindings.findChildViewById(rootView, id);
      if (imageCentered == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.liveAnimationView;
      LottieAnimationView liveAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (liveAnimationView == null) {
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

      id = R.id.offlineBadgeView;
      View offlineBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBadgeView == null) {
        break missingId;
      }
      // The included view goes to the nested binding's bind only after it is confirmed present;
      // that call resolves the badge's own children.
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

      // The root itself becomes superLayout, with no lookup and no missing-id check for it.
      ConstraintLayout superLayout = (ConstraintLayout) rootView;

      id = R.id.superPlayButton;
      BALPlayButton superPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (superPlayButton == null) {
        break missingId;
      }

      id = R.id.titleSuperTV;
      TextView titleSuperTV = ViewBindings.findChildViewById(rootView, id);
      if (titleSuperTV == null) {
        break missingId;
      }

      id = R.id.txtTitleHigh;
      TextView txtTitleHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleHigh == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the same root object is passed twice, as
      // rootView and as superLayout.
      return new HeaderSuperHighlightLayoutBinding((ConstraintLayout) rootView, bottomGradient,
          coverImageBack, coverImageSwitcher, guideline, imageCentered, imageView1, imageView2,
          liveAnimationView, liveTagSuperTV, lockImageView, binding_offlineBadgeView, offlineHolder,
          premiumLockImageView, premiumUnlockImageView, sponsorContainer, subTitleSuperTV,
          superLayout, superPlayButton, titleSuperTV, txtTitleHigh);
    }
    // Runs only after a break and turns the numeric id into its full resource name
    // (package:type/entry), so the message identifies which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
