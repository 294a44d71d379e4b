/*
 * Binds the audio-group sheet layout to typed fields. inflate parses the layout and passes its
 * root to bind. bind looks up the list and the text view below that root and returns a binding
 * holding all three views, or throws naming the first child it cannot find.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * This class can be used to access the views in fragment_live_stream_audio_group_sheet_dialog.xml.
 */
public final class FragmentLiveStreamAudioGroupSheetDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView liveStreamGroupAdapterId;

  @NonNull
  public final MaterialTextView materialTextView;

  public FragmentLiveStreamAudioGroupSheetDialogBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView liveStreamGroupAdapterId,
      @NonNull MaterialTextView materialTextView) {
    this.root = root;
    this.liveStreamGroupAdapterId = liveStreamGroupAdapterId;
    this.materialTextView = materialTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLiveStreamAudioGroupSheetDialogBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.liveStreamGroupAdapterId;
      // findChildViewById searches only the children of rootView and their subtrees and returns
      // the first match in child order. If rootView is not a ViewGroup, this first lookup fails.
      RecyclerView liveStreamGroupAdapterId = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamGroupAdapterId == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      // Reached only when both children were found. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the NullPointerException used for missing ids.
      return new FragmentLiveStreamAudioGroupSheetDialogBinding((ConstraintLayout) rootView,
          liveStreamGroupAdapterId, materialTextView);
    }
    // Only a break lands here. getResourceName expands the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLiveStreamAudioGroupSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStreamAudioGroupSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, which bind needs, rather than the
    // parent. The parent still supplies layout params when one is given.
    View root = inflater.inflate(R.layout.fragment_live_stream_audio_group_sheet_dialog, parent, false);
    // Attaching needs a non-null parent. The one-argument inflate passes false, so this branch
    // never runs for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
