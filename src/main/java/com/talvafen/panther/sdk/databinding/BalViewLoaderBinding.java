/*
 * Binds a loader layout, inflated into a parent the caller supplies, that holds both a ProgressBar
 * and a Lottie animation view. bind requires both children and checks the progress bar first. If
 * either is missing, it throws with the resource name of the first missing one. The root is the
 * parent passed to inflate, or the view passed to bind.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvafen.panther.sdk.R;

public final class BalViewLoaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar balLoader;

  @NonNull
  public final LottieAnimationView balLoaderAnimation;

  public BalViewLoaderBinding(@NonNull View rootView, @NonNull ProgressBar balLoader,
      @NonNull LottieAnimationView balLoaderAnimation) {
    this.rootView = rootView;
    this.balLoader = balLoader;
    this.balLoaderAnimation = balLoaderAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalViewLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches to parent, so inflate cannot create a detached loader; bind then
    // searches parent for both ids.
    inflater.inflate(R.layout.bal_view_loader, parent);
    return bind(parent);
  }

  @NonNull
  public static BalViewLoaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.balLoader;
      ProgressBar balLoader = ViewBindings.findChildViewById(rootView, id);
      if (balLoader == null) {
        break missingId;
      }

      id = R.id.balLoaderAnimation;
      LottieAnimationView balLoaderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (balLoaderAnimation == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views, so neither field can be null.
      return new BalViewLoaderBinding(rootView, balLoader, balLoaderAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
