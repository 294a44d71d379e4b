/*
 * Binds the full-screen ads layout, with typed access to its close image, close-timer text, title
 * text, progress bar and WebView. The inflate methods hand the layout's root to bind. bind
 * requires all five children and looks them up in the order the fields are declared. It throws a
 * NullPointerException that names the first child it can't find. The root is cast to
 * ConstraintLayout only after every lookup succeeds.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class FullscreenAdsLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgCloseButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtCloseButtonTimer;

  @NonNull
  public final TextView txtReviveTitle;

  @NonNull
  public final WebView webViewHtmlPreRoll;

  public FullscreenAdsLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imgCloseButton, @NonNull ProgressBar progressBar,
      @NonNull TextView txtCloseButtonTimer, @NonNull TextView txtReviveTitle,
      @NonNull WebView webViewHtmlPreRoll) {
    this.root = root;
    this.imgCloseButton = imgCloseButton;
    this.progressBar = progressBar;
    this.txtCloseButtonTimer = txtCloseButtonTimer;
    this.txtReviveTitle = txtReviveTitle;
    this.webViewHtmlPreRoll = webViewHtmlPreRoll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FullscreenAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the binding unattached; the caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only shapes the root's layout params, and
    // when attachToParent is true addView attaches the root, which fails if parent is null.
    View root = inflater.inflate(R.layout.fullscreen_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenAdsLayoutBinding bind(@NonNull View rootView) {
    // Tracks the latest id looked up; for example, if imgCloseButton and progressBar are found but
    // txtCloseButtonTimer is not, the message names txtCloseButtonTimer, and txtReviveTitle and
    // webViewHtmlPreRoll are never searched.
    int id;
    missingId: {
      id = R.id.imgCloseButton;
      ImageView imgCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtCloseButtonTimer;
      TextView txtCloseButtonTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseButtonTimer == null) {
        break missingId;
      }

      id = R.id.txtReviveTitle;
      TextView txtReviveTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReviveTitle == null) {
        break missingId;
      }

      id = R.id.webViewHtmlPreRoll;
      WebView webViewHtmlPreRoll = ViewBindings.findChildViewById(rootView, id);
      if (webViewHtmlPreRoll == null) {
        break missingId;
      }

      // A root that isn't a ConstraintLayout throws ClassCastException here, only after all five
      // children were found.
      return new FullscreenAdsLayoutBinding((ConstraintLayout) rootView, imgCloseButton,
          progressBar, txtCloseButtonTimer, txtReviveTitle, webViewHtmlPreRoll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
