/*
 * Keeps typed references to the views of the item_remove_ads layout, whose views are inflated
 * straight into a caller-supplied parent. inflate attaches the layout's views to that parent and
 * binds against the parent itself, so getRoot returns the parent rather than a new view. bind
 * looks up three required children and throws, naming the first id it cannot find.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;

public final class ItemRemoveAdsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnRemoveAds;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgRemoveAds;

  public ItemRemoveAdsBinding(@NonNull View rootView, @NonNull MaterialButton btnRemoveAds,
      @NonNull Guideline guideline, @NonNull ImageView imgRemoveAds) {
    this.rootView = rootView;
    this.btnRemoveAds = btnRemoveAds;
    this.guideline = guideline;
    this.imgRemoveAds = imgRemoveAds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the inflated views are added to it and it becomes
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent here.
    inflater.inflate(R.layout.item_remove_ads, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemRemoveAdsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnRemoveAds;
      MaterialButton btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgRemoveAds;
      ImageView imgRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAds == null) {
        break missingId;
      }

      // No cast is applied, so any View that contains the three children can serve as the root.
      return new ItemRemoveAdsBinding(rootView, btnRemoveAds, guideline, imgRemoveAds);
    }
    // id holds the first of btnRemoveAds, guideline and imgRemoveAds, in that order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
