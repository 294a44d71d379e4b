/*
 * Binds the adman_view layout, a LinearLayout root with a RelativeLayout admanBanner and a
 * TextView admanLeft, to typed fields. Inflating goes through bind, which looks up adman_banner
 * and then adman_left. It either returns both views with the root or throws, naming the first id
 * that was absent.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class AdmanViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout admanBanner;

  @NonNull
  public final TextView admanLeft;

  public AdmanViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout admanBanner,
      @NonNull TextView admanLeft) {
    this.rootView = rootView;
    this.admanBanner = admanBanner;
    this.admanLeft = admanLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmanViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied, and the caller must
    // add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adman_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmanViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Leaving this block by break skips the constructor. id was set just before the failed lookup,
    // so the message below names that view; if both views are absent, it names adman_banner.
    missingId: {
      id = R.id.adman_banner;
      RelativeLayout admanBanner = ViewBindings.findChildViewById(rootView, id);
      if (admanBanner == null) {
        break missingId;
      }

      id = R.id.adman_left;
      TextView admanLeft = ViewBindings.findChildViewById(rootView, id);
      if (admanLeft == null) {
        break missingId;
      }

      return new AdmanViewBinding((LinearLayout) rootView, admanBanner, admanLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
