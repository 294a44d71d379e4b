/*
 * Holds typed references to the views of the inmobi_native_ad_view layout, whose root is a
 * LinearLayout. Either inflate overload reads the layout and hands its root to bind. bind looks up
 * each required child by ID in a fixed order and builds the binding only when all eight are found;
 * otherwise it throws a NullPointerException naming the first absent ID. The attribution child is
 * kept as its own LabelNativeAdBinding rather than as a plain view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;

public final class InmobiNativeAdViewBinding implements ViewBinding {
  /**
   * Layout root; getRoot returns this same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout rootAd;

  /**
   * Nested binding built by bind from the child with ID txtAdAttribution.
   */
  @NonNull
  public final LabelNativeAdBinding txtAdAttribution;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleHigh;

  public InmobiNativeAdViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContent, @NonNull MaterialButton ctaButton,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout rootAd,
      @NonNull LabelNativeAdBinding txtAdAttribution, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle, @NonNull TextView txtTitleHigh) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.ctaButton = ctaButton;
    this.imgIcon = imgIcon;
    this.rootAd = rootAd;
    this.txtAdAttribution = txtAdAttribution;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.txtTitleHigh = txtTitleHigh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InmobiNativeAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InmobiNativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root, while leaving attachment off makes
    // inflate return the layout root instead of parent, which is what bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.inmobi_native_ad_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InmobiNativeAdViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its ID can be reported.
    int id;
    // Each lookup stores its ID in id before checking, so after a break id holds the first missing
    // ID in this order; if ctaButton and imgIcon are both absent, only ctaButton is reported.
    missingId: {
      id = R.id.adContent;
      FrameLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.rootAd;
      ConstraintLayout rootAd = ViewBindings.findChildViewById(rootView, id);
      if (rootAd == null) {
        break missingId;
      }

      id = R.id.txtAdAttribution;
      View txtAdAttribution = ViewBindings.findChildViewById(rootView, id);
      if (txtAdAttribution == null) {
        break missingId;
      }
      LabelNativeAdBinding binding_txtAdAttribution = LabelNativeAdBinding.bind(txtAdAttribution);

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleHigh;
      TextView txtTitleHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleHigh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new InmobiNativeAdViewBinding((LinearLayout) rootView, adContent, ctaButton, imgIcon,
          rootAd, binding_txtAdAttribution, txtDescription, txtTitle, txtTitleHigh);
    }
    // getResourceName gives the full package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
