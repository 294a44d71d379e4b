/*
 * Binds fragment_onboarding: a ConstraintLayout root with a BALButton, a PageIndicatorView, a
 * ViewPager2 and a toolbar, exposed as typed final fields. The inflate overloads load the layout
 * and pass its root to bind. bind finds the four children in order and builds the binding only
 * when all are present. Otherwise it throws, naming the first missing id.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvafen.commons.ui.widget.BALButton;
import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.rd.PageIndicatorView;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BALButton continueBtn;

  @NonNull
  public final PageIndicatorView indicatorRound;

  @NonNull
  public final ViewPager2 onboardingPager;

  @NonNull
  public final BALToolbarView toolbar;

  /**
   * Stores the given views unchecked; non-null values are ensured only when the binding is built
   * through bind.
   */
  public FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BALButton continueBtn, @NonNull PageIndicatorView indicatorRound,
      @NonNull ViewPager2 onboardingPager, @NonNull BALToolbarView toolbar) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.indicatorRound = indicatorRound;
    this.onboardingPager = onboardingPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root belongs to no hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and addView below does it instead. That requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id in id before the lookup, so a break leaves the failing id for the
      // message.
      id = R.id.continueBtn;
      BALButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.indicatorRound;
      PageIndicatorView indicatorRound = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRound == null) {
        break missingId;
      }

      id = R.id.onboardingPager;
      ViewPager2 onboardingPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The casted root becomes rootView. A layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, continueBtn, indicatorRound,
          onboardingPager, toolbar);
    }
    // Only the first missing child is reported, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
