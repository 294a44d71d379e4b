/*
 * Wraps the activity_bal_html_pre_roll layout in a typed holder for its ConstraintLayout root and
 * its imgCloseButton, progressBar, txtCloseButtonTimer, txtReviveTitle and webViewHtmlPreRoll
 * children. Both inflate overloads end in bind, which can also take a root inflated elsewhere.
 * bind either returns a binding with every field set or throws, so callers never get a partial
 * one.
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

public final class ActivityBalHtmlPreRollBinding implements ViewBinding {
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

  public ActivityBalHtmlPreRollBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityBalHtmlPreRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalHtmlPreRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attaching is always done by hand below, so
    // bind sees the same root either way. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bal_html_pre_roll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalHtmlPreRollBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view. The
    // lookups run in field order, so if several views are absent only the first is reported.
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

      // This throws ClassCastException if the root is not a ConstraintLayout, for example a view
      // from another layout.
      return new ActivityBalHtmlPreRollBinding((ConstraintLayout) rootView, imgCloseButton,
          progressBar, txtCloseButtonTimer, txtReviveTitle, webViewHtmlPreRoll);
    }
    // getResourceName turns the int id into a package:type/name string, so the message names the
    // view, for example ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
