/*
 * Provides typed fields for the views of the fragment_login_register_result layout, whose root is
 * a ConstraintLayout. inflate creates the layout, optionally adds it to a parent, and calls bind.
 * bind finds each child by id in field order and returns a holder with every field set. Otherwise
 * it throws, naming the first id that was not found.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALButton;
import com.talvafen.panther.sdk.R;

public final class FragmentLoginRegisterResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout benefitElementsContainer;

  @NonNull
  public final BALButton confirmBtn;

  /**
   * Filled from the root by a cast, not by a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView logo;

  /**
   * Unlike container, this is a child found by id, so the scrolling area sits inside the
   * ConstraintLayout root.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView welcomeName;

  public FragmentLoginRegisterResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout benefitElementsContainer, @NonNull BALButton confirmBtn,
      @NonNull ConstraintLayout container, @NonNull TextView description,
      @NonNull Guideline guideline, @NonNull ImageView logo,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView welcomeName) {
    this.rootView = rootView;
    this.benefitElementsContainer = benefitElementsContainer;
    this.confirmBtn = confirmBtn;
    this.container = container;
    this.description = description;
    this.guideline = guideline;
    this.logo = logo;
    this.scrollContainer = scrollContainer;
    this.welcomeName = welcomeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRegisterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRegisterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated layout root, not parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.fragment_login_register_result, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRegisterResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each search, so a break leaves the id of the first missing view for
    // the message below. Views later in the order are then not checked.
    missingId: {
      id = R.id.benefitElementsContainer;
      LinearLayout benefitElementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitElementsContainer == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      BALButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups, so a root that is not a ConstraintLayout
      // throws a ClassCastException even if every child is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.welcomeName;
      TextView welcomeName = ViewBindings.findChildViewById(rootView, id);
      if (welcomeName == null) {
        break missingId;
      }

      // Reached only once all six lookups succeeded, so every non-null field is satisfied.
      return new FragmentLoginRegisterResultBinding((ConstraintLayout) rootView,
          benefitElementsContainer, confirmBtn, container, description, guideline, logo,
          scrollContainer, welcomeName);
    }
    // Only a break leads here; the id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
