/*
 * Inflates the fragment_android_auto layout and keeps non-null references to its ConstraintLayout
 * root and five children: a LinearLayout image container, an ImageView, two TextViews and a
 * Guideline. inflate creates the view tree and calls bind. bind looks up the children in a fixed
 * order and returns a binding only when all five are found; otherwise it throws with the name of
 * the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class FragmentAndroidAutoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout autoImageContainer;

  @NonNull
  public final ImageView autoImageView;

  @NonNull
  public final TextView autoSubtitle;

  @NonNull
  public final TextView autoTitle;

  @NonNull
  public final Guideline guideline;

  /**
   * Takes views that were already found and stores them as they are; bind is the path that checks
   * each one is present before calling this constructor.
   */
  public FragmentAndroidAutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout autoImageContainer, @NonNull ImageView autoImageView,
      @NonNull TextView autoSubtitle, @NonNull TextView autoTitle, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.autoImageContainer = autoImageContainer;
    this.autoImageView = autoImageView;
    this.autoSubtitle = autoSubtitle;
    this.autoTitle = autoTitle;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAndroidAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAndroidAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_android_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAndroidAutoBinding bind(@NonNull View rootView) {
    int id;
    // The checks run top to bottom, so if both autoSubtitle and guideline are missing, the
    // exception names autoSubtitle, the first one reached.
    missingId: {
      id = R.id.autoImageContainer;
      LinearLayout autoImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoImageContainer == null) {
        break missingId;
      }

      id = R.id.autoImageView;
      ImageView autoImageView = ViewBindings.findChildViewById(rootView, id);
      if (autoImageView == null) {
        break missingId;
      }

      id = R.id.autoSubtitle;
      TextView autoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (autoSubtitle == null) {
        break missingId;
      }

      id = R.id.autoTitle;
      TextView autoTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; calling bind on any other view
      // type throws ClassCastException here, after all five lookups have succeeded.
      return new FragmentAndroidAutoBinding((ConstraintLayout) rootView, autoImageContainer,
          autoImageView, autoSubtitle, autoTitle, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
