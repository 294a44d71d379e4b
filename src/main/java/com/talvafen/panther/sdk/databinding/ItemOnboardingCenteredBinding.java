/*
 * Gives typed access to the item_onboarding_centered layout. Beside the guideline, image and two
 * text views, it has a separate ConstraintLayout that holds the image. Callers inflate through
 * either overload or call bind on an existing tree. bind looks up five child views by id in order
 * and either builds the binding or throws naming the first id that is missing. The fields are
 * final and are filled only through the constructor.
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

public final class ItemOnboardingCenteredBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  /**
   * A child ConstraintLayout found by its own id. It is distinct from rootView, unlike a field
   * that merely re-exposes the root.
   */
  @NonNull
  public final ConstraintLayout imageHolderId;

  @NonNull
  public final ImageView onboardingImg;

  @NonNull
  public final TextView onboardingSubTitle;

  @NonNull
  public final TextView onboardingTitle;

  /**
   * Public, so callers may supply the views directly. bind is the only path that confirms each one
   * exists.
   */
  public ItemOnboardingCenteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout imageHolderId,
      @NonNull ImageView onboardingImg, @NonNull TextView onboardingSubTitle,
      @NonNull TextView onboardingTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageHolderId = imageHolderId;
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
  public static ItemOnboardingCenteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingCenteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root. Any attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.item_onboarding_centered, parent, false);
    // A true attachToParent with a null parent fails on addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingCenteredBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Checked after guideline and before onboardingImg. If the holder is missing, the image and
      // text views are not examined at all.
      id = R.id.imageHolderId;
      ConstraintLayout imageHolderId = ViewBindings.findChildViewById(rootView, id);
      if (imageHolderId == null) {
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

      // Reached only when all five lookups found views. A root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new ItemOnboardingCenteredBinding((ConstraintLayout) rootView, guideline,
          imageHolderId, onboardingImg, onboardingSubTitle, onboardingTitle);
    }
    // If imageHolderId and onboardingTitle are both missing, id still holds imageHolderId from the
    // earlier break, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
