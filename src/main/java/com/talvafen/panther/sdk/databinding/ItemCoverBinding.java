/*
 * Binds the item_cover layout, whose root is itself the ImageView; imgSongCover and rootView refer
 * to the same object, so there is no child lookup and no missing-ID report.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvafen.panther.sdk.R;

public final class ItemCoverBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView imgSongCover;

  public ItemCoverBinding(@NonNull ImageView rootView, @NonNull ImageView imgSongCover) {
    this.rootView = rootView;
    this.imgSongCover = imgSongCover;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only check made, reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a root that is not an ImageView throws
    // ClassCastException.
    ImageView imgSongCover = (ImageView) rootView;

    return new ItemCoverBinding((ImageView) rootView, imgSongCover);
  }
}
