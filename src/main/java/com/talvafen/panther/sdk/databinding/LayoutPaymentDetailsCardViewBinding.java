/*
 * Binds the layout_payment_details_card_view layout: a CardView root with a title text, a logo
 * image and two voucher text views. Inflation reads the layout detached, optionally attaches it to
 * parent, and hands the root to bind. bind finds the four children by ID in order and casts the
 * root to CardView only once all four are present. The voucher IDs are the same R.id constants
 * that ItemVoucherBinding looks up, and each binding searches only beneath its own root.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class LayoutPaymentDetailsCardViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView paymentTitleId;

  @NonNull
  public final ImageView voucherLogo;

  @NonNull
  public final TextView voucherName;

  @NonNull
  public final TextView voucherTiming;

  /**
   * Stores the views as given, with no checks; bind supplies only non-null views.
   */
  public LayoutPaymentDetailsCardViewBinding(@NonNull CardView rootView,
      @NonNull TextView paymentTitleId, @NonNull ImageView voucherLogo,
      @NonNull TextView voucherName, @NonNull TextView voucherTiming) {
    this.rootView = rootView;
    this.paymentTitleId = paymentTitleId;
    this.voucherLogo = voucherLogo;
    this.voucherName = voucherName;
    this.voucherTiming = voucherTiming;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentDetailsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentDetailsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the CardView itself is returned and attached by hand. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_payment_details_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentDetailsCardViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error after the block names the first child not found.
    int id;
    missingId: {
      id = R.id.paymentTitleId;
      TextView paymentTitleId = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleId == null) {
        break missingId;
      }

      // R.id.voucherLogo is shared with ItemVoucherBinding. The lookup covers only this root's
      // descendants, so matches under other roots are not seen.
      id = R.id.voucherLogo;
      ImageView voucherLogo = ViewBindings.findChildViewById(rootView, id);
      if (voucherLogo == null) {
        break missingId;
      }

      id = R.id.voucherName;
      TextView voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      id = R.id.voucherTiming;
      TextView voucherTiming = ViewBindings.findChildViewById(rootView, id);
      if (voucherTiming == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, but only after all four
      // children are found.
      return new LayoutPaymentDetailsCardViewBinding((CardView) rootView, paymentTitleId,
          voucherLogo, voucherName, voucherTiming);
    }
    // Example: if paymentTitleId is absent, id remains R.id.paymentTitleId, none of the three
    // later lookups run, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
