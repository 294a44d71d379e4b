/*
 * Binds the premium_benefit_item layout, exposing an ImageView, a MaterialTextView and a child
 * typed only as View, all under a ConstraintLayout root. Inflation and binding follow one path.
 * inflate builds the tree, then bind checks each of the three required children by ID and wraps
 * them. A missing child stops construction with a NullPointerException that names its resource.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class PremiumBenefitItemBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final ImageView imageView6;

@NonNull
public final MaterialTextView premiumBenefitItemId;

/**
 * Because this field is typed as View, any view class carrying this ID in the layout satisfies the
 * lookup.
 */
@NonNull
public final View premiumBenefitLineSeparatorId;

public PremiumBenefitItemBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView imageView6,
                                  @NonNull MaterialTextView premiumBenefitItemId,
                                  @NonNull View premiumBenefitLineSeparatorId) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.premiumBenefitItemId = premiumBenefitItemId;
    this.premiumBenefitLineSeparatorId = premiumBenefitLineSeparatorId;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static PremiumBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static PremiumBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_benefit_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static PremiumBenefitItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
        id = R.id.imageView6;
        ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
        if (imageView6 == null) {
            break missingId;
        }

        id = R.id.premiumBenefitItemId;
        MaterialTextView premiumBenefitItemId = ViewBindings.findChildViewById(rootView, id);
        if (premiumBenefitItemId == null) {
            break missingId;
        }

        id = R.id.premiumBenefitLineSeparatorId;
        // findChildViewById searches the views under rootView for the ID. A null result means the
        // layout has no view with that ID, not that the view is hidden.
        View premiumBenefitLineSeparatorId = ViewBindings.findChildViewById(rootView, id);
        if (premiumBenefitLineSeparatorId == null) {
            break missingId;
        }

        // The constructor receives the same references bind has just checked, so every @NonNull
        // field is non-null once it returns.
        return new PremiumBenefitItemBinding((ConstraintLayout) rootView, imageView6,
                premiumBenefitItemId, premiumBenefitLineSeparatorId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
