/*
 * Holds typed references to the views of the login_webview_layout layout: a ProgressBar, a close
 * ImageView and a WebView under a ConstraintLayout root. inflate builds the view tree and passes
 * it to bind. bind checks each child in the order progress bar, close button, web view. It throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class LoginWebviewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar balLoader;

  @NonNull
  public final ImageView imgCloseButton;

  @NonNull
  public final WebView webView;

  public LoginWebviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar balLoader, @NonNull ImageView imgCloseButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.balLoader = balLoader;
    this.imgCloseButton = imgCloseButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params without attaching. The manual addView that follows
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. Code after the block runs only on a
    // break, since success returns from inside.
    missingId: {
      // Each lookup sets id first, so a miss leaves it pointing at that view for the message.
      id = R.id.balLoader;
      ProgressBar balLoader = ViewBindings.findChildViewById(rootView, id);
      if (balLoader == null) {
        break missingId;
      }

      id = R.id.imgCloseButton;
      ImageView imgCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root has
      // another type.
      return new LoginWebviewLayoutBinding((ConstraintLayout) rootView, balLoader, imgCloseButton,
          webView);
    }
    // Converts the failed id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
