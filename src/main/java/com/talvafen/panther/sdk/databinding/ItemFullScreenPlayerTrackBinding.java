/*
 * Binds the item_full_screen_player_track layout, a ConstraintLayout root with one required
 * ShapeableImageView, trackCoverImg. inflate hands the root to bind, which finds that child or
 * throws a NullPointerException naming its resource ID.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFullScreenPlayerTrackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only child reference; bind never returns a binding without it.
   */
  @NonNull
  public final ShapeableImageView trackCoverImg;

  public ItemFullScreenPlayerTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView trackCoverImg) {
    this.rootView = rootView;
    this.trackCoverImg = trackCoverImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullScreenPlayerTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullScreenPlayerTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the call returns the layout root, not parent, and bind can search
    // below it.
    View root = inflater.inflate(R.layout.item_full_screen_player_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullScreenPlayerTrackBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.trackCoverImg;
      ShapeableImageView trackCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (trackCoverImg == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemFullScreenPlayerTrackBinding((ConstraintLayout) rootView, trackCoverImg);
    }
    // Only one lookup exists, so id is always R.id.trackCoverImg here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
