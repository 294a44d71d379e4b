/*
 * Gives typed access to the item_livestream layout, made of a ConstraintLayout root with seven
 * required children: a frame, an image, an inner ConstraintLayout and four MaterialTextViews.
 * inflate builds the layout without attaching it, optionally adds the root to the given parent,
 * and then calls bind. bind looks up the children in a fixed order and stops at the first missing
 * one, throwing a NullPointerException with that id's resource name. The constructor only stores
 * references, so bind is the only path shown that checks they exist.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemLivestreamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameImageLiveStream;

  @NonNull
  public final ShapeableImageView ivLiveStream;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView, although
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout rootLivestream;

  @NonNull
  public final MaterialTextView tvLiveNow;

  @NonNull
  public final MaterialTextView tvSubtitleLiveStream;

  @NonNull
  public final MaterialTextView tvTimestampLiveStream;

  @NonNull
  public final MaterialTextView tvTitleLiveStream;

  /**
   * Six of the seven children are MaterialTextView or ConstraintLayout values that sit next to a
   * field of the same type, so the argument order is the only thing keeping each view in its
   * field.
   */
  public ItemLivestreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameImageLiveStream, @NonNull ShapeableImageView ivLiveStream,
      @NonNull ConstraintLayout rootLivestream, @NonNull MaterialTextView tvLiveNow,
      @NonNull MaterialTextView tvSubtitleLiveStream,
      @NonNull MaterialTextView tvTimestampLiveStream,
      @NonNull MaterialTextView tvTitleLiveStream) {
    this.rootView = rootView;
    this.frameImageLiveStream = frameImageLiveStream;
    this.ivLiveStream = ivLiveStream;
    this.rootLivestream = rootLivestream;
    this.tvLiveNow = tvLiveNow;
    this.tvSubtitleLiveStream = tvSubtitleLiveStream;
    this.tvTimestampLiveStream = tvTimestampLiveStream;
    this.tvTitleLiveStream = tvTitleLiveStream;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false lets the parent shape the root's LayoutParams without
   * attaching it yet. Setting the flag to true then needs a non-null parent for addView.
   */
  @NonNull
  public static ItemLivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_livestream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivestreamBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in the order listed, and id is overwritten before each one. If tv_live_now is
    // missing, three lookups pass and the error names tv_live_now.
    missingId: {
      id = R.id.frame_image_live_stream;
      FrameLayout frameImageLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (frameImageLiveStream == null) {
        break missingId;
      }

      id = R.id.iv_live_stream;
      ShapeableImageView ivLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStream == null) {
        break missingId;
      }

      id = R.id.rootLivestream;
      ConstraintLayout rootLivestream = ViewBindings.findChildViewById(rootView, id);
      if (rootLivestream == null) {
        break missingId;
      }

      id = R.id.tv_live_now;
      MaterialTextView tvLiveNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNow == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_live_stream;
      MaterialTextView tvSubtitleLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleLiveStream == null) {
        break missingId;
      }

      id = R.id.tv_timestamp_live_stream;
      MaterialTextView tvTimestampLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestampLiveStream == null) {
        break missingId;
      }

      id = R.id.tv_title_live_stream;
      MaterialTextView tvTitleLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLiveStream == null) {
        break missingId;
      }

      // Runs only after all seven children are found. The cast then requires the inflated root to
      // be a ConstraintLayout.
      return new ItemLivestreamBinding((ConstraintLayout) rootView, frameImageLiveStream,
          ivLiveStream, rootLivestream, tvLiveNow, tvSubtitleLiveStream, tvTimestampLiveStream,
          tvTitleLiveStream);
    }
    // Turns the last assigned id into a name of the form <package>:id/<entry>, so the exception
    // names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
