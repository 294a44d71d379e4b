/*
 * Holds typed references to the views of the closed premium demo card, built from a layout
 * resource. Either inflate overload loads R.layout.demo_premium_closed_layout and passes the root
 * to bind. bind looks up each required child by id in a fixed order, then either returns a binding
 * over all of them or throws for the first one it cannot find. The root card is stored twice, as
 * rootCardView and as demoPremiumRootLayoutClosedId, and getRoot returns it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class DemoPremiumClosedLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final View bottomGradientId;

  @NonNull
  public final ImageView closeButtonId;

  @NonNull
  public final View cornerGradientId;

  /**
   * Filled from the root view itself rather than from a child lookup, so it is always the same
   * object as rootCardView.
   */
  @NonNull
  public final CardView demoPremiumRootLayoutClosedId;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialTextView premiumSubscriptionTextViewId;

  @NonNull
  public final View rightGradientId;

  public DemoPremiumClosedLayoutBinding(@NonNull CardView rootCardView,
      @NonNull View bottomGradientId, @NonNull ImageView closeButtonId,
      @NonNull View cornerGradientId, @NonNull CardView demoPremiumRootLayoutClosedId,
      @NonNull LinearLayout linearLayout, @NonNull MaterialTextView premiumSubscriptionTextViewId,
      @NonNull View rightGradientId) {
    this.rootCardView = rootCardView;
    this.bottomGradientId = bottomGradientId;
    this.closeButtonId = closeButtonId;
    this.cornerGradientId = cornerGradientId;
    this.demoPremiumRootLayoutClosedId = demoPremiumRootLayoutClosedId;
    this.linearLayout = linearLayout;
    this.premiumSubscriptionTextViewId = premiumSubscriptionTextViewId;
    this.rightGradientId = rightGradientId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCardView;
  }

  @NonNull
  public static DemoPremiumClosedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoPremiumClosedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater take layout params from it, while
    // the add is done by hand below; attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.demo_premium_closed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoPremiumClosedLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomGradientId;
      // Searches only beneath rootView, so a view that is absent from the layout yields null and
      // leaves the block with id still naming it.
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

      // Reuses the root instead of searching, because the root is not among its own children; a
      // root that is not a CardView fails with a ClassCastException.
      CardView demoPremiumRootLayoutClosedId = (CardView) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      return new DemoPremiumClosedLayoutBinding((CardView) rootView, bottomGradientId,
          closeButtonId, cornerGradientId, demoPremiumRootLayoutClosedId, linearLayout,
          premiumSubscriptionTextViewId, rightGradientId);
    }
    // Reached only through a break, so id holds the first failed lookup; with closeButtonId absent
    // it names closeButtonId, and the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
