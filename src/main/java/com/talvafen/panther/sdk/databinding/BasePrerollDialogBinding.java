/*
 * Holds typed references to the base_preroll_dialog views: an ad content container, a close image,
 * a progress bar and two text views under a ConstraintLayout root. Inflation hands the tree to
 * bind, which resolves each child by ID and either returns a complete binding or throws naming the
 * first absent view.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class BasePrerollDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContentContainer;

  @NonNull
  public final ImageView imgCloseButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtCloseButtonTimer;

  @NonNull
  public final TextView txtReviveTitle;

  public BasePrerollDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContentContainer, @NonNull ImageView imgCloseButton,
      @NonNull ProgressBar progressBar, @NonNull TextView txtCloseButtonTimer,
      @NonNull TextView txtReviveTitle) {
    this.rootView = rootView;
    this.adContentContainer = adContentContainer;
    this.imgCloseButton = imgCloseButton;
    this.progressBar = progressBar;
    this.txtCloseButtonTimer = txtCloseButtonTimer;
    this.txtReviveTitle = txtReviveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePrerollDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePrerollDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_preroll_dialog, parent, false);
    // Setting attachToParent to true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePrerollDialogBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Any break skips the return and lands on the error code after the block; lookups run in field
    // order and stop at the first null, so if imgCloseButton is absent, progressBar and the two
    // text views are never searched.
    missingId: {
      id = R.id.adContentContainer;
      FrameLayout adContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContentContainer == null) {
        break missingId;
      }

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

      // Reached only when all five views were found; the cast needs a ConstraintLayout root, else
      // ClassCastException.
      return new BasePrerollDialogBinding((ConstraintLayout) rootView, adContentContainer,
          imgCloseButton, progressBar, txtCloseButtonTimer, txtReviveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, e.g. ending in id/txtReviveTitle when only that last lookup
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
