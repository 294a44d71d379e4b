/*
 * Binds the full user address form layout, a ConstraintLayout root with street, number, post code
 * and city fields, a country field with its labels and a guideline, to typed fields. Callers
 * inflate the layout through inflate, which delegates to bind, or call bind on a root they already
 * have. bind resolves each child by resource ID and throws a NullPointerException naming the first
 * missing ID, so a binding it builds never holds a null view. The container field is not a
 * looked-up child but the root itself.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALEditTextView;
import com.talvafen.panther.sdk.R;

public final class LayoutUserAddressFullBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BALEditTextView cityField;

    /**
     * Same object as rootView; bind assigns the cast root to both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout countryField;

    @NonNull
    public final TextView countryLabel;

    @NonNull
    public final TextView countryOptionalLabel;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final BALEditTextView numberField;

    @NonNull
    public final BALEditTextView postCodeField;

    @NonNull
    public final BALEditTextView streetField;

    /**
     * Stores the views unchecked; bind is what guarantees they were all found under one root.
     */
    public LayoutUserAddressFullBinding(@NonNull ConstraintLayout rootView,
            @NonNull BALEditTextView cityField, @NonNull ConstraintLayout container,
            @NonNull LinearLayout countryField, @NonNull TextView countryLabel,
            @NonNull TextView countryOptionalLabel, @NonNull Guideline guideline,
            @NonNull BALEditTextView numberField, @NonNull BALEditTextView postCodeField,
            @NonNull BALEditTextView streetField) {
        this.rootView = rootView;
        this.cityField = cityField;
        this.container = container;
        this.countryField = countryField;
        this.countryLabel = countryLabel;
        this.countryOptionalLabel = countryOptionalLabel;
        this.guideline = guideline;
        this.numberField = numberField;
        this.postCodeField = postCodeField;
        this.streetField = streetField;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserAddressFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserAddressFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only shapes layout parameters; the explicit
        // addView when attachToParent is true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_user_address_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserAddressFullBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cityField;
            BALEditTextView cityField = ViewBindings.findChildViewById(rootView, id);
            if (cityField == null) {
                break missingId;
            }

            // Not looked up: the root cast to ConstraintLayout serves as container. It sits after
            // the cityField lookup, so a missing city field is reported before a wrong root type
            // throws ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.countryField;
            LinearLayout countryField = ViewBindings.findChildViewById(rootView, id);
            if (countryField == null) {
                break missingId;
            }

            id = R.id.countryLabel;
            TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
            if (countryLabel == null) {
                break missingId;
            }

            id = R.id.countryOptionalLabel;
            TextView countryOptionalLabel = ViewBindings.findChildViewById(rootView, id);
            if (countryOptionalLabel == null) {
                break missingId;
            }

            id = R.id.guideline;
            // A Guideline is a View subclass, so it is found and checked like any other child even
            // though it draws nothing.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.numberField;
            BALEditTextView numberField = ViewBindings.findChildViewById(rootView, id);
            if (numberField == null) {
                break missingId;
            }

            id = R.id.postCodeField;
            BALEditTextView postCodeField = ViewBindings.findChildViewById(rootView, id);
            if (postCodeField == null) {
                break missingId;
            }

            id = R.id.streetField;
            BALEditTextView streetField = ViewBindings.findChildViewById(rootView, id);
            if (streetField == null) {
                break missingId;
            }

            return new LayoutUserAddressFullBinding((ConstraintLayout) rootView, cityField,
                    container, countryField, countryLabel, countryOptionalLabel, guideline,
                    numberField, postCodeField, streetField);
        }
        // id holds the ID of the lookup that broke out; for example, if postCodeField is absent
        // the message names the postCodeField entry and streetField is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
