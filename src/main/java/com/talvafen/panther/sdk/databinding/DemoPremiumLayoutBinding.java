/*
 * Holds typed references to the views of the full premium demo card, including a benefit list and
 * a subscribe button, built from a layout resource. The inflate overloads load
 * R.layout.demo_premium_layout and hand the root to bind. bind resolves nine child views by id in
 * a fixed order and builds the binding only when every one is found; otherwise it throws, naming
 * the first id that was missing. The root CardView fills both rootCardView and
 * paymentScreenForRegisteredUserId, and getRoot returns it.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALPremiumSignInButton;
import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class DemoPremiumLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final View bottomGradientId;

  @NonNull
  public final ImageView closeButtonId;

  @NonNull
  public final View cornerGradientId;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CardView paymentScreenForRegisteredUserId;

  @NonNull
  public final RecyclerView premiumBenefitRecyclerViewId;

  @NonNull
  public final MaterialTextView premiumSubscriptionTextViewId;

  @NonNull
  public final View rightGradientId;

  @NonNull
  public final BALPremiumSignInButton subscribeButtonId;

  /**
   * Stores the references as given; when called from bind, rootCardView and
   * paymentScreenForRegisteredUserId receive the same root object.
   */
  public DemoPremiumLayoutBinding(@NonNull CardView rootCardView, @NonNull View bottomGradientId,
      @NonNull ImageView closeButtonId, @NonNull View cornerGradientId,
      @NonNull LinearLayout linearLayout, @NonNull CardView paymentScreenForRegisteredUserId,
      @NonNull RecyclerView premiumBenefitRecyclerViewId,
      @NonNull MaterialTextView premiumSubscriptionTextViewId, @NonNull View rightGradientId,
      @NonNull BALPremiumSignInButton subscribeButtonId) {
    this.rootCardView = rootCardView;
    this.bottomGradientId = bottomGradientId;
    this.closeButtonId = closeButtonId;
    this.cornerGradientId = cornerGradientId;
    this.linearLayout = linearLayout;
    this.paymentScreenForRegisteredUserId = paymentScreenForRegisteredUserId;
    this.premiumBenefitRecyclerViewId = premiumBenefitRecyclerViewId;
    this.premiumSubscriptionTextViewId = premiumSubscriptionTextViewId;
    this.rightGradientId = rightGradientId;
    this.subscribeButtonId = subscribeButtonId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCardView;
  }

  @NonNull
  public static DemoPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the binding is created the same way in both cases; the
    // parent, when given, still supplies layout params, and attachToParent set to true requires it
    // to be non-null.
    View root = inflater.inflate(R.layout.demo_premium_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoPremiumLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomGradientId;
      // Each lookup sets id first, so a null result can break out with id already naming the view
      // that was not found beneath rootView.
      View bottomGradientId = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradientId == null) {
        break missingId;
      }

      id = R.id.closeButtonId;
      ImageView closeButtonId = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonId == null) {
        break missingId;
      }

      id = R.id.cornerGradientId;
      View cornerGradientId = ViewBindings.findChildViewById(rootView, id);
      if (cornerGradientId == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Taken from the root itself, since a child search would not find it; a root of any other
      // type fails here with a ClassCastException before the remaining lookups.
      CardView paymentScreenForRegisteredUserId = (CardView) rootView;

      id = R.id.premiumBenefitRecyclerViewId;
      RecyclerView premiumBenefitRecyclerViewId = ViewBindings.findChildViewById(rootView, id);
      if (premiumBenefitRecyclerViewId == null) {
        break missingId;
      }

      id = R.id.premiumSubscriptionTextViewId;
      MaterialTextView premiumSubscriptionTextViewId = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionTextViewId == null) {
        break missingId;
      }

      id = R.id.rightGradientId;
      View rightGradientId = ViewBindings.findChildViewById(rootView, id);
      if (rightGradientId == null) {
        break missingId;
      }

      id = R.id.subscribeButtonId;
      // The last required view; only if this and all earlier lookups succeed does control reach
      // the constructor.
      BALPremiumSignInButton subscribeButtonId = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButtonId == null) {
        break missingId;
      }

      // The root is passed as rootCardView and again as paymentScreenForRegisteredUserId, so the
      // binding's ten fields cover nine distinct views.
      return new DemoPremiumLayoutBinding((CardView) rootView, bottomGradientId, closeButtonId,
          cornerGradientId, linearLayout, paymentScreenForRegisteredUserId,
          premiumBenefitRecyclerViewId, premiumSubscriptionTextViewId, rightGradientId,
          subscribeButtonId);
    }
    // Only the first missing view is reported; for example, if the recycler view and the button
    // are both absent, the message names premiumBenefitRecyclerViewId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
