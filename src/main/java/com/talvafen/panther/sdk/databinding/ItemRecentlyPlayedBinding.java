/*
 * Keeps typed references to the views of the item_recently_played layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child by id and either throws, naming the first id it cannot find, or
 * wraps the root and five children in a new instance whose fields are final.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRecentlyPlayedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView headerTV;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final LinearLayout wrapper;

  public ItemRecentlyPlayedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImage, @NonNull TextView headerTV,
      @NonNull TextView subTitleTV, @NonNull TextView titleTV, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.headerTV = headerTV;
    this.subTitleTV = subTitleTV;
    this.titleTV = titleTV;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for that
    // parent but defer attaching. An attachToParent of true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_recently_played, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentlyPlayedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block to the error path below, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.coverImage;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.headerTV;
      TextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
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

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemRecentlyPlayedBinding((ConstraintLayout) rootView, coverImage, headerTV,
          subTitleTV, titleTV, wrapper);
    }
    // Example: if coverImage is found but headerTV is not, id equals R.id.headerTV here and the
    // message names headerTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
