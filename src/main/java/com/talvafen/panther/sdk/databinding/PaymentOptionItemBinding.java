/*
 * Holds typed references to the views of the payment_option_item layout, so callers can reach the
 * root and three text views without repeated lookups. Either inflate method builds the view tree
 * and hands its root to bind. bind looks up each child by resource ID and constructs the binding,
 * and it can also be called directly on a view inflated elsewhere. The root itself serves as
 * paymentOptionRootId, so rootView and paymentOptionRootId are the same ConstraintLayout.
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

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class PaymentOptionItemBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout paymentOptionRootId;

@NonNull
public final MaterialTextView paymentOptionTextId;

@NonNull
public final MaterialTextView paymentSubtitleLbl;

@NonNull
public final MaterialTextView titleItemAppName;

public PaymentOptionItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout paymentOptionRootId,
                                 @NonNull MaterialTextView paymentOptionTextId,
                                 @NonNull MaterialTextView paymentSubtitleLbl,
                                 @NonNull MaterialTextView titleItemAppName) {
    this.rootView = rootView;
    this.paymentOptionRootId = paymentOptionRootId;
    this.paymentOptionTextId = paymentOptionTextId;
    this.paymentSubtitleLbl = paymentSubtitleLbl;
    this.titleItemAppName = titleItemAppName;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static PaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static PaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false whatever the flag says, so the parent only
    // supplies layout parameters. Attaching is done separately through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payment_option_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static PaymentOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump out while id still holds the resource ID that
    // was missing, so the single throw after the block can name it. Reaching the return inside the
    // block means every lookup succeeded.
    missingId:
    {
        // No lookup is needed because the root is this view, and the cast throws
        // ClassCastException if rootView is not a ConstraintLayout.
        ConstraintLayout paymentOptionRootId = (ConstraintLayout) rootView;

        id = R.id.paymentOptionTextId;
        MaterialTextView paymentOptionTextId = ViewBindings.findChildViewById(rootView, id);
        if (paymentOptionTextId == null) {
            break missingId;
        }

        id = R.id.paymentSubtitleLbl;
        MaterialTextView paymentSubtitleLbl = ViewBindings.findChildViewById(rootView, id);
        if (paymentSubtitleLbl == null) {
            break missingId;
        }

        id = R.id.titleItemAppName;
        MaterialTextView titleItemAppName = ViewBindings.findChildViewById(rootView, id);
        if (titleItemAppName == null) {
            break missingId;
        }

        return new PaymentOptionItemBinding((ConstraintLayout) rootView, paymentOptionRootId,
                paymentOptionTextId, paymentSubtitleLbl, titleItemAppName);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
