/*
 * Binds fragment_payment_sheet_dialog: a LinearLayout root with an included layout, a
 * BALPremiumSignInButton and two MaterialTextViews. inflate loads the layout and passes the root
 * to bind. bind checks each child in turn, and for the included layout it builds a nested
 * DemoPremiumLayoutBinding from that layout's root. The binding is constructed only when all four
 * are found; the first absent id is reported by resource name.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALPremiumSignInButton;
import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPaymentSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view. The included layout's views are reached through
   * that nested binding.
   */
  @NonNull
  public final DemoPremiumLayoutBinding demoPremiumLayoutId;

  @NonNull
  public final BALPremiumSignInButton learnMoreButtonId;

  @NonNull
  public final MaterialTextView premiumBenefitSubtitle;

  @NonNull
  public final MaterialTextView premiumBenefitTitle;

  /**
   * Takes the nested binding already built; the constructor neither inflates nor checks anything.
   */
  public FragmentPaymentSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DemoPremiumLayoutBinding demoPremiumLayoutId,
      @NonNull BALPremiumSignInButton learnMoreButtonId,
      @NonNull MaterialTextView premiumBenefitSubtitle,
      @NonNull MaterialTextView premiumBenefitTitle) {
    this.rootView = rootView;
    this.demoPremiumLayoutId = demoPremiumLayoutId;
    this.learnMoreButtonId = learnMoreButtonId;
    this.premiumBenefitSubtitle = premiumBenefitSubtitle;
    this.premiumBenefitTitle = premiumBenefitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is left to addView. A null parent with attachToParent
    // true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.demoPremiumLayoutId;
      // Looked up as a plain View because only its presence is checked here. Binding its contents
      // is left to DemoPremiumLayoutBinding.bind on the next step.
      View demoPremiumLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (demoPremiumLayoutId == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure raised while binding the included layout
      // surfaces before a missing learnMoreButtonId could be reported.
      DemoPremiumLayoutBinding binding_demoPremiumLayoutId = DemoPremiumLayoutBinding.bind(demoPremiumLayoutId);

      id = R.id.learnMoreButtonId;
      BALPremiumSignInButton learnMoreButtonId = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButtonId == null) {
        break missingId;
      }

      id = R.id.premiumBenefitSubtitle;
      MaterialTextView premiumBenefitSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumBenefitSubtitle == null) {
        break missingId;
      }

      id = R.id.premiumBenefitTitle;
      MaterialTextView premiumBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumBenefitTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new FragmentPaymentSheetDialogBinding((LinearLayout) rootView,
          binding_demoPremiumLayoutId, learnMoreButtonId, premiumBenefitSubtitle,
          premiumBenefitTitle);
    }
    // id names the failed top-level lookup. Problems inside the included layout do not pass
    // through this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
