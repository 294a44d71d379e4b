/*
 * Binds the bal_view_empty layout into a required parent and keeps typed references to its button,
 * image, image container and text. The layout's views are inflated directly into the parent, so
 * the parent becomes the root that bind searches and getRoot returns. Each of the four IDs must
 * resolve; otherwise bind throws a NullPointerException with the missing view's resource name.
 */
package com.talvafen.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.R;
import com.talvafen.commons.ui.widget.BALButton;
import com.google.android.material.textview.MaterialTextView;

public final class BalViewEmptyBinding implements ViewBinding {
  /**
   * This holds whatever view bind was given. Through inflate, that is the caller's parent rather
   * than a view built from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final BALButton emptyButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyImageContainer;

  @NonNull
  public final MaterialTextView emptyTextView;

  public BalViewEmptyBinding(@NonNull View rootView, @NonNull BALButton emptyButton,
      @NonNull ImageView emptyImage, @NonNull LinearLayout emptyImageContainer,
      @NonNull MaterialTextView emptyTextView) {
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyImage = emptyImage;
    this.emptyImageContainer = emptyImageContainer;
    this.emptyTextView = emptyTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory here because the views are attached to it and then found by searching
    // it. A null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflate call's return value is not needed, since with a non-null root it is parent
    // itself.
    inflater.inflate(R.layout.bal_view_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static BalViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, image, container, text. For example, if both the image and
    // the text are absent, the message names emptyImage, because the image is checked first.
    missingId: {
      id = R.id.emptyButton;
      BALButton emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyImageContainer;
      LinearLayout emptyImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageContainer == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      MaterialTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      return new BalViewEmptyBinding(rootView, emptyButton, emptyImage, emptyImageContainer,
          emptyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
