/*
 * Binds the activity_main layout. inflate creates the view tree, and bind looks up the two splash
 * ImageViews under a FrameLayout root and returns an object holding the root and both views. bind
 * fails with a NullPointerException naming the first required view that is absent.
 */
package com.zaltevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zaltevex.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSplashBackground;

  @NonNull
  public final ImageView imgSplashLogo;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSplashBackground, @NonNull ImageView imgSplashLogo) {
    this.rootView = rootView;
    this.imgSplashBackground = imgSplashBackground;
    this.imgSplashLogo = imgSplashLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so parent must be
    // non-null whenever attachToParent is true. A non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path while id still holds the
    // id that was not found. Only a full match returns from inside the block.
    missingId: {
      id = R.id.img_splash_background;
      ImageView imgSplashBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgSplashBackground == null) {
        break missingId;
      }

      id = R.id.img_splash_logo;
      ImageView imgSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSplashLogo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding any other root type throws ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, imgSplashBackground, imgSplashLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
