/*
 * Turns the item_livestream_history layout into an object whose final fields hold the root
 * ConstraintLayout and six child views, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, and bind can also be called directly on a view inflated
 * elsewhere. bind finds each child by ID in a fixed order and either builds the binding or throws,
 * naming the first ID it could not find.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemLivestreamHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ShapeableImageView ivLiveStream;

  @NonNull
  public final MaterialTextView tvSubtitleLiveStream;

  @NonNull
  public final MaterialTextView tvTimestampLiveStream;

  @NonNull
  public final MaterialTextView tvTitleLiveStream;

  /**
   * Stores the given views with no lookup or checks; bind is the path that confirms each view
   * exists before calling this.
   */
  public ItemLivestreamHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline2, @NonNull ShapeableImageView ivLiveStream,
      @NonNull MaterialTextView tvSubtitleLiveStream,
      @NonNull MaterialTextView tvTimestampLiveStream,
      @NonNull MaterialTextView tvTitleLiveStream) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline2 = guideline2;
    this.ivLiveStream = ivLiveStream;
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
  public static ItemLivestreamHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivestreamHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the parent supplies layout params while the
    // view stays detached; it is attached just below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_livestream_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivestreamHistoryBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required view is missing; id then holds its ID.
    int id;
    // Lookups run in a fixed order, so only the first absent view is reported: if divider and
    // tv_title_live_stream are both missing, the message names divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_live_stream;
      ShapeableImageView ivLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStream == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new ItemLivestreamHistoryBinding((ConstraintLayout) rootView, divider, guideline2,
          ivLiveStream, tvSubtitleLiveStream, tvTimestampLiveStream, tvTitleLiveStream);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
