/*
 * Binds the views of the for_me_option_item layout to typed final fields so callers can reach them
 * without looking them up again. The layout's LinearLayout root holds six ConstraintLayout
 * sections with their titles, subtitles, icons, a FrameLayout for the profile image and a mix
 * counter. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * every required child by id and passes all of them to the constructor in one call. The object
 * keeps no state beyond these references, and a layout lacking any listed id makes bind throw
 * instead of returning a partly filled binding.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class ForMeOptionItemBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout, so the layout's top element
   * must be a LinearLayout or that cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout availableOfflineSectionId;

  @NonNull
  public final ConstraintLayout favoritesSectionId;

  @NonNull
  public final MaterialTextView forMeOfflineSubtitle;

  @NonNull
  public final MaterialTextView formMeFavoriteSubtitleId;

  @NonNull
  public final MaterialTextView formMeFavoriteTitleId;

  @NonNull
  public final MaterialTextView formMeRecentlySubtitleId;

  @NonNull
  public final MaterialTextView formMeRecentlyTitleId;

  @NonNull
  public final MaterialTextView formProfileSubtitleId;

  @NonNull
  public final MaterialTextView formProfileTitleId;

  @NonNull
  public final MaterialTextView formWalletSubtitleId;

  @NonNull
  public final MaterialTextView formWalletTitleId;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final FrameLayout imgProfile;

  @NonNull
  public final MaterialTextView materialTextView3;

  @NonNull
  public final MaterialTextView materialTextView4;

  @NonNull
  public final MaterialTextView numberOfMixes;

  @NonNull
  public final ConstraintLayout personalizeRadioSectionId;

  @NonNull
  public final ConstraintLayout profileSectionId;

  @NonNull
  public final ConstraintLayout recentlyPlayedSectionId;

  @NonNull
  public final ConstraintLayout walletSectionId;

  public ForMeOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout availableOfflineSectionId,
      @NonNull ConstraintLayout favoritesSectionId, @NonNull MaterialTextView forMeOfflineSubtitle,
      @NonNull MaterialTextView formMeFavoriteSubtitleId,
      @NonNull MaterialTextView formMeFavoriteTitleId,
      @NonNull MaterialTextView formMeRecentlySubtitleId,
      @NonNull MaterialTextView formMeRecentlyTitleId,
      @NonNull MaterialTextView formProfileSubtitleId,
      @NonNull MaterialTextView formProfileTitleId,
      @NonNull MaterialTextView formWalletSubtitleId, @NonNull MaterialTextView formWalletTitleId,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull FrameLayout imgProfile, @NonNull MaterialTextView materialTextView3,
      @NonNull MaterialTextView materialTextView4, @NonNull MaterialTextView numberOfMixes,
      @NonNull ConstraintLayout personalizeRadioSectionId,
      @NonNull ConstraintLayout profileSectionId,
      @NonNull ConstraintLayout recentlyPlayedSectionId,
      @NonNull ConstraintLayout walletSectionId) {
    this.rootView = rootView;
    this.availableOfflineSectionId = availableOfflineSectionId;
    this.favoritesSectionId = favoritesSectionId;
    this.forMeOfflineSubtitle = forMeOfflineSubtitle;
    this.formMeFavoriteSubtitleId = formMeFavoriteSubtitleId;
    this.formMeFavoriteTitleId = formMeFavoriteTitleId;
    this.formMeRecentlySubtitleId = formMeRecentlySubtitleId;
    this.formMeRecentlyTitleId = formMeRecentlyTitleId;
    this.formProfileSubtitleId = formProfileSubtitleId;
    this.formProfileTitleId = formProfileTitleId;
    this.formWalletSubtitleId = formWalletSubtitleId;
    this.formWalletTitleId = formWalletTitleId;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imgProfile = imgProfile;
    this.materialTextView3 = materialTextView3;
    this.materialTextView4 = materialTextView4;
    this.numberOfMixes = numberOfMixes;
    this.personalizeRadioSectionId = personalizeRadioSectionId;
    this.profileSectionId = profileSectionId;
    this.recentlyPlayedSectionId = recentlyPlayedSectionId;
    this.walletSectionId = walletSectionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForMeOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForMeOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout params. With
    // true, inflate would return the parent instead of the layout's root, and bind would search
    // the wrong view, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.for_me_option_item, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForMeOptionItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the code past the block still
    // knows which view was missing.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and lands on the
    // error path. Code after the block therefore runs only when some view is absent.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. If
      // favoritesSectionId and walletSectionId were both absent, the break happens at
      // favoritesSectionId, so id still equals R.id.favoritesSectionId when the message is built.
      id = R.id.availableOfflineSectionId;
      ConstraintLayout availableOfflineSectionId = ViewBindings.findChildViewById(rootView, id);
      if (availableOfflineSectionId == null) {
        break missingId;
      }

      id = R.id.favoritesSectionId;
      ConstraintLayout favoritesSectionId = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSectionId == null) {
        break missingId;
      }

      id = R.id.forMeOfflineSubtitle;
      MaterialTextView forMeOfflineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (forMeOfflineSubtitle == null) {
        break missingId;
      }

      id = R.id.formMeFavoriteSubtitleId;
      MaterialTextView formMeFavoriteSubtitleId = ViewBindings.findChildViewById(rootView, id);
      if (formMeFavoriteSubtitleId == null) {
        break missingId;
      }

      id = R.id.formMeFavoriteTitleId;
      MaterialTextView formMeFavoriteTitleId = ViewBindings.findChildViewById(rootView, id);
      if (formMeFavoriteTitleId == null) {
        break missingId;
      }

      id = R.id.formMeRecentlySubtitleId;
      MaterialTextView formMeRecentlySubtitleId = ViewBindings.findChildViewById(rootView, id);
      if (formMeRecentlySubtitleId == null) {
        break missingId;
      }

      id = R.id.formMeRecentlyTitleId;
      MaterialTextView formMeRecentlyTitleId = ViewBindings.findChildViewById(rootView, id);
      if (formMeRecentlyTitleId == null) {
        break missingId;
      }

      id = R.id.formProfileSubtitleId;
      MaterialTextView formProfileSubtitleId = ViewBindings.findChildViewById(rootView, id);
      if (formProfileSubtitleId == null) {
        break missingId;
      }

      id = R.id.formProfileTitleId;
      MaterialTextView formProfileTitleId = ViewBindings.findChildViewById(rootView, id);
      if (formProfileTitleId == null) {
        break missingId;
      }

      id = R.id.formWalletSubtitleId;
      MaterialTextView formWalletSubtitleId = ViewBindings.findChildViewById(rootView, id);
      if (formWalletSubtitleId == null) {
        break missingId;
      }

      id = R.id.formWalletTitleId;
      MaterialTextView formWalletTitleId = ViewBindings.findChildViewById(rootView, id);
      if (formWalletTitleId == null) {
        break missingId;
      }

      // The lookup's generic result is checked against the declared type on assignment. A view
      // with this id but of another class, such as a TextView, throws ClassCastException here
      // instead of giving null.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      FrameLayout imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.materialTextView3;
      MaterialTextView materialTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView3 == null) {
        break missingId;
      }

      id = R.id.materialTextView4;
      MaterialTextView materialTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView4 == null) {
        break missingId;
      }

      id = R.id.numberOfMixes;
      MaterialTextView numberOfMixes = ViewBindings.findChildViewById(rootView, id);
      if (numberOfMixes == null) {
        break missingId;
      }

      id = R.id.personalizeRadioSectionId;
      ConstraintLayout personalizeRadioSectionId = ViewBindings.findChildViewById(rootView, id);
      if (personalizeRadioSectionId == null) {
        break missingId;
      }

      id = R.id.profileSectionId;
      ConstraintLayout profileSectionId = ViewBindings.findChildViewById(rootView, id);
      if (profileSectionId == null) {
        break missingId;
      }

      id = R.id.recentlyPlayedSectionId;
      ConstraintLayout recentlyPlayedSectionId = ViewBindings.findChildViewById(rootView, id);
      if (recentlyPlayedSectionId == null) {
        break missingId;
      }

      id = R.id.walletSectionId;
      ConstraintLayout walletSectionId = ViewBindings.findChildViewById(rootView, id);
      if (walletSectionId == null) {
        break missingId;
      }

      // Reached only after all 24 lookups returned non-null views. The cast relies on the root
      // being the layout's LinearLayout.
      return new ForMeOptionItemBinding((LinearLayout) rootView, availableOfflineSectionId,
          favoritesSectionId, forMeOfflineSubtitle, formMeFavoriteSubtitleId, formMeFavoriteTitleId,
          formMeRecentlySubtitleId, formMeRecentlyTitleId, formProfileSubtitleId,
          formProfileTitleId, formWalletSubtitleId, formWalletTitleId, imageView, imageView2,
          imageView3, imageView4, imageView5, imgProfile, materialTextView3, materialTextView4,
          numberOfMixes, personalizeRadioSectionId, profileSectionId, recentlyPlayedSectionId,
          walletSectionId);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. For example, a layout without
    // imageView3 yields "Missing required view with ID: " followed by that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
