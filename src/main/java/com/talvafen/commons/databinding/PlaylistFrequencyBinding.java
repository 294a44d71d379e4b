/*
 * Binds the playlist_frequency layout: a LinearLayout root containing three AppCompatImageView
 * children and a MaterialTextView. Callers either use inflate, which creates the tree detached and
 * optionally adds it to a parent, or call bind on a root they already have. bind checks the four
 * IDs in a fixed order and throws a NullPointerException naming the first missing one. On success,
 * all fields refer into the tree that getRoot returns.
 */
package com.talvafen.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.R;
import com.google.android.material.textview.MaterialTextView;

public final class PlaylistFrequencyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView defaultFrequency;

  @NonNull
  public final MaterialTextView frequencyLabel;

  @NonNull
  public final AppCompatImageView highFrequency;

  @NonNull
  public final AppCompatImageView lowFrequency;

  public PlaylistFrequencyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView defaultFrequency, @NonNull MaterialTextView frequencyLabel,
      @NonNull AppCompatImageView highFrequency, @NonNull AppCompatImageView lowFrequency) {
    this.rootView = rootView;
    this.defaultFrequency = defaultFrequency;
    this.frequencyLabel = frequencyLabel;
    this.highFrequency = highFrequency;
    this.lowFrequency = lowFrequency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means root is always the layout's LinearLayout,
    // whatever attachToParent is, so the cast in bind holds for a valid layout.
    View root = inflater.inflate(R.layout.playlist_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistFrequencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID in id is replaced before each lookup, so only the failing lookup's ID survives to
      // the error path.
      id = R.id.defaultFrequency;
      AppCompatImageView defaultFrequency = ViewBindings.findChildViewById(rootView, id);
      if (defaultFrequency == null) {
        break missingId;
      }

      id = R.id.frequencyLabel;
      MaterialTextView frequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLabel == null) {
        break missingId;
      }

      id = R.id.highFrequency;
      AppCompatImageView highFrequency = ViewBindings.findChildViewById(rootView, id);
      if (highFrequency == null) {
        break missingId;
      }

      id = R.id.lowFrequency;
      AppCompatImageView lowFrequency = ViewBindings.findChildViewById(rootView, id);
      if (lowFrequency == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has succeeded.
      return new PlaylistFrequencyBinding((LinearLayout) rootView, defaultFrequency, frequencyLabel,
          highFrequency, lowFrequency);
    }
    // For example, with defaultFrequency present but frequencyLabel absent, the message ends in
    // :id/frequencyLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
