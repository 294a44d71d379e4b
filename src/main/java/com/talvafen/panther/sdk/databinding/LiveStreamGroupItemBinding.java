/*
 * Holds typed references to the views of the live_stream_group_item layout: an ImageView and a
 * MaterialTextView under a ConstraintLayout root. inflate builds the view tree and passes it to
 * bind. bind looks up the two children by id and reuses the root for the field that shares its id.
 * It throws a NullPointerException naming the first id it cannot find.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class LiveStreamGroupItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView7;

  /**
   * The root view itself, not a child: rootView and this field refer to the same object.
   */
  @NonNull
  public final ConstraintLayout liveStreamAudioHolderId;

  @NonNull
  public final MaterialTextView liveStreamGroupTextViewId;

  public LiveStreamGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView7, @NonNull ConstraintLayout liveStreamAudioHolderId,
      @NonNull MaterialTextView liveStreamGroupTextViewId) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.liveStreamAudioHolderId = liveStreamAudioHolderId;
    this.liveStreamGroupTextViewId = liveStreamGroupTextViewId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params, while false leaves attachment to addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_stream_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamGroupItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // Taken by a cast because the library lookup searches only the root's descendants. A root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout liveStreamAudioHolderId = (ConstraintLayout) rootView;

      // Looked up after the image, so if both are absent the error names imageView7.
      id = R.id.liveStreamGroupTextViewId;
      MaterialTextView liveStreamGroupTextViewId = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamGroupTextViewId == null) {
        break missingId;
      }

      return new LiveStreamGroupItemBinding((ConstraintLayout) rootView, imageView7,
          liveStreamAudioHolderId, liveStreamGroupTextViewId);
    }
    // Reached only when a lookup breaks out of the block. The id is turned into its resource name
    // so the message points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
