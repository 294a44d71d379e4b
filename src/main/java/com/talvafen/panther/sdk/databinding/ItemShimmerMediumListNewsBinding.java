/*
 * Keeps typed references to the views of the item_shimmer_medium_list_news layout so callers can
 * reach them without repeated lookups. Both inflate overloads build the tree and pass its root to
 * bind. bind resolves five required children by id and takes the root itself as rootId without a
 * lookup. It either throws, naming the first missing id, or wraps everything in a new instance
 * whose fields are final.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class ItemShimmerMediumListNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final FrameLayout imgNewsHolder;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootId;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTitle;

  public ItemShimmerMediumListNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgNews,
      @NonNull FrameLayout imgNewsHolder, @NonNull ConstraintLayout rootId,
      @NonNull TextView txtDate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgNews = imgNews;
    this.imgNewsHolder = imgNewsHolder;
    this.rootId = rootId;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerMediumListNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and nothing attached, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerMediumListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the root's layout params, and attaching waits for attachToParent. A true
    // flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_shimmer_medium_list_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerMediumListNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgNews;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.imgNewsHolder;
      FrameLayout imgNewsHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsHolder == null) {
        break missingId;
      }

      // No id lookup and no missing-id check apply to rootId. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before txtDate and txtTitle are
      // searched.
      ConstraintLayout rootId = (ConstraintLayout) rootView;

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView is cast again here for the rootView
      // field, so both fields refer to the same view.
      return new ItemShimmerMediumListNewsBinding((ConstraintLayout) rootView, container, imgNews,
          imgNewsHolder, rootId, txtDate, txtTitle);
    }
    // Example: if container, imgNews and imgNewsHolder are found but txtDate is not, id equals
    // R.id.txtDate here and the message names txtDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
