/*
 * Inflates the bal_button_play layout directly into a required parent and binds its imgPlayPause
 * ImageView. The binding's root is that parent, not a view of its own.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class BalButtonPlayBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imgPlayPause;

  public BalButtonPlayBinding(@NonNull View rootView, @NonNull ImageView imgPlayPause) {
    this.rootView = rootView;
    this.imgPlayPause = imgPlayPause;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalButtonPlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is added straight into it, and a null parent is
    // rejected with NullPointerException before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bal_button_play, parent);
    // bind searches the parent, so imgPlayPause must be among the views the inflate call added
    // under it, and getRoot() returns the parent.
    return bind(parent);
  }

  @NonNull
  public static BalButtonPlayBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.imgPlayPause;
      ImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
        break missingId;
      }

      return new BalButtonPlayBinding(rootView, imgPlayPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
