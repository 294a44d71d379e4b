/*
 * Binds the bal_view_lock layout, a ConstraintLayout container holding an image, after inflating
 * it into a required parent. That parent is both the view bind searches and the value getRoot
 * returns. If either the container ID or the image ID cannot be found beneath it, bind throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.talvafen.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.R;

public final class BalViewLockBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout lockContainer;

  @NonNull
  public final ImageView lockImage;

  public BalViewLockBinding(@NonNull View rootView, @NonNull ConstraintLayout lockContainer,
      @NonNull ImageView lockImage) {
    this.rootView = rootView;
    this.lockContainer = lockContainer;
    this.lockImage = lockImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalViewLockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The new views are added to parent, and bind searches parent for them instead of using the
    // value inflate returns.
    inflater.inflate(R.layout.bal_view_lock, parent);
    return bind(parent);
  }

  @NonNull
  public static BalViewLockBinding bind(@NonNull View rootView) {
    int id;
    // The container is checked before the image. When both are absent, only lockContainer is
    // reported.
    missingId: {
      id = R.id.lockContainer;
      ConstraintLayout lockContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockContainer == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      return new BalViewLockBinding(rootView, lockContainer, lockImage);
    }
    // id still holds the image's ID when only the image is missing, giving a message that ends in
    // :id/lockImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
