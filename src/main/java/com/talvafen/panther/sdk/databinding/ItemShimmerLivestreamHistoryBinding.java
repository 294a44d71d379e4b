/*
 * Keeps typed references to the views of the item_shimmer_livestream_history layout so callers can
 * reach them without repeated lookups. Both inflate overloads build the tree and pass its root to
 * bind. bind resolves six required children in the order of their fields and either throws, naming
 * the first missing id, or wraps them with the root in a new instance whose fields are final.
 * Field names are camel-case forms of the snake_case ids they come from; for example,
 * frameImageLiveStream comes from frame_image_live_stream.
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

public final class ItemShimmerLivestreamHistoryBinding implements ViewBinding {
  /**
   * Outer root returned by getRoot; rootLivestream is a separate field filled by an id lookup
   * beneath this root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameImageLiveStream;

  @NonNull
  public final ShapeableImageView ivLiveStream;

  @NonNull
  public final ConstraintLayout rootLivestream;

  @NonNull
  public final MaterialTextView tvLiveNow;

  @NonNull
  public final MaterialTextView tvSubtitleLiveStream;

  @NonNull
  public final MaterialTextView tvTitleLiveStream;

  public ItemShimmerLivestreamHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameImageLiveStream, @NonNull ShapeableImageView ivLiveStream,
      @NonNull ConstraintLayout rootLivestream, @NonNull MaterialTextView tvLiveNow,
      @NonNull MaterialTextView tvSubtitleLiveStream,
      @NonNull MaterialTextView tvTitleLiveStream) {
    this.rootView = rootView;
    this.frameImageLiveStream = frameImageLiveStream;
    this.ivLiveStream = ivLiveStream;
    this.rootLivestream = rootLivestream;
    this.tvLiveNow = tvLiveNow;
    this.tvSubtitleLiveStream = tvSubtitleLiveStream;
    this.tvTitleLiveStream = tvTitleLiveStream;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerLivestreamHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given and nothing is attached, so the caller adds getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerLivestreamHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params, and attaching is left
    // to attachToParent. A true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_shimmer_livestream_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerLivestreamHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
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
      // This inner ConstraintLayout is found by id like the others; a layout lacking
      // rootLivestream fails here even though the outer root is also a ConstraintLayout.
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

      id = R.id.tv_title_live_stream;
      MaterialTextView tvTitleLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLiveStream == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemShimmerLivestreamHistoryBinding((ConstraintLayout) rootView,
          frameImageLiveStream, ivLiveStream, rootLivestream, tvLiveNow, tvSubtitleLiveStream,
          tvTitleLiveStream);
    }
    // Example: if frame_image_live_stream and iv_live_stream are found but rootLivestream is not,
    // id equals R.id.rootLivestream here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
