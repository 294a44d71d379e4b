/*
 * Binds the inmobi_section_layout layout, a LinearLayout root holding one required
 * InMobiNativeAdView with ID inmobiNativeAd. Inflation hands the root to bind, which looks up that
 * child and throws a NullPointerException naming its ID when it is absent.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.feature.ads.provider.inmobi.InMobiNativeAdView;

public final class InmobiSectionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final InMobiNativeAdView inmobiNativeAd;

  public InmobiSectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull InMobiNativeAdView inmobiNativeAd) {
    this.rootView = rootView;
    this.inmobiNativeAd = inmobiNativeAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InmobiSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InmobiSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but attached by hand, because inflating with attach set
    // to true would return parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.inmobi_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InmobiSectionLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.inmobiNativeAd;
      InMobiNativeAdView inmobiNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (inmobiNativeAd == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed in is not a LinearLayout.
      return new InmobiSectionLayoutBinding((LinearLayout) rootView, inmobiNativeAd);
    }
    // Only one lookup exists, so id here is always R.id.inmobiNativeAd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
