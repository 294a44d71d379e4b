/*
 * Binds the activity_live_tv_player layout, a FrameLayout root with an AppCompatImageView
 * closeButton and an ExoPlayer PlayerView, to typed fields. The inflate overloads create the
 * layout and hand its root to bind. bind looks up closeButton and videoView by id and throws,
 * naming the id, if either is missing.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityLiveTvPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * This is the same object as rootView, because bind sets it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final FrameLayout videoPlayerContainer;

  @NonNull
  public final PlayerView videoView;

  public ActivityLiveTvPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull FrameLayout videoPlayerContainer,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.videoPlayerContainer = videoPlayerContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTvPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTvPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_tv_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTvPlayerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This step needs no lookup and cannot break out. A root that is not a FrameLayout throws
      // ClassCastException here, after closeButton was found but before videoView is searched.
      FrameLayout videoPlayerContainer = (FrameLayout) rootView;

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityLiveTvPlayerBinding((FrameLayout) rootView, closeButton,
          videoPlayerContainer, videoView);
    }
    // id holds closeButton or videoView, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
