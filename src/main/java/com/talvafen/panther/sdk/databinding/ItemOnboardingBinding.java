/*
 * Gives typed access to the item_onboarding layout: a ConstraintLayout root holding a guideline,
 * an image and two text views. The inflate overloads create the view tree from the layout resource
 * and pass it to bind. bind can also wrap a tree that is already inflated. It checks all four
 * child views before the constructor runs, so a binding is only returned when every field has a
 * view.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class ItemOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline, a positioning aid for other constraints rather than visible
   * content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView onboardingImg;

  @NonNull
  public final TextView onboardingSubTitle;

  @NonNull
  public final TextView onboardingTitle;

  /**
   * Stores the given views with no checks; only bind guarantees that they came from one tree and
   * that none is null.
   */
  public ItemOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView onboardingImg, @NonNull TextView onboardingSubTitle,
      @NonNull TextView onboardingTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.onboardingImg = onboardingImg;
    this.onboardingSubTitle = onboardingSubTitle;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call so that the returned view is the layout root.
    // Passing the parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.item_onboarding, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order of checks: guideline, onboardingImg, onboardingSubTitle, onboardingTitle. The first
      // null leaves its id in id and jumps to the report.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.onboardingImg;
      ImageView onboardingImg = ViewBindings.findChildViewById(rootView, id);
      if (onboardingImg == null) {
        break missingId;
      }

      id = R.id.onboardingSubTitle;
      TextView onboardingSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSubTitle == null) {
        break missingId;
      }

      id = R.id.onboardingTitle;
      TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups passed.
      return new ItemOnboardingBinding((ConstraintLayout) rootView, guideline, onboardingImg,
          onboardingSubTitle, onboardingTitle);
    }
    // With only onboardingTitle absent, the first three lookups pass and the report names
    // onboardingTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
