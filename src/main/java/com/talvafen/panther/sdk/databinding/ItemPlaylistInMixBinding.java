/*
 * Gives typed access to the seven child views of the item_playlist_in_mix layout, whose root is a
 * FrameLayout. inflate builds the layout and passes its root to bind, which looks the children up
 * in a fixed order. bind throws on the first id it cannot find, naming that resource; otherwise it
 * returns an instance whose fields never change.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.PlaylistFrequency;
import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemPlaylistInMixBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final CardView coverImageHolder;

  @NonNull
  public final PlaylistFrequency frequencyButton;

  /**
   * itemRoot is a ConstraintLayout found inside the FrameLayout root, so it is a separate view
   * from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final MaterialTextView playlistName;

  @NonNull
  public final MaterialTextView playlistSubtitle;

  @NonNull
  public final MaterialTextView playlistTags;

  /**
   * Keeps the references as passed; bind is the path that checks they are present before
   * constructing.
   */
  public ItemPlaylistInMixBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView coverImage, @NonNull CardView coverImageHolder,
      @NonNull PlaylistFrequency frequencyButton, @NonNull ConstraintLayout itemRoot,
      @NonNull MaterialTextView playlistName, @NonNull MaterialTextView playlistSubtitle,
      @NonNull MaterialTextView playlistTags) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.coverImageHolder = coverImageHolder;
    this.frequencyButton = frequencyButton;
    this.itemRoot = itemRoot;
    this.playlistName = playlistName;
    this.playlistSubtitle = playlistSubtitle;
    this.playlistTags = playlistTags;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaylistInMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaylistInMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding to it waits for attachToParent, so
    // the root is never attached twice.
    View root = inflater.inflate(R.layout.item_playlist_in_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaylistInMixBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is updated before each search so that a break carries the id of the first missing view
    // out of the block.
    missingId: {
      id = R.id.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.coverImageHolder;
      CardView coverImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (coverImageHolder == null) {
        break missingId;
      }

      id = R.id.frequencyButton;
      PlaylistFrequency frequencyButton = ViewBindings.findChildViewById(rootView, id);
      if (frequencyButton == null) {
        break missingId;
      }

      id = R.id.itemRoot;
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.playlistName;
      MaterialTextView playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      id = R.id.playlistSubtitle;
      MaterialTextView playlistSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistSubtitle == null) {
        break missingId;
      }

      id = R.id.playlistTags;
      MaterialTextView playlistTags = ViewBindings.findChildViewById(rootView, id);
      if (playlistTags == null) {
        break missingId;
      }

      // Building the binding needs a FrameLayout root; any other root type passed to bind fails at
      // this cast with a ClassCastException.
      return new ItemPlaylistInMixBinding((FrameLayout) rootView, coverImage, coverImageHolder,
          frequencyButton, itemRoot, playlistName, playlistSubtitle, playlistTags);
    }
    // Converts the failing numeric id into its resource name. For example, a layout missing only
    // playlistTags reports that name after the six earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
