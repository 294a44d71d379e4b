/*
 * Wraps the native ad dialog layout built on the Google Mobile Ads NativeAdView and MediaView
 * widgets. inflate builds the tree from fragment_native_ad_mob_dialog. bind finds eight required
 * children by id, including the ad view itself, and keeps them in final fields. The fields expose
 * the headline, body, icon, badge, media, call-to-action and close views. bind throws on the first
 * view it cannot find.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Every ad view, nativeAdView included, is found by searching from the ConstraintLayout root, so
 * bind does not depend on which of them sits inside which.
 */
public final class FragmentNativeAdMobDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBadge;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * MediaView comes from the mobile ads library, so the layout must use that class for ad_media,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final NativeAdView nativeAdView;

  public FragmentNativeAdMobDialogBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull ImageView adAppIcon,
    @NonNull TextView adBadge,
    @NonNull TextView adBody,
    @NonNull Button adCallToAction,
    @NonNull TextView adHeadline,
    @NonNull MediaView adMedia,
    @NonNull ImageView closeButton,
    @NonNull NativeAdView nativeAdView
  ) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBadge = adBadge;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.closeButton = closeButton;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeAdMobDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeAdMobDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_native_ad_mob_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeAdMobDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ad view ids use snake_case names like ad_app_icon, while closeButton keeps camel case;
      // each lookup must use the exact id written in the layout.
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_badge;
      TextView adBadge = ViewBindings.findChildViewById(rootView, id);
      if (adBadge == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // closeButton has the same id name as in the full-screen dialog binding, and R.id holds one
      // constant per name, so both layouts share this id value.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // eight lookups have succeeded.
      return new FragmentNativeAdMobDialogBinding((ConstraintLayout) rootView, adAppIcon, adBadge,
          adBody, adCallToAction, adHeadline, adMedia, closeButton, nativeAdView);
    }
    // For example, with no view carrying ad_media, id equals R.id.ad_media and the message ends
    // with "<package>:id/ad_media".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
