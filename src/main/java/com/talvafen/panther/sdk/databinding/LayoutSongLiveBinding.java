/*
 * Binds the live song row layout, whose root is a ConstraintLayout, to typed fields for its
 * animation container, Lottie animation view, cover image, title and subtitle. Instances come from
 * inflate, which inflates the layout and delegates to bind, or from bind on an already inflated
 * root. bind looks up each child by resource ID in a fixed order and throws a NullPointerException
 * naming the first missing ID, so each field of an instance it returns is a found view.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvafen.panther.sdk.R;

public final class LayoutSongLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout liveAnimationContainer;

  @NonNull
  public final LottieAnimationView liveAnimationView;

  @NonNull
  public final ImageView songCoverImage;

  @NonNull
  public final TextView songSubTitle;

  @NonNull
  public final TextView songTitle;

  public LayoutSongLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout liveAnimationContainer,
      @NonNull LottieAnimationView liveAnimationView, @NonNull ImageView songCoverImage,
      @NonNull TextView songSubTitle, @NonNull TextView songTitle) {
    this.rootView = rootView;
    this.liveAnimationContainer = liveAnimationContainer;
    this.liveAnimationView = liveAnimationView;
    this.songCoverImage = songCoverImage;
    this.songSubTitle = songSubTitle;
    this.songTitle = songTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSongLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so parent only provides layout parameters; the
   * root is added afterwards when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutSongLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_song_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSongLiveBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out to the error path with id still set to that
    // lookup's ID, and only a full pass returns a binding.
    missingId: {
      id = R.id.liveAnimationContainer;
      LinearLayout liveAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveAnimationContainer == null) {
        break missingId;
      }

      id = R.id.liveAnimationView;
      LottieAnimationView liveAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (liveAnimationView == null) {
        break missingId;
      }

      id = R.id.songCoverImage;
      ImageView songCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (songCoverImage == null) {
        break missingId;
      }

      id = R.id.songSubTitle;
      TextView songSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (songSubTitle == null) {
        break missingId;
      }

      id = R.id.songTitle;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // raises ClassCastException.
      return new LayoutSongLiveBinding((ConstraintLayout) rootView, liveAnimationContainer,
          liveAnimationView, songCoverImage, songSubTitle, songTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
