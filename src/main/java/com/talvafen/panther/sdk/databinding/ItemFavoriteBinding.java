/*
 * Binds the item_favorite layout, a RelativeLayout root holding a ShapeableImageView cover and two
 * text views. inflate forwards the inflated root to bind, which resolves the cover, subtitle and
 * title by ID in that order and throws a NullPointerException naming the first one absent.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFavoriteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Held as ShapeableImageView, so the child with this ID must be of that type or a subclass for
   * the assignment at lookup to succeed.
   */
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView titleTV;

  public ItemFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView coverImage, @NonNull TextView subTitleTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.subTitleTV = subTitleTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment left off returns the layout root itself, which bind needs; the
    // optional attach follows as a separate addView.
    View root = inflater.inflate(R.layout.item_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.subTitleTV;
      TextView subTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemFavoriteBinding((RelativeLayout) rootView, coverImage, subTitleTV, titleTV);
    }
    // id holds the ID of whichever lookup failed first; it is R.id.subTitleTV when the cover was
    // found but the subtitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
