/*
 * Binds the fragment_revive_ad_dialog layout, a ConstraintLayout root holding an ImageView, a
 * ProgressBar, two TextViews and a WebView. bind resolves the five IDs in field order and, when
 * all exist beneath the root, returns one object exposing them. The first missing ID aborts with a
 * NullPointerException naming it.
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

public final class FragmentReviveAdDialogBinding implements ViewBinding {
  /**
   * The same object getRoot returns, typed as ConstraintLayout since bind casts the root to that
   * class.
   */
  @NonNull
  public final ConstraintLayout rootView;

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

  public FragmentReviveAdDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCloseButton, @NonNull ProgressBar progressBar,
      @NonNull TextView txtCloseButtonTimer, @NonNull TextView txtReviveTitle,
      @NonNull WebView webViewHtmlPreRoll) {
    this.rootView = rootView;
    this.imgCloseButton = imgCloseButton;
    this.progressBar = progressBar;
    this.txtCloseButtonTimer = txtCloseButtonTimer;
    this.txtReviveTitle = txtReviveTitle;
    this.webViewHtmlPreRoll = webViewHtmlPreRoll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviveAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviveAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps parent-derived layout params while
    // returning the layout root itself. attachToParent true then adds it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_revive_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviveAdDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order imgCloseButton, progressBar, txtCloseButtonTimer, txtReviveTitle,
    // webViewHtmlPreRoll fixes which ID is reported when more than one is missing.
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
      // The WebView is looked up like the other views. bind does no WebView setup, so any
      // configuration is left to whoever holds the binding.
      WebView webViewHtmlPreRoll = ViewBindings.findChildViewById(rootView, id);
      if (webViewHtmlPreRoll == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // here instead of the missing-ID error.
      return new FragmentReviveAdDialogBinding((ConstraintLayout) rootView, imgCloseButton,
          progressBar, txtCloseButtonTimer, txtReviveTitle, webViewHtmlPreRoll);
    }
    // Worked example: with the title view and the WebView both missing, the first three lookups
    // succeed and the fourth breaks, so the message names only txtReviveTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
