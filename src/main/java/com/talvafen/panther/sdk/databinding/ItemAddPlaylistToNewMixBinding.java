/*
 * Binds the item_add_playlist_to_new_mix layout, whose LinearLayout root holds a cover image, a
 * card, three text views and a check box. inflate reads the layout and delegates to bind, which
 * resolves the six children by ID in declaration order and constructs the binding once all are
 * found. The first child that cannot be found ends the lookup and is reported by resource name in
 * a NullPointerException.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemAddPlaylistToNewMixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageBack;

  @NonNull
  public final CardView mixerItem;

  @NonNull
  public final MaterialTextView playlistName;

  /**
   * Check box for selecting this playlist; the binding only holds the reference and sets no
   * listener on it.
   */
  @NonNull
  public final AppCompatCheckBox playlistSelector;

  @NonNull
  public final MaterialTextView playlistSubtitle;

  @NonNull
  public final MaterialTextView playlistTags;

  public ItemAddPlaylistToNewMixBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView coverImageBack, @NonNull CardView mixerItem,
      @NonNull MaterialTextView playlistName, @NonNull AppCompatCheckBox playlistSelector,
      @NonNull MaterialTextView playlistSubtitle, @NonNull MaterialTextView playlistTags) {
    this.rootView = rootView;
    this.coverImageBack = coverImageBack;
    this.mixerItem = mixerItem;
    this.playlistName = playlistName;
    this.playlistSelector = playlistSelector;
    this.playlistSubtitle = playlistSubtitle;
    this.playlistTags = playlistTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPlaylistToNewMixBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment, so the root's
    // layout attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPlaylistToNewMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment off lets the parent supply layout params yet keeps
    // the returned view the layout root; attaching inside inflate would return parent instead.
    View root = inflater.inflate(R.layout.item_add_playlist_to_new_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPlaylistToNewMixBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its ID can be reported.
    int id;
    // Each failed lookup breaks to the throw below with id still set to the view it was seeking; a
    // missing playlistName leaves id equal to R.id.playlistName even though coverImageBack and
    // mixerItem were found.
    missingId: {
      id = R.id.coverImageBack;
      AppCompatImageView coverImageBack = ViewBindings.findChildViewById(rootView, id);
      if (coverImageBack == null) {
        break missingId;
      }

      id = R.id.mixerItem;
      CardView mixerItem = ViewBindings.findChildViewById(rootView, id);
      if (mixerItem == null) {
        break missingId;
      }

      id = R.id.playlistName;
      MaterialTextView playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      id = R.id.playlistSelector;
      AppCompatCheckBox playlistSelector = ViewBindings.findChildViewById(rootView, id);
      if (playlistSelector == null) {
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

      // Reached only after all six lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ItemAddPlaylistToNewMixBinding((LinearLayout) rootView, coverImageBack, mixerItem,
          playlistName, playlistSelector, playlistSubtitle, playlistTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
