/*
 * Turns the item_mixer layout into an object holding its root LinearLayout and five child views in
 * final fields. inflate creates the view tree and passes it to bind; bind can also wrap an already
 * inflated tree. bind checks each child ID in a fixed order and throws on the first one missing,
 * so every field of a built binding refers to a view that was found.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMixerBinding implements ViewBinding {
  /**
   * Unlike the other item bindings, this root is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout coverHolder;

  @NonNull
  public final AppCompatImageView mixerCover;

  /**
   * A CardView found below the root, not the root itself; bind throws if it is absent.
   */
  @NonNull
  public final CardView mixerItem;

  @NonNull
  public final MaterialTextView mixerName;

  @NonNull
  public final ProgressBar progressDownload;

  public ItemMixerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout coverHolder, @NonNull AppCompatImageView mixerCover,
      @NonNull CardView mixerItem, @NonNull MaterialTextView mixerName,
      @NonNull ProgressBar progressDownload) {
    this.rootView = rootView;
    this.coverHolder = coverHolder;
    this.mixerCover = mixerCover;
    this.mixerItem = mixerItem;
    this.mixerName = mixerName;
    this.progressDownload = progressDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMixerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMixerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while the view stays
    // detached; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mixer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMixerBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required view is missing; id then holds its ID.
    int id;
    // id holds the ID being looked up, so after a break it names the missing view; with
    // coverHolder and progressDownload both absent, coverHolder is reported first.
    missingId: {
      id = R.id.coverHolder;
      ConstraintLayout coverHolder = ViewBindings.findChildViewById(rootView, id);
      if (coverHolder == null) {
        break missingId;
      }

      id = R.id.mixerCover;
      AppCompatImageView mixerCover = ViewBindings.findChildViewById(rootView, id);
      if (mixerCover == null) {
        break missingId;
      }

      id = R.id.mixerItem;
      CardView mixerItem = ViewBindings.findChildViewById(rootView, id);
      if (mixerItem == null) {
        break missingId;
      }

      id = R.id.mixerName;
      MaterialTextView mixerName = ViewBindings.findChildViewById(rootView, id);
      if (mixerName == null) {
        break missingId;
      }

      id = R.id.progressDownload;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMixerBinding((LinearLayout) rootView, coverHolder, mixerCover, mixerItem,
          mixerName, progressDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
