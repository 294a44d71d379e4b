/*
 * Gives typed access to the traffic screen's views: a progress bar, a toolbar widget and a web
 * view inside a ConstraintLayout root. The inflate overloads inflate the layout and delegate to
 * bind. bind finds the three children by ID and builds the binding, or throws naming the first one
 * absent. Unlike the toolbar in the other bindings, this toolbar is a plain view field, not a
 * nested binding.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;

public final class FragmentTrafficWidgetBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so this layout's root must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BALToolbarView toolbar;

  @NonNull
  public final WebView webView;

  public FragmentTrafficWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull BALToolbarView toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrafficWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrafficWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added manually only when attachToParent is
    // true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_traffic_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrafficWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order progressBar, toolbar, webView. A null result breaks out with id
    // still set to that view, so the exception below names the first missing view.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The web view and progress bar are stored unconfigured. Any page loading or visibility
      // changes are left to the code that holds this binding.
      return new FragmentTrafficWidgetBinding((ConstraintLayout) rootView, progressBar, toolbar,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
